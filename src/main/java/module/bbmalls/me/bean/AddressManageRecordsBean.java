package module.bbmalls.me.bean;

import java.io.Serializable;

/**
 * One row of the address list. Serializable because the chosen address goes back to RN inside the
 * mapData HashMap extra. select is local state of the batch delete mode, not sent by the server.
 */
public class AddressManageRecordsBean implements Serializable {

    private String addressId;
    private String consignee;
    private String phone;
    //完整收货地址
    private String rexturnAddress;
    //1 默认地址
    private int defaultAddress;
    private boolean select;

    public String getAddressId() {
        return addressId;
    }

    public String getConsignee() {
        return consignee;
    }

    public String getPhone() {
        return phone;
    }

    public String getRexturnAddress() {
        return rexturnAddress;
    }

    public int getDefaultAddress() {
        return defaultAddress;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
