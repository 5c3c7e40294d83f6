package com.library.common.utils;

import android.app.Activity;
import android.graphics.Color;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Collection;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * String checks and formats used across the app.
 */
public class StringUtils {

    /**
     * True for null and for text that is empty or only blanks.
     */
    public static boolean isEmpty(String str) {
        return str == null || str.trim().length() == 0;
    }

    /**
     * null, blank text, and empty collections and maps count as empty.
     */
    public static boolean isEmptyObject(Object obj) {
        if (obj == null) {
            return true;
        }
        if (obj instanceof CharSequence) {
            return isEmpty(obj.toString());
        }
        if (obj instanceof Collection) {
            return ((Collection<?>) obj).isEmpty();
        }
        if (obj instanceof Map) {
            return ((Map<?, ?>) obj).isEmpty();
        }
        return false;
    }

    /**
     * str, or defaultStr when str is empty.
     */
    public static String formatString(String str, String defaultStr) {
        return isEmpty(str) ? defaultStr : str;
    }

    /**
     * A price with two decimals, e.g. "12.5" gives "12.50"; an empty price gives "0.00".
     */
    public static String formatPrice(String price) {
        if (isEmpty(price)) {
            return "0.00";
        }
        return new BigDecimal(price.trim()).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * A number without trailing zeros after the point: "12.50" gives "12.5", "3.00" gives "3".
     */
    public static String removeTrim(String number) {
        if (isEmpty(number) || !number.contains(".")) {
            return number;
        }
        return number.replaceAll("0+$", "").replaceAll("\\.$", "");
    }

    /**
     * A price written out in full, without exponent: "1E+3" gives "1000".
     */
    public static String pricePlainString(String price) {
        if (isEmpty(price)) {
            return price;
        }
        return new BigDecimal(price.trim()).toPlainString();
    }

    /**
     * value rounded to scale decimals, never below minValue: 1.54f with scale 1 gives "1.5".
     */
    public static String formatDoubleWithOneNumber(float value, int scale, double minValue) {
        double result = Math.max(value, minValue);
        return new BigDecimal(String.valueOf(result)).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * A mainland mobile number: 11 digits starting with 1.
     */
    public static boolean isMobileNum(String mobile) {
        return !isEmpty(mobile) && mobile.matches("^1\\d{10}$");
    }

    public static boolean isEmailAddress(String email) {
        return !isEmpty(email) && email.matches("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$");
    }

    /**
     * Only digits.
     */
    public static boolean isNumber(String str) {
        return !isEmpty(str) && str.matches("^\\d+$");
    }

    /**
     * A password made of letters and digits, with at least one of each.
     */
    public static boolean isBasePwd(String pwd) {
        return !isEmpty(pwd) && pwd.matches("^(?=.*\\d)(?=.*[A-Za-z])[A-Za-z\\d]+$");
    }

    /**
     * A mainland identity card number: 15 digits, or 17 digits and a digit or X.
     */
    public static boolean isIdentityCard(String idCard) {
        return !isEmpty(idCard) && idCard.matches("^(\\d{15}|\\d{17}[\\dXx])$");
    }

    /**
     * The phone number with its middle four digits hidden: "13812345678" gives "138****5678".
     */
    public static String getAsteriskPhone(String phone) {
        if (isEmpty(phone) || phone.length() < 11) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }

    /**
     * The colour of a CSS "rgba(r,g,b,a)" text, with a from 0 to 1; 0 when the text does not
     * parse.
     */
    public static int getColorRgba(String rgba) {
        Matcher matcher = Pattern.compile("rgba\\(\\s*(\\d+)\\s*,\\s*(\\d+)\\s*,\\s*(\\d+)\\s*,\\s*([\\d.]+)\\s*\\)").matcher(rgba);
        if (!matcher.find()) {
            return 0;
        }
        try {
            int red = Integer.parseInt(matcher.group(1));
            int green = Integer.parseInt(matcher.group(2));
            int blue = Integer.parseInt(matcher.group(3));
            int alpha = Math.round(Float.parseFloat(matcher.group(4)) * 255);
            return Color.argb(alpha, red, green, blue);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Copies text to the clipboard and says so.
     */
    public static void copyData(Activity activity, String text) {
        ClipboardUtils.copyText(text);
        ToastHelper.showMsgShort(activity, "复制成功");
    }
}
