/*
 * Plain holder for one goods row, with a getter and a setter per field and no logic between them.
 * Every field is a String except fskuNum, which is an int. Values such as fskuPrice and the
 * quality dates therefore stay as text and are never parsed or checked here.
 */
package module.bbmalls.shoppingcart.bean;

public class TempGoodsListBean {

    /**
     * None of the String fields has an initializer, so each starts as null; fskuNum starts at 0.
     */
    private String fbatchId;
    private String fbatchNum;
    private String fbatchPackageId;
    private String fbatchPackageNum;
    private String fbatchStartNum;
    private String fgoodsId;
    /**
     * Kept apart from fqualityStartDate and fqualityEndDate. Setting either of those does not
     * update this field, and setting this field does not fill them.
     */
    private String fqualityDateStr;
    private String fskuId;
    private String fskuName;
    /**
     * The only int field. Sibling fields such as fbatchNum, fbatchPackageNum and fbatchStartNum
     * are Strings, so comparing them with fskuNum needs a parse first.
     */
    private int fskuNum;
    private String fskuPrice;
    private String fshopcarId;
    private String fqualityEndDate;
    private String fqualityStartDate;

    public String getFbatchId() {
        return fbatchId;
    }

    public void setFbatchId(String fbatchId) {
        this.fbatchId = fbatchId;
    }

    public String getFbatchNum() {
        return fbatchNum;
    }

    public void setFbatchNum(String fbatchNum) {
        this.fbatchNum = fbatchNum;
    }

    public String getFbatchPackageId() {
        return fbatchPackageId;
    }

    public void setFbatchPackageId(String fbatchPackageId) {
        this.fbatchPackageId = fbatchPackageId;
    }

    public String getFbatchPackageNum() {
        return fbatchPackageNum;
    }

    public void setFbatchPackageNum(String fbatchPackageNum) {
        this.fbatchPackageNum = fbatchPackageNum;
    }

    public String getFbatchStartNum() {
        return fbatchStartNum;
    }

    public void setFbatchStartNum(String fbatchStartNum) {
        this.fbatchStartNum = fbatchStartNum;
    }

    public String getFqualityEndDate() {
        return fqualityEndDate;
    }

    public void setFqualityEndDate(String fqualityEndDate) {
        this.fqualityEndDate = fqualityEndDate;
    }

    public String getFqualityStartDate() {
        return fqualityStartDate;
    }

    public void setFqualityStartDate(String fqualityStartDate) {
        this.fqualityStartDate = fqualityStartDate;
    }

    public String getFqualityDateStr() {
        return fqualityDateStr;
    }

    public void setFqualityDateStr(String fqualityDateStr) {
        this.fqualityDateStr = fqualityDateStr;
    }

    public String getFshopcarId() {
        return fshopcarId;
    }

    public void setFshopcarId(String fshopcarId) {
        this.fshopcarId = fshopcarId;
    }

    public String getFskuId() {
        return fskuId;
    }

    public void setFskuId(String fskuId) {
        this.fskuId = fskuId;
    }

    public String getFgoodsId() {
        return fgoodsId;
    }

    public void setFgoodsId(String fgoodsId) {
        this.fgoodsId = fgoodsId;
    }

    public String getFskuName() {
        return fskuName;
    }

    public void setFskuName(String fskuName) {
        this.fskuName = fskuName;
    }

    public int getFskuNum() {
        return fskuNum;
    }

    /**
     * Any int is accepted, including zero and negatives; no range is enforced here.
     */
    public void setFskuNum(int fskuNum) {
        this.fskuNum = fskuNum;
    }

    public String getFskuPrice() {
        return fskuPrice;
    }

    public void setFskuPrice(String fskuPrice) {
        this.fskuPrice = fskuPrice;
    }
}
