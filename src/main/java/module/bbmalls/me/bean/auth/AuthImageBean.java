/*
 * Serializable holder for one authentication image point: background, point and real images,
 * location, text, description, icon, an importance value, an update flag and a record id.
 */
package module.bbmalls.me.bean.auth;

import java.io.Serializable;

public class AuthImageBean implements Serializable {

    public int hasImportant;
    public String pointBackgroundImage;
    public String pointImage;
    public String pointLocation;
    public String pointText;
    public String pointDesc;
    public String realImage;
    public String icon;

    public boolean haveUpdate; //是否有更新
    public String identificationRecordId;
}
