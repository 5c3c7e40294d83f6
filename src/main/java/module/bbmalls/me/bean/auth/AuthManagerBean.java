/*
 * Serializable holder for one authentication category: its names, type, index, image, platform
 * type, point data and its list of AuthImageBean points.
 */
package module.bbmalls.me.bean.auth;

import java.io.Serializable;
import java.util.List;

public class AuthManagerBean implements Serializable {

    public String cnName;
    public String type;
    public int index;
    public String imageUrl;
    public int externalPlatformType;
    public String pointLocation;
    public String pointMount;
    public Object minPointImageNumber;
    public List<AuthImageBean> list;
}
