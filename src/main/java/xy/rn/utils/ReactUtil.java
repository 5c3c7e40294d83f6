/*
 * Static helper that returns the JavaScript bundle source URL of a React Native CatalystInstance.
 */
package xy.rn.utils;

import com.facebook.react.bridge.CatalystInstance;

public class ReactUtil {

    public static String getSourceUrl(CatalystInstance catalystInstance){
        return catalystInstance.getSourceURL();
    }

}
