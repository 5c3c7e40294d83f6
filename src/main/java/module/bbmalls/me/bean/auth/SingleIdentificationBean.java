/*
 * Mutable holder for one identification result: the record id, point type and location, image URL,
 * identificationFraction, genuine standard and description. Each is a string with a plain getter
 * and setter. Nothing is validated or converted, so numeric-looking values stay text until a
 * caller parses them.
 */
package module.bbmalls.me.bean.auth;

public class SingleIdentificationBean {

    private String identificationRecordId;
    private String pointType;
    private String pointLocation;
    private String identificationImageUrl;
    /**
     * Kept as a String; a caller that needs a number must parse it itself and handle null or
     * non-numeric text.
     */
    private String identificationFraction;
    private String genuineStandard;
    private String identificationDesc;

    public String getIdentificationRecordId() {
        return identificationRecordId;
    }

    public void setIdentificationRecordId(String identificationRecordId) {
        this.identificationRecordId = identificationRecordId;
    }

    public String getPointType() {
        return pointType;
    }

    public void setPointType(String pointType) {
        this.pointType = pointType;
    }

    public String getPointLocation() {
        return pointLocation;
    }

    public void setPointLocation(String pointLocation) {
        this.pointLocation = pointLocation;
    }

    public String getIdentificationImageUrl() {
        return identificationImageUrl;
    }

    public void setIdentificationImageUrl(String identificationImageUrl) {
        this.identificationImageUrl = identificationImageUrl;
    }

    /**
     * Returns the stored text as is, including null if it was never set.
     */
    public String getIdentificationFraction() {
        return identificationFraction;
    }

    public void setIdentificationFraction(String identificationFraction) {
        this.identificationFraction = identificationFraction;
    }

    public String getGenuineStandard() {
        return genuineStandard;
    }

    public void setGenuineStandard(String genuineStandard) {
        this.genuineStandard = genuineStandard;
    }

    public String getIdentificationDesc() {
        return identificationDesc;
    }

    public void setIdentificationDesc(String identificationDesc) {
        this.identificationDesc = identificationDesc;
    }

}
