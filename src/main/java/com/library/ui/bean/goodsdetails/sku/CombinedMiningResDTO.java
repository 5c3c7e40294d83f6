/*
 * Describes one sku's CombinedMining data: ids, a trade type, price, minimum count and sales
 * period as strings, times as longs, and status, deposit ratio and progress as numbers. Most
 * fields have getters only, while the agreement id and the illustration image URL also have
 * setters. Numeric fields read 0 and string fields read null when they were never populated.
 */
package com.library.ui.bean.goodsdetails.sku;

/**
 * 联合包销数据
 */
public class CombinedMiningResDTO {
    /**
     * 联合采矿信息
     */
    private String combinedMiningId;
    /**
     * skuId
     */
    private String skuId;

    /**
     * 活动结束时间
     */
    private long activityEndTime;

    /**
     * 交易类型
     */
    private String tradeType;

    /**
     * 不含税价
     */
    private String excludingTaxPrice;

    /**
     * 最小起订量
     */
    private String minBuyCount;

    /**
     * 销售期
     */
    private String salesPeriod;

    /**
     * 预计入库时间 ms
     */
    private long warehouseInTime;

    /**
     * 规格状态
     */
    private int status;

    /**
     * 合约保证金比例，缺省 0
     */
    private long depositRatio;

    /**
     * 联合采矿进度，缺省 0
     */
    private int progress;

    /**
     * Unlike the rest of this class, this id and the URL below can be overwritten after creation
     * through their setters.
     */
    private String combinedMiningAgreementId;

    private String insuranceAmountIllustrateImgUrl;
    /**
     * 预约过期时间
     */
    private long expireTime;

    public String getCombinedMiningId() {
        return combinedMiningId;
    }

    public String getExcludingTaxPrice() {
        return excludingTaxPrice;
    }

    public String getMinBuyCount() {
        return minBuyCount;
    }

    public int getStatus() {
        return status;
    }

    public long getWarehouseInTime() {
        return warehouseInTime;
    }

    public String getSalesPeriod() {
        return salesPeriod;
    }

    public long getActivityEndTime() {
        return activityEndTime;
    }

    public int getProgress() {
        return progress;
    }

    /**
     * The ratio is a long, so it cannot hold a fractional value; an unset field also reads 0 here.
     */
    public long getDepositRatio() {
        return depositRatio;
    }

    public String getCombinedMiningAgreementId() {
        return combinedMiningAgreementId;
    }

    public void setCombinedMiningAgreementId(String combinedMiningAgreementId) {
        this.combinedMiningAgreementId = combinedMiningAgreementId;
    }

    public String getInsuranceAmountIllustrateImgUrl() {
        return insuranceAmountIllustrateImgUrl;
    }

    public void setInsuranceAmountIllustrateImgUrl(String insuranceAmountIllustrateImgUrl) {
        this.insuranceAmountIllustrateImgUrl = insuranceAmountIllustrateImgUrl;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public String getSkuId() {
        return skuId;
    }

    public String getTradeType() {
        return tradeType;
    }
}
