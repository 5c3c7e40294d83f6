/*
 * Reads the city and region JSON bundled in the app's assets and returns it as one string.
 */
package module.bbmalls.me.utils;

import android.app.Activity;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class CityJsonUtil {

    /**
     * 读取 assets 中的城市区域 JSON
     */
    public static String getCityJson(Activity activity) {
        StringBuilder stringBuilder = new StringBuilder();
        try {
            AssetManager assetManager = activity.getAssets();//获得assets资源管理器
            // Lines are appended without separators, and try-with-resources closes the reader. On
            // an IOException the stack trace is printed and whatever was read so far, possibly an
            // empty string, is returned.
            try (BufferedReader bf = new BufferedReader(new InputStreamReader(assetManager.open("t_bbc_city_region.json")))) {
                String line;
                while ((line = bf.readLine()) != null) {
                    stringBuilder.append(line);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }
}
