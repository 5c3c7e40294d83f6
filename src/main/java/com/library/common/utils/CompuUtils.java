/*
 * Decimal arithmetic on numeric strings through BigDecimal, plus a few integer helpers. Every
 * string method replaces input that StringUtils.isEmpty flags with "0" (or with "1" for a divisor)
 * before parsing. Non-numeric text still throws NumberFormatException, except in multiplyLong,
 * which returns 0. The methods differ in rounding: add and subtract keep 20 significant digits
 * half-up, the multiply methods fix two decimals, and the divide methods fix two or zero decimals.
 */
package com.library.common.utils;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;

public class CompuUtils {
    
    /**
     * These match the -1, 0 and 1 results that compareTo returns.
     */
    public static final int ZERO = 0;
    public static final int ONE = 1;
    public static final int MINUS_ONE = -1;
    
    
    /**
     * Compares by numeric value and ignores scale, so "1.0" against "1" gives 0; an empty side
     * counts as 0.
     */
    public static int compareTo(String left, String right) {
        left = StringUtils.isEmpty(left) ? "0" : left;
        right = StringUtils.isEmpty(right) ? "0" : right;
        BigDecimal lef = new BigDecimal(left);
        BigDecimal rig = new BigDecimal(right);
        return lef.compareTo(rig);
    }

    public static int compareTo(long left, long right) {
        BigDecimal lef = new BigDecimal(left);
        BigDecimal rig = new BigDecimal(right);
        return lef.compareTo(rig);
    }

    public static BigDecimal add(String left, String right) {
        left = StringUtils.isEmpty(left) ? "0" : left;
        right = StringUtils.isEmpty(right) ? "0" : right;
        MathContext mc = new MathContext(20, RoundingMode.HALF_UP);
        BigDecimal lef = new BigDecimal(left);
        BigDecimal rig = new BigDecimal(right);
        return lef.add(rig, mc);
    }
    /**
     * Null or empty varargs give 0; overflow wraps silently, as with plain int addition.
     */
    public static int add(int... values) {
        int total = ZERO;
        if(values != null && values.length > 0) {
            for(int value : values) {
                total += value;
            }
        }
        return total;
    }

    public static long add(long... values) {
        long total = 0;
        if(values != null && values.length > 0) {
            for(long value : values) {
                total += value;
            }
        }
        return total;
    }


    public static BigDecimal subtract(String left, String right) {
        left = StringUtils.isEmpty(left) ? "0" : left;
        right = StringUtils.isEmpty(right) ? "0" : right;
        MathContext mc = new MathContext(20, RoundingMode.HALF_UP);
        BigDecimal lef = new BigDecimal(left);
        BigDecimal rig = new BigDecimal(right);
        return lef.subtract(rig, mc);
    }

    /** 乘法 四舍五入 */
    public static BigDecimal multiply(String left, String right) {
        left = StringUtils.isEmpty(left) ? "0" : left;
        right = StringUtils.isEmpty(right) ? "0" : right;
        MathContext mc = new MathContext(20, RoundingMode.HALF_UP);
        BigDecimal lef = new BigDecimal(left);
        BigDecimal rig = new BigDecimal(right);
        // Half-up to two decimals, so "1.005" × "1" becomes 1.01; multiplyUp instead rounds away
        // from zero, so "1.001" × "1" becomes 1.01 there.
        return lef.multiply(rig, mc).setScale(2, BigDecimal.ROUND_HALF_UP);
    }

    /** 乘法 向上取整 */
    public static BigDecimal multiplyUp(String left, String right) {
        left = StringUtils.isEmpty(left) ? "0" : left;
        right = StringUtils.isEmpty(right) ? "0" : right;
        MathContext mc = new MathContext(20, RoundingMode.HALF_UP);
        BigDecimal lef = new BigDecimal(left);
        BigDecimal rig = new BigDecimal(right);
        return lef.multiply(rig, mc).setScale(2, BigDecimal.ROUND_UP);
    }

    /** 乘法 取整数部分 */
    public static Long multiplyLong(String left, String right) {
        try {
            left = StringUtils.isEmpty(left) ? "0" : left;
            right = StringUtils.isEmpty(right) ? "0" : right;
            MathContext mc = new MathContext(20, RoundingMode.HALF_UP);
            BigDecimal lef = new BigDecimal(left);
            BigDecimal rig = new BigDecimal(right);
            // longValue drops the fraction, so "2.5" × "3" = 7.5 becomes 7; any exception,
            // including unparsable text, returns 0.
            return lef.multiply(rig, mc).longValue();
        }catch (Exception e){
            return 0l;
        }
    }
    public static BigDecimal divide(String left, String right) {
        left = StringUtils.isEmpty(left) ? "0" : left;
        // An empty divisor becomes 1, so divide("5", "") gives 5.00; a divisor of "0" still throws
        // ArithmeticException.
        right = StringUtils.isEmpty(right) ? "1" : right;
        BigDecimal lef = new BigDecimal(left);
        BigDecimal rig = new BigDecimal(right);
        return lef.divide(rig,2, BigDecimal.ROUND_HALF_UP);
    }

    public static BigDecimal divideInt(String left, String right) {
        left = StringUtils.isEmpty(left) ? "0" : left;
        right = StringUtils.isEmpty(right) ? "1" : right;
        BigDecimal lef = new BigDecimal(left);
        BigDecimal rig = new BigDecimal(right);
        // Scale 0 with half-up, so "7" / "2" = 3.5 becomes 4.
        return lef.divide(rig,0, BigDecimal.ROUND_HALF_UP);
    }

    /**
     * 两个整数相除
     */
    public static BigDecimal divideInt(long left, long right) {
        // A negative divisor throws here, and a zero divisor makes left % right throw
        // ArithmeticException. Exact quotients get scale 0 (10 / 5 gives 2), others get 2 decimals
        // (10 / 3 gives 3.33).
        if(right < ZERO){
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        }
        int scale = (left % right == 0)?0:2;
        BigDecimal lef = new BigDecimal(left);
        BigDecimal rig = new BigDecimal(right);
        return lef.divide(rig,scale, BigDecimal.ROUND_HALF_UP);
    }

    /**
     * "12.5%" becomes "12.5" and then 0.125, which rounds half-up at two decimals to 0.13; a null
     * argument throws at contains.
     */
    public static String percentage(String percentStr) {
        if(percentStr.contains("%")){
            percentStr = percentStr.replaceAll("%", "");
        }
        return divide(percentStr, "100").toString();
    }
    
    /**
     * Any nonzero remainder counts as odd, so negatives work too: -3 % 2 = -1 gives 1.
     */
    public static int OddOrEven(long i){
        return (i%2 != 0)?1:0;
    }

    /**
     * 转万
     */
    public static String toTenThousand(long isSale){
        // Example: 123456 becomes 12.3456, then 12.35, giving "12.35w"; values from 1 to 9999 are
        // returned unchanged, and zero or negatives give "0".
        try {
            if(isSale <=0){
                return "0";
            }else if(isSale<10000){
                return ""+isSale;
            }else{
                // Rounds half up to two decimals. The double's toString drops trailing zeros.
                double v2 = new BigDecimal(isSale).movePointLeft(4).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                return  v2+"w";
            }
        }catch (Exception e) {
            return isSale+"";
        }
    }
}
