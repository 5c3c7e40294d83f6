/*
 * Converts between timestamps, date strings, Chinese weekday names and countdown texts for
 * display, using SimpleDateFormat and Calendar in the device's default time zone. Most methods
 * build a new SimpleDateFormat on each call, either with the China locale or the default locale.
 * The static DEFAULT_FORMAT family are shared instances that callers pass to string2Millis,
 * millis2String and date2String. Helpers that take second-based timestamps multiply by 1000 before
 * formatting. Countdown helpers split a second or millisecond count into days, hours, minutes and
 * seconds by repeated division and subtraction, and return HTML font markup, a map, or text
 * written into TextViews.
 */
package com.library.common.utils;

import android.widget.TextView;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * <p>Title: DateTimeUtils</>
 * <p>Description: 日期时间转换</p>
 */
public class DateTimeUtils {

    private static final String TAG = "DateTimeUtils";

    /**
     * Pattern strings that callers pass as the pattern argument of formatTimeStamp and
     * getDefaultDateTime, or that methods here use directly.
     */
    public static final String yyyy_MM_dd = "yyyy-MM-dd";
    public static final String yyyy_MM_dd_HH_mm = "yyyy-MM-dd HH:mm";
    public static final String yyyy_MM_dd_HH_mm_ss = "yyyy-MM-dd HH:mm:ss";
    public static final String slash_yyyy_MM_dd = "yyyy/MM/dd";
    public static final String slash_yyyy_MM_dd_HH_mm = "yyyy/MM/dd HH:mm";
    public static final String slash_yyyy_MM_dd_HH_mm_ss = "yyyy/MM/dd HH:mm:ss";
    /**
     * Despite the slash prefix, this pattern joins year and month with a dot and has no day field.
     */
    public static final String slash_YYYY_MM = "yyyy.MM";
    /**
     * Only the methods that pass this constant use it; the others build their formats with the
     * default locale.
     */
    private static final Locale LOCALE = Locale.CHINA;
    /**
     * 2016-06-15 16:42:28
     */
    public static final DateFormat DEFAULT_FORMAT = new SimpleDateFormat(yyyy_MM_dd_HH_mm_ss);
    /**
     * These patterns put the Chinese month and day markers after the two-digit month and day, or
     * use dots, for short on-screen dates.
     */
    public static final DateFormat DEFAULT_FORMAT_M_D = new SimpleDateFormat("MM月dd日");
    public static final DateFormat DEFAULT_FORMAT_M_D_T_H = new SimpleDateFormat("MM月dd日 HH:mm");
    public static final DateFormat DEFAULT_FORMAT_M_D_T_H_POINT = new SimpleDateFormat("MM.dd HH:mm");
    public static final DateFormat DEFAULT_FORMAT_M_D_POINT = new SimpleDateFormat("MM.dd");

    /**
     * 格式化日期时间
     *
     * @param timeStamp 毫秒时间戳
     * @param pattern   日期时间的格式
     * @return String 时间
     */
    public static String formatTimeStamp(String timeStamp, String pattern) {
        // A new formatter is built on each call, so an invalid pattern throws
        // IllegalArgumentException here rather than when the class loads.
        SimpleDateFormat format = new SimpleDateFormat(pattern, LOCALE);
        // The string must be a decimal count of milliseconds. A null or non-numeric value throws
        // NumberFormatException, which reaches the caller.
        long l = Long.parseLong(timeStamp);
        return format.format(new Date(l));
    }

    /**
     * Formats the current moment with any caller-supplied pattern; the fixed-pattern variants
     * below do the same with a preset pattern.
     */
    public static String getDefaultDateTime(String pattern) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern, LOCALE);
        Date currentDate = new Date();
        return simpleDateFormat.format(currentDate);
    }

    /**
     * 获得当前年月日时间
     */
    public static String getDefaultDateTime_yyyy_MM_dd() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(yyyy_MM_dd, LOCALE);
        Date currentDate = new Date();
        return simpleDateFormat.format(currentDate);
    }

    public static String getDefaultDateTime_yyyy_MM_dd_HH_mm() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(yyyy_MM_dd_HH_mm, LOCALE);
        Date currentDate = new Date();
        return simpleDateFormat.format(currentDate);
    }

    public static String getDefaultDateTime_yyyy_MM_dd_HH_mm_ss() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(yyyy_MM_dd_HH_mm_ss, LOCALE);
        Date currentDate = new Date();
        return simpleDateFormat.format(currentDate);
    }

    /**
     * 转化秒级时间戳成yyyy/MM/dd格式
     *
     * @param timeStamp 秒级时间戳
     * @return String 时间
     */
    public static String getDateTimeSlash_yyyy_MM_dd(String timeStamp) {
        // The seconds are scaled to milliseconds and turned back into a string because
        // formatTimeStamp only accepts a string. For example, "1" becomes "1000", one second after
        // the epoch in local time.
        return formatTimeStamp(String.valueOf(Long.parseLong(timeStamp) * 1000L), slash_yyyy_MM_dd);
    }

    public static String getDateTimeSlash_yyyy_MM_dd_HH_mm(String timeStamp) {
        return formatTimeStamp(String.valueOf(Long.parseLong(timeStamp) * 1000L), slash_yyyy_MM_dd_HH_mm);
    }

    public static String getDateTimeSlash_yyyy_MM_dd_HH_mm_ss(String timeStamp) {
        return formatTimeStamp(String.valueOf(Long.parseLong(timeStamp) * 1000L), slash_yyyy_MM_dd_HH_mm_ss);
    }

    /**
     * 只显示时分
     *
     * @param time 秒级时间戳
     * @return
     */
    public static String getHourMinute(String time) {
        // Only the clock time is kept, so two timestamps on different days can give the same
        // result.
        SimpleDateFormat format = new SimpleDateFormat("HH:mm", LOCALE);
        long l = Long.parseLong(time);
        // The input is in seconds, hence the scaling to milliseconds before the Date is built.
        return format.format(new Date(l * 1000L));
    }

    public static String getHourMinuteSecond(String time) {
        SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss", LOCALE);
        long l = Long.parseLong(time);
        return format.format(new Date(l * 1000L));
    }

    /**
     * @param currentFormat 你传入的时间日期数据格式
     * @param currentDate   你传入的时间日期
     * @return
     */
    public static String changeWeek(String currentFormat, String currentDate) {
        // Uses the caller's pattern with the default locale, so the weekday depends on what that
        // pattern keeps after the round trip below.
        SimpleDateFormat format = new SimpleDateFormat(currentFormat);
        // Parsed as an int, so the timestamp in seconds must fit the int range or
        // NumberFormatException is thrown before any formatting.
        int date = Integer.parseInt(currentDate);
        Long.valueOf(currentDate).longValue();
        // The int is multiplied by a long literal, so the product is computed as long and does not
        // overflow int.
        String d = format.format(new Date(Long.valueOf(date * 1000l)));
        //d是你传入的时间和格式，这里要把String转为Date类型
        Date Date = null;
        int mDay = 0;
        try {
            // Formatting then parsing drops every field the pattern lacks; missing date fields
            // fall back to the epoch defaults, which changes the weekday found.
            Date = format.parse(d);
            //将Date类型转为Calendar类型
            Calendar cd = Calendar.getInstance();
            cd.setTime(Date);
            //获取今天是星期几的
            mDay = cd.get(Calendar.DAY_OF_WEEK);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Maps 1 to 7 onto the Chinese names for Sunday through Saturday. mDay stays 0 when
        // parsing fails, which leads to the null return.
        if (mDay == 1) {
            return "星期日";
        } else if (mDay == 2) {
            return "星期一";
        } else if (mDay == 3) {
            return "星期二";
        } else if (mDay == 4) {
            return "星期三";
        } else if (mDay == 5) {
            return "星期四";
        } else if (mDay == 6) {
            return "星期五";
        } else if (mDay == 7) {
            return "星期六";
        }
        return null;
    }


    /**
     * 把时间转为星期
     */
    public static String changeWeek(String currentDate) {
        // The fixed pattern holds year, month, day, hour, minute and second, so the format-parse
        // round trip keeps the full second-level instant.
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日HH时mm分ss秒");
        int date = Integer.parseInt(currentDate);
        Long.valueOf(currentDate).longValue();
        // Same conversion as the two-argument overload: seconds times 1000 as a long, after the
        // int parse limits the input range.
        String d = format.format(new Date(Long.valueOf(date * 1000l)));
        //d是你传入的时间和格式，这里要把String转为Date类型
        Date Date = null;
        int mDay = 0;
        try {
            Date = format.parse(d);
            //将Date类型转为Calendar类型
            Calendar cd = Calendar.getInstance();
            cd.setTime(Date);
            //获取今天是星期几的
            mDay = cd.get(Calendar.DAY_OF_WEEK);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 1 is Sunday and 7 is Saturday; a failed parse leaves mDay at 0 and returns null.
        if (mDay == 1) {
            return "星期日";
        } else if (mDay == 2) {
            return "星期一";
        } else if (mDay == 3) {
            return "星期二";
        } else if (mDay == 4) {
            return "星期三";
        } else if (mDay == 5) {
            return "星期四";
        } else if (mDay == 6) {
            return "星期五";
        } else if (mDay == 7) {
            return "星期六";
        }
        return null;
    }

    /**
     * 根据日期得到星期
     *
     * @param datetime
     * @return
     */
    private static String getWeek(long datetime) {
        // Takes milliseconds, not seconds, and returns the short weekday forms starting with 周
        // instead of the 星期 forms used elsewhere.
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date(datetime));
        int week_index = cal.get(Calendar.DAY_OF_WEEK);
        String week = null;
        if (week_index == 1) {
            week = "周日";
        } else if (week_index == 2) {
            week = "周一";
        } else if (week_index == 3) {
            week = "周二";
        } else if (week_index == 4) {
            week = "周三";
        } else if (week_index == 5) {
            week = "周四";
        } else if (week_index == 6) {
            week = "周五";
        } else if (week_index == 7) {
            week = "周六";
        }
        return week;
    }

    /**
     * 传过来的是"yyyy年MM月dd日HH时mm分ss秒"这种格式的时间字符串
     *
     * @return
     */
    public static String getWeek(String time) {
        // The input must match this pattern exactly, including the Chinese unit markers. Any other
        // text fails to parse, mDay stays 0, and null is returned.
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日HH时mm分ss秒");
        String d = time;
        //d是你传入的时间和格式，这里要把String转为Date类型
        Date Date = null;
        int mDay = 0;
        try {
            Date = format.parse(d);
            //将Date类型转为Calendar类型
            Calendar cd = Calendar.getInstance();
            cd.setTime(Date);
            //获取今天是星期几的
            mDay = cd.get(Calendar.DAY_OF_WEEK);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (mDay == 1) {
            return "星期日";
        } else if (mDay == 2) {
            return "星期一";
        } else if (mDay == 3) {
            return "星期二";
        } else if (mDay == 4) {
            return "星期三";
        } else if (mDay == 5) {
            return "星期四";
        } else if (mDay == 6) {
            return "星期五";
        } else if (mDay == 7) {
            return "星期六";
        }
        return null;
    }

    /**
     * @Title:
     * @Description: 两个时间差
     */
    public static long dateDiff(String startTime, String endTime, String format) {
        //    按照传入的格式生成一个simpledateformate对象
        SimpleDateFormat sd = new SimpleDateFormat(format);
        // Returned when either string fails to parse. A negative difference also ends in 0, so a 0
        // result covers both cases.
        long errorCode = 0;// 错误代码，出现错误时返回此值
        long day = 0;
        try {
            // The end time is parsed first, so a bad end string is reported before the start
            // string is read.
            java.util.Date now = sd.parse(endTime);
            //    设置生效日期
            java.util.Date date = sd.parse(startTime);
            //    得到日期时间差的毫秒数
            long l = now.getTime() - date.getTime();
            //   时间差转换成天数
            day = l / (24 * 60 * 60 * 1000);
            // Hour, minute and second are only computed for the printed log line and do not affect
            // the return value.
            long hour = (l / (60 * 60 * 1000) - day * 24);
            long min = ((l / (60 * 1000)) - day * 24 * 60 - hour * 60);
            long s = (l / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60);
            System.out.println("时间相差：" + day + "天" + hour + "小时" + min + "分钟" + s + "秒。");
        } catch (ParseException e) {
            e.printStackTrace();
            return errorCode;
        }
        // A gap of 2 days 1 hour returns 2. Any gap under one day, forward or backward, returns 1.
        // A start more than a day after the end gives a negative day and returns 0.
        if (day >= 1) {
            //大于一天了，直接返回大于一天
            return day;
        } else if (day == 0) {
            //小于一天，但是有可能跨天
            return 1;
        } else {
            return 0;
        }
    }

    /**
     * 比较大小
     * 这种格式的日期时间字符串("yyyy-MM-dd HH:mm:ss")  0 两者相等 1 dt1 晚于 dt2 -1 dt1 早于 dt2
     */
    public static int compareDate(String strDate1, String strDate2) {
        // Stays 0 when either string fails to parse, which is the same value as for equal times.
        int result = 0;
        // Both strings must follow yyyy-MM-dd HH:mm:ss; a new formatter per call avoids sharing
        // DEFAULT_FORMAT.
        DateFormat dfs = new SimpleDateFormat(yyyy_MM_dd_HH_mm_ss);

        try {
            Date dt1 = dfs.parse(strDate1);
            Date dt2 = dfs.parse(strDate2);
            if (dt1.getTime() > dt2.getTime()) {
                System.out.println("dt1 在dt2前");
                result = 1;
            } else if (dt1.getTime() < dt2.getTime()) {
                System.out.println("dt1在dt2后");
                result = -1;
            } else {
                result = 0;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return result;
    }

    /**
     * 获得相距today天的前一个日期
     *
     * @param distanceDay 前几天 如获得前10天日期,则传-10即可
     * @return
     */
    public static String getOldDate(int distanceDay, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        Date beginDate = new Date();
        Calendar date = Calendar.getInstance();
        date.setTime(beginDate);
        // Calendar is lenient by default, so a day outside the month rolls over. Day 3 plus -10
        // becomes the 24th of the previous month when that month has 31 days.
        date.set(Calendar.DATE, date.get(Calendar.DATE) + distanceDay);
        Date endDate = null;
        try {
            // Formatting then parsing truncates the instant to the pattern's precision before it
            // is formatted again for the return value.
            endDate = sdf.parse(sdf.format(date.getTime()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return sdf.format(endDate);
    }

    /**
     * 格式化当前时间
     *
     * @return
     */
    public static String getCurrentTime() {
        Date currentTime = new Date();
        // Same output as getDefaultDateTime_yyyy_MM_dd_HH_mm, but uses the default locale instead
        // of LOCALE.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return formatter.format(currentTime);
    }

    /**
     * 传入秒数，计算得出带颜色的天时分秒文本
     *
     * @param timeStr
     * @return
     */
    public static String getCountDownTime(String timeStr) {
        String msg = "";
        try {
            // The string is a count of seconds; a parse failure is caught and the method returns
            // the empty string.
            long time = Long.parseLong(timeStr);
            // For "90061": day 1 (86400 s), leaving 3661; hour 1, leaving 61; min 1; second 1.
            long day = time / (24 * 60 * 60);
            time = time - day * (24 * 60 * 60);
            long hour = time / (60 * 60);
            time = time - (60 * 60 * hour);
            long min = time / 60;
            time = time - (60 * min);
            long second = time;
            // Each number is wrapped in a red font tag followed by a Chinese unit, so the text
            // needs an HTML-aware renderer.
            msg = "<font color='#c30d23'>" + day + "</font>天" + "<font color='#c30d23'>" + hour + "</font>小时" + "<font color='#c30d23'>" + min + "</font>分" + "<font color='#c30d23'>" + second + "</font>秒";
        } catch (Exception e) {
            e.printStackTrace();
        }
        return msg;
    }

    public static String getCountDownTime(long time) {
        String msg = "";
        try {

            // The seconds are split the same way as in the String overload, but hour, minute and
            // second are padded to two digits.
            long day = time / (24 * 60 * 60);
            time = time - day * (24 * 60 * 60);
            long hour = time / (60 * 60);
            time = time - (60 * 60 * hour);
            long min = time / 60;
            // When min is 0, time is already below 60, so second comes out the same with or
            // without the subtraction.
            if (min > 0) {
                time = time - (60 * min);
            }
            long second = time % 60;
            // Pads single digits with a leading zero. For 3725 seconds this gives day 0, "01"
            // hours, "02" minutes and "05" seconds; the day stays unpadded.
            String temp_hour = hour < 10 ? "0" + hour : "" + hour;
            String temp_min = min < 10 ? "0" + min : "" + min;
            String temp_second = second < 10 ? "0" + second : "" + second;
            msg = "<font size='14'><b>" + day + "</b></font>天" +
                    "<font size='14'><b>" + temp_hour + "</b></font>小时" +
                    "<font size='14'><b>" + temp_min + "</b></font>分" +
                    "<font size='14'><b>" + temp_second + "</b></font>秒";
        } catch (Exception e) {
            e.printStackTrace();
        }
        return msg;
    }


    /**
     * 获取时分秒
     *
     * @param time 秒
     */
    public static String getCountDownTimeHHMMSS(long time) {
        String msg = "";
        try {
            // Whole days are removed but not shown, so the hours wrap at 24: 90061 seconds renders
            // as 01, 01, 01.
            long day = time / (24 * 60 * 60);
            time = time - day * (24 * 60 * 60);
            long hour = time / (60 * 60);
            time = time - (60 * 60 * hour);
            long min = time / 60;
            if (min > 0) {
                time = time - (60 * min);
            }
            long second = time % 60;
            String temp_hour = hour < 10 ? "0" + hour : "" + hour;
            String temp_min = min < 10 ? "0" + min : "" + min;
            String temp_second = second < 10 ? "0" + second : "" + second;
            msg = "<font size='14'><b>" + temp_hour + "</b></font>小时" +
                    "<font size='14'><b>" + temp_min + "</b></font>分" +
                    "<font size='14'><b>" + temp_second + "</b></font>秒";
        } catch (Exception e) {
            e.printStackTrace();
        }
        return msg;
    }

    /**
     * 获取天时分秒
     *
     * @param time 秒
     */
    public static void getCountDownTime(Long time, TextView day_tv, TextView hour_tv, TextView min_tv, TextView second_tv) {
        // Unboxing a null time throws NullPointerException, which the catch block below swallows,
        // leaving the views unchanged.
        try {
            long day = 0;
            long hour;
            // With no day view the days fold into the hours, so 90061 seconds shows hour 25. With
            // a day view it shows 1天 and hour 01.
            if (day_tv == null)
                hour = time / (60 * 60);
            else {
                day = time / (24 * 60 * 60);
                day_tv.setText(day + "天");
                time = time - day * (24 * 60 * 60);
                hour = time / (60 * 60);
            }
            time = time - (60 * 60 * hour);
            long min = time / 60;
            if (min > 0) {
                time = time - (60 * min);
            }
            long second = time % 60;
            String temp_hour = hour < 10 ? "0" + hour : "" + hour;
            String temp_min = min < 10 ? "0" + min : "" + min;
            String temp_second = second < 10 ? "0" + second : "" + second;
            // The hour, minute and second views must be non-null. Otherwise the exception is
            // caught after the views already set keep their new text.
            hour_tv.setText(temp_hour);
            min_tv.setText(temp_min);
            second_tv.setText(temp_second);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 将字符串转为时间戳
     *
     * @param time
     * @return
     */
    public static long string2Millis(final String time) {
        // Parses with the shared yyyy-MM-dd HH:mm:ss instance.
        return string2Millis(time, DEFAULT_FORMAT);
    }

    /**
     * 将字符串转为时间戳
     *
     * @param time
     * @param format
     * @return
     */
    public static long string2Millis(final String time, final DateFormat format) {
        try {
            // parse returns a Date for valid input, and its epoch milliseconds are returned.
            return format.parse(time).getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // -1 marks a failed parse, though -1 is also a real instant one millisecond before the
        // epoch.
        return -1;
    }

    /**
     * 将时间戳转为时间对象
     *
     * @param millis
     * @return
     */
    public static Date millis2Date(final long millis) {
        return new Date(millis);
    }

    /**
     * 判断两个时间是否同年同月
     *
     * @param preData
     * @param nextData
     * @return
     */
    public static Boolean isSameYearMonth(String preData, String nextData) {
        // A string that StringUtils.isNumber accepts is read directly as epoch milliseconds; any
        // other string is parsed with DEFAULT_FORMAT.
        long preTimes = StringUtils.isNumber(preData) ? Long.valueOf(preData) : string2Millis(preData);
        long nextTimes = StringUtils.isNumber(nextData) ? Long.valueOf(nextData) : string2Millis(nextData);
        // The -1 failure marker is only checked for parsed strings, so a numeric "-1" input still
        // goes on to the comparison.
        if ((!StringUtils.isNumber(preData) && preTimes == -1) || (!StringUtils.isNumber(nextData) && nextTimes == -1)) {
            return false;
        }
        Date date1 = millis2Date(preTimes);
        Date date2 = millis2Date(nextTimes);

        Calendar c = Calendar.getInstance();
        c.setTime(date1);
        // Calendar months run from 0 to 11, so year*100 + month orders by year and then month
        // without the month ever spilling into the year.
        int yearMonthPre = c.get(Calendar.YEAR) * 100 + c.get(Calendar.MONTH);
        c.setTime(date2);
        int yearMonthNext = c.get(Calendar.YEAR) * 100 + c.get(Calendar.MONTH);
        // Returns true only for equal keys. Earlier and later both return false and differ only in
        // the printed message.
        if (yearMonthPre == yearMonthNext) {
            System.out.println("两个日期的年月相等");
            return true;
        } else if (yearMonthPre > yearMonthNext) {
            System.out.println("preData比nextData的年月晚");
            return false;
        } else {
            System.out.println("preData比nextData的年月早");
            return false;
        }
    }

    public static String handleDate(long time) {

        try {
            SimpleDateFormat simple = new SimpleDateFormat("yyyy-MM-dd");
            // 某一天
            Date comingDate = new Date(time);
            // Formatting to yyyy-MM-dd and parsing back moves both instants to local midnight, so
            // the difference is counted in whole calendar days.
            Date comingDay = simple.parse(simple.format(comingDate));
            // 当前时间
            Date nowDate = simple.parse(simple.format(new Date()));
            long diff = 0;
            diff = comingDay.getTime() - nowDate.getTime();
            // Integer division turns the midnight-to-midnight gap into days: 0 for today, -1 for
            // yesterday.
            diff = diff / (1000 * 60 * 60 * 24);
            //今天
            if (diff >= 0 && diff < 1) {
                SimpleDateFormat format = new SimpleDateFormat("HH:mm");
                return format.format(comingDate);
            } else if (diff < 0 && diff > -2) {
                return "昨天";
            } else {
                return simple.format(comingDate);
            }
        } catch (Exception e) {
            // Any failure during formatting or parsing gives an empty string.
            return "";
        }
    }

    /**
     * 毫秒转化时分秒
     *
     * @param timeMillis
     */
    public static String getDayMinuteSecond(long timeMillis) {
        long day, hour, min, second;
        // The input is in milliseconds. 24*60*60*1000 is 86,400,000, which fits in an int, so the
        // int constant products stay exact.
        day = timeMillis / (24 * 60 * 60 * 1000);
        timeMillis = timeMillis - day * (24 * 60 * 60 * 1000);
        hour = timeMillis / (60 * 60 * 1000);
        timeMillis = timeMillis - (60 * 60 * 1000) * hour;
        min = timeMillis / (60 * 1000);
        timeMillis = timeMillis - (60 * 1000) * min;
        second = timeMillis / 1000;
        StringBuilder countdownTime = new StringBuilder();
        // Units that are zero are left out, so 3,601,000 ms gives "1小时1秒", and anything under one
        // second gives the empty string.
        if (day >= 1)
            countdownTime.append(day + "天");
        if (hour >= 1)
            countdownTime.append(hour + "小时");
        if (min >= 1)
            countdownTime.append(min + "分");
        if (second >= 1)
            countdownTime.append(second + "秒");
        return countdownTime.toString();
    }

    /**
     * 毫秒转化时分秒
     *
     * @param timeMillis
     */
    public static Map<String, String> getDayHourMinuteSecond(long timeMillis) {
        long day, hour, min, second;
        day = timeMillis / (24 * 60 * 60 * 1000);
        timeMillis = timeMillis - day * (24 * 60 * 60 * 1000);
        hour = timeMillis / (60 * 60 * 1000);
        timeMillis = timeMillis - (60 * 60 * 1000) * hour;
        min = timeMillis / (60 * 1000);
        timeMillis = timeMillis - (60 * 1000) * min;
        second = timeMillis / 1000;
        // Days default to empty and the other units to "00", so zero units still fill fixed
        // two-digit slots.
        String dayStr = "";
        String hourStr = "00";
        String minStr = "00";
        String secondStr = "00";
        if (day >= 1)
            dayStr = day + "";
        if (hour >= 1)
            hourStr = hour < 10 ? "0" + hour : "" + hour;
        if (min >= 1)
            minStr = min < 10 ? "0" + min : "" + min;
        if (second >= 1)
            secondStr = second < 10 ? "0" + second : "" + second;
        // The keys are "day", "hour", "minute" and "second". For 3,661,000 ms the values are "",
        // "01", "01" and "01".
        Map<String, String> ret = new HashMap<String, String>();
        ret.put("day", dayStr);
        ret.put("hour", hourStr);
        ret.put("minute", minStr);
        ret.put("second", secondStr);

        return ret;
    }

    /**
     * 将时间戳转为时间字符串
     * <p>格式为用户自定义</p>
     *
     * @param millis
     * @param format
     * @return
     */
    public static String millis2String(final long millis, final DateFormat format) {
        return format.format(new Date(millis));
    }

    /**
     * 将Date转为时间字符串
     *
     * @param date
     * @param format
     * @return
     */
    public static String date2String(final Date date, final DateFormat format) {

        // A null date gives an empty string instead of reaching the formatter.
        if (date == null) {
            return "";
        }

        return format.format(date);
    }
}
