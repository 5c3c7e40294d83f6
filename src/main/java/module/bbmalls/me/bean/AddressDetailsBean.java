/*
 * Holds one address read from a response: the consignee, the phone, the province, city and area
 * names each paired with an id, the street detail and the default flag. Only the detail address
 * has a setter, so the street part can be replaced while the region fields stay as received.
 */
package module.bbmalls.me.bean;

/**
 * One address as returned by the address details and the address recognition requests.
 * defaultAddress is "1" for the default address.
 */
public class AddressDetailsBean {

    private String consignee;
    private String phone;
    private String province;
    /**
     * Region ids are kept as strings, like the names beside them.
     */
    private String provinceId;
    private String city;
    private String cityId;
    private String area;
    private String areaId;
    private String detailAddress;
    private String defaultAddress;

    public String getConsignee() {
        return consignee;
    }

    public String getPhone() {
        return phone;
    }

    public String getProvince() {
        return province;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public String getCity() {
        return city;
    }

    public String getCityId() {
        return cityId;
    }

    public String getArea() {
        return area;
    }

    public String getAreaId() {
        return areaId;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    /**
     * This is the only setter, so only the street part can be overwritten.
     */
    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    public String getDefaultAddress() {
        return defaultAddress;
    }
}
