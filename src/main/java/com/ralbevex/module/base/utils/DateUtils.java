/*
 * Static date helpers that format, parse, shift and compare dates with Calendar and
 * SimpleDateFormat, all in the device time zone except getMonthStartMillis, which pins GMT+8. Most
 * string parsing goes through parseDateWithFormat, which returns null on a ParseException.
 * Pattern-driven formatting goes through formatWithPattern, which returns an empty string for a
 * null date. Both use yyyy-MM-dd HH:mm:ss when the pattern is null, empty or the text "null". The
 * friendly-time methods compare a timestamp against year, yesterday and today start boundaries
 * read from the current clock.
 */
package com.ralbevex.module.base.utils;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

/**
 * Suppresses the lint warning for a SimpleDateFormat built without a Locale, so every formatter
 * here uses the device default locale, which decides the AM/PM text of FORMAT_12_HOUR and the
 * month abbreviation of FORMAT_DDMMMYY.
 */
@SuppressLint("SimpleDateFormat")
public class DateUtils {

    // 一些常用的日期格式
    private static final DateFormat DATE_TIME_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private static final DateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * Pattern strings for formatWithPattern and parseDateWithFormat; they are not final, so
     * reassigning FORMAT_MINUTE, FORMAT_MONTH_DAY_MINUTE, FORMAT_TIME_HM, FORMAT_DATE or
     * FORMAT_DATETIME changes what formatFriendlyTime, parseDay, getMonthsAgo or hoursBetween
     * produce.
     */
    public static String FORMAT_MINUTE = "yyyy-MM-dd HH:mm";
    public static String FORMAT_DATE = "yyyy-MM-dd";
    public static String FORMAT_SLASH_DATE = "yyyy/MM/dd";
    public static String FORMAT_SLASH_MINUTE = "yyyy/MM/dd HH:mm";
    public static String FORMAT_TIME_HM = "HH:mm";
    public static String FORMAT_12_HOUR = "h:mm a";
    public static String FORMAT_COMPACT_DATETIME = "yyyyMMddHHmmss";
    public static String FORMAT_DATETIME = "yyyy-MM-dd HH:mm:ss";
    public static String FORMAT_DDMMMYY = "ddMMMyy";
    public static String FORMAT_COMPACT_DATE = "yyyyMMdd";
    public static String FORMAT_YYMM = "yyMM";
    public static String FORMAT_US_DATE = "MM/dd/yyyy";
    public static String FORMAT_EU_DATE = "dd/MM/yyyy";
    public static String FORMAT_YY_DATE = "yy-MM-dd";
    public static String FORMAT_COMPACT_YEAR_MONTH = "yyyyMM";
    public static String FORMAT_COMPACT_TIME = "HHmmss";
    public static String FORMAT_YEAR_MONTH = "yyyy-MM";
    public static String FORMAT_CHINESE_DATE = "yyyy年MM月dd日";
    public static String FORMAT_COMPACT_DATETIME_SECONDS = "yyyyMMdd HH:mm:ss";
    public static String FORMAT_CHINESE_MONTH_DAY = "MM月dd日";
    public static String FORMAT_YEAR_MONTH_ALT = "yyyy-MM";
    public static String FORMAT_HOUR = "HH";
    public static String FORMAT_YEAR = "yyyy";
    public static String FORMAT_MONTH_DAY_MINUTE = "MM-dd HH:mm";

    /**
     * 获取相隔若干月的日期，获取半年前时间传入：-6，半年后时间传入：6 即传入负数获取以前，正数为以后
     */
    public static String getDateOffsetMonths(int month) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();// 获得一个日历的实例
        calendar.setTime(new Date());
        // Calendar.add clamps the day to the target month's length, so adding 1 month from the
        // 31st lands on the 30th when the next month has 30 days.
        calendar.add(Calendar.MONTH, month);
        Date date = calendar.getTime();
        return format.format(date);
    }

    /**
     * 获取一年前的时间
     */
    public static String getLastYearDate() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();// 获得一个日历的实例
        calendar.setTime(new Date());
        calendar.add(Calendar.YEAR, -1);
        Date date = calendar.getTime();
        return format.format(date);
    }

    /**
     * 获得上一个或下一个几年
     *
     * @param year 年数，负数为以前，正数为以后
     */
    public static String getDateOffsetYears(int year) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();// 获得一个日历的实例
        calendar.setTime(new Date());
        // Same clamping as the month offset: adding a year from 29 February lands on 28 February
        // in a non-leap year.
        calendar.add(Calendar.YEAR, year);
        Date date = calendar.getTime();
        return format.format(date);
    }

    /**
     * 把毫秒转化为 yyyy-MM-dd HH:mm 格式的日期
     */
    public static String formatMinute(long mscond) {
        Date date = new Date(mscond);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return format.format(date);
    }

    /**
     * 把毫秒转化为 yyyy-MM-dd 格式的日期
     */
    public static String formatDate(long mscond) {
        Date date = new Date(mscond);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * 将之当前时间相加
     *
     * @param date    当前时间
     * @param minutes 需要增加的分钟数
     * @return 增加后的时间
     **/
    public static Date addMinutes(Date date, long minutes) {
        if (date == null) {
            date = new Date();
        }
        // A null date counts from now, and because minutes is a long the product is computed in
        // long arithmetic; 90 minutes adds 5,400,000 ms.
        long temp = date.getTime() + (minutes * 60 * 1000);
        return new Date(temp);
    }

    /**
     * 获取当月的开始毫秒数
     */
    public static Long getMonthStartMillis() {
        Long nowMillis = System.currentTimeMillis();
        Calendar calLastMonth = Calendar.getInstance();
        // The calendar is pinned to GMT+8, so the result is midnight on the 1st in that zone
        // rather than in the device zone; the two adds of zero leave the date unchanged.
        calLastMonth.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        calLastMonth.setTimeInMillis(nowMillis);
        calLastMonth.add(Calendar.YEAR, 0);
        calLastMonth.add(Calendar.MONTH, 0);
        calLastMonth.set(Calendar.DAY_OF_MONTH, 1);// 设置为当月第一天
        calLastMonth.set(Calendar.HOUR_OF_DAY, 0);// 时
        calLastMonth.set(Calendar.MINUTE, 0);// 分
        calLastMonth.set(Calendar.SECOND, 0);// 秒
        calLastMonth.set(Calendar.MILLISECOND, 0);// 毫秒
        Long monthStartMillis = calLastMonth.getTimeInMillis();
        return monthStartMillis;
    }

    /**
     * 取当前年份
     */
    public static Integer getCurrentYear() {
        Date date = new Date();
        GregorianCalendar gc = null;
        gc = (GregorianCalendar) Calendar.getInstance();
        gc.setTime(date);
        return gc.get(Calendar.YEAR);
    }

    /**
     * Midnight at the start of today in the device time zone, used by formatFriendlyTime as the
     * lower bound of the 今天 case.
     */
    private static Long getTodayStartMillis() {
        Calendar todayStart = Calendar.getInstance();
        todayStart.set(Calendar.HOUR_OF_DAY, 0); // set hour to midnight
        todayStart.set(Calendar.MINUTE, 0); // set minute in hour
        todayStart.set(Calendar.SECOND, 0); // set second in minute
        todayStart.set(Calendar.MILLISECOND, 0); // set millisecond in second
        Long todayStartMillis = todayStart.getTimeInMillis();
        return todayStartMillis;
    }

    /**
     * 把当前时间减去给定毫秒数后转化为 yyyy-MM-dd 格式的日期
     *
     * @param millSec 毫秒数
     */
    public static String formatDateAgo(long millSec) {
        // Subtracts a raw millisecond count, so 86,400,000 gives the date one day before now;
        // calendar rules such as month lengths play no part.
        Date date = new Date(System.currentTimeMillis() - millSec);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * 格式化成聊天时间
     *
     * @param time    时间字符串
     * @param pattern 时间字符串的格式
     */
    public static String formatFriendlyTime(String time, String pattern) {
        if (StringUtils.isEmpty(time)) {
            return "";
        }
        // Unparseable text ends up as "" because parseDateWithFormat yields null on a
        // ParseException; a null or empty pattern parses as yyyy-MM-dd HH:mm:ss.
        Date date = parseDateWithFormat(time, pattern);
        if (date == null) {
            return "";
        }
        long milliseconds = date.getTime();
        Date nowDate = new Date();
        // 获取当前毫秒时间
        long nowTime = nowDate.getTime();
        // 指定日期毫秒时间到当前时间的毫秒数
        long spaceTime = nowTime - milliseconds;

        // The three boundaries are this year's start, yesterday's start and today's start; the
        // branches below test them oldest first, so each later branch only sees times at or after
        // the earlier bounds.
        Long startTime2 = getYearStartMillis();
        Long yesterdayTime = getYesterdayStartMillis();
        Long todayTime = getTodayStartMillis();

        if (milliseconds < startTime2) {
            return formatWithPattern(date, FORMAT_MINUTE);
        } else if (milliseconds < yesterdayTime) {
            return formatWithPattern(date, FORMAT_MONTH_DAY_MINUTE);
        } else if (milliseconds < todayTime) {
            return "昨天 " + formatWithPattern(date, FORMAT_TIME_HM);
        } else if (spaceTime > 60 * 60 * 1000) {
            return "今天 " + formatWithPattern(date, FORMAT_TIME_HM);
        } else if (spaceTime > 1 * 60 * 1000) {
            return (spaceTime / (1 * 60 * 1000)) + "分钟前";
        } else {
            return "刚刚";
        }

    }

    /**
     * 格式化为友好的时间显示
     */
    public static String formatTimeAgo(Date timestamp) {
        if (timestamp == null) {
            return null;
        }
        long now = new Date().getTime();
        long diff = now - timestamp.getTime();
        // Year and month are fixed lengths of 372 and 31 days; the int product 12*31*24*60*60
        // still fits, and the trailing 1000L widens it to long before the full value
        // 32,140,800,000 would overflow int.
        long year = 12 * 31 * 24 * 60 * 60 * 1000L;
        long month = 31 * 24 * 60 * 60 * 1000L;
        long day = 24 * 60 * 60 * 1000;
        long hour = 60 * 60 * 1000;
        long minute = 60 * 1000;
        // Comparisons are strict and divisions truncate: a diff of 40 days gives 40 / 31 = 1 →
        // "1个月前", exactly one minute gives 刚刚, and any future timestamp with a negative diff also
        // gives 刚刚.
        if (diff > year) {
            return (diff / year) + "年前";
        } else if (diff > month) {
            return diff / month + "个月前";
        } else if (diff > day) {
            return (diff / day) + "天前";
        } else if (diff > hour) {
            return (diff / hour) + "个小时前";
        } else if (diff > minute) {
            return (diff / minute) + "分钟前";
        } else {
            return "刚刚";
        }
    }

    /**
     * 取今天
     */
    public static String getToday() {
        return formatDay(new Date());
    }

    /**
     * 获取当前时间
     */
    public static String getNowDateTime() {
        return formatDateTime(new Date());
    }

    /**
     * 获取时间的日期和时间部分
     */
    public static String extractMonthMinute(String s) {
        try {
            // Takes the text from after the first '-' through two characters past the first ':',
            // so input shaped yyyy-MM-dd HH:mm:ss yields MM-dd HH:mm; a null string or
            // out-of-range indices throw inside the try and give "".
            return s.substring(s.indexOf("-") + 1, s.indexOf(":") + 3);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 获取时间截至分钟的部分
     */
    public static String extractHourMinute(String s) {
        try {
            // Keeps everything up to two characters past the first ':', turning yyyy-MM-dd
            // HH:mm:ss into yyyy-MM-dd HH:mm; text without ':' gives its first two characters, and
            // shorter or null input gives "".
            return s.substring(0, s.indexOf(":") + 3);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 获取一天的起始时间或结束时间
     */
    public static String toDayBoundary(String day, boolean isStartDay) {
        // equals on a literal never throws, so null also returns "" here even though it is checked
        // second; the day text itself is not validated.
        if ("".equals(day) || day == null) {
            return "";
        }
        if (isStartDay) {
            return day + " 00:00:00";
        }
        return day + " 23:59:59";
    }

    /**
     * 将Date转换为数据库的Timestamp
     */
    public static Timestamp toTimestamp(Date date) {
        // A null date throws NullPointerException from getTime.
        return new Timestamp(date.getTime());
    }

    /**
     * 转换日期字符串为日期对象<br>
     * 一般支持两种类型:yyyy-MM-dd和yyyy-MM-dd HH:mm:ss
     */
    public static Date parseDate(String datetime) {
        try {
            if (datetime != null) {
                // Only lengths 10 and 19 get the dedicated formats; any other length, null, or a
                // ParseException from the switch falls through to parseDateWithFormat with the
                // default yyyy-MM-dd HH:mm:ss pattern, which returns null if that also fails.
                switch (datetime.length()) {
                    case 10:
                        return ((DateFormat) DATE_FORMAT.clone()).parse(datetime);
                    case 19:
                        return ((DateFormat) DATE_TIME_FORMAT.clone()).parse(datetime);
                }
            }
        } catch (ParseException e) {
            // 有时候日期字符串可能无法转换成上面的日期格式，可以调用下面的函数处理补救一下
        }
        return parseDateWithFormat(datetime, null);
    }

    /**
     * 转换日期字符串为日期对象<br>
     *
     * @param atetime        String
     * @param datetimeFormat String
     * @return Date 如果datetimeFormat为空，则为默认DATE_TIME_FORMAT格式
     */
    public static Date parseDateWithFormat(String atetime, String datetimeFormat) {
        try {
            // The literal text "null" counts as missing for both value and pattern; a missing
            // value returns null, while a malformed pattern makes SimpleDateFormat throw
            // IllegalArgumentException, which is not caught.
            if (atetime != null && !atetime.equals("") && !atetime.equals("null")) {
                if (datetimeFormat == null || datetimeFormat.equals("") || datetimeFormat.equals("null")) {
                    return ((DateFormat) DATE_TIME_FORMAT.clone()).parse(atetime);
                }
                // DateFormat.parse reads a matching prefix and ignores trailing characters, so a
                // value followed by extra text still parses.
                return new SimpleDateFormat(datetimeFormat).parse(atetime);
            }
        } catch (ParseException e) {

        }
        return null;
    }

    /**
     * 解析<code>yyyy-MM-dd</code>格式的日期字符串
     *
     * @param datetime <code>yyyy-MM-dd</code>格式的日期字符串
     * @return 日期对象
     */
    public static Date parseDay(String datetime) {
        return parseDateWithFormat(datetime, FORMAT_DATE);
    }

    /**
     * 转换日期字符串为时间戳
     */
    public static Timestamp parseTimestamp(String datetime) {
        // A bare yyyy-MM-dd of length 10 is extended to the last second of that day; other text
        // must already fit Timestamp.valueOf's yyyy-[m]m-[d]d hh:mm:ss[.f] form or
        // IllegalArgumentException is thrown, and null throws NullPointerException.
        if (datetime.length() == 10) {
            datetime += " 23:59:59";
        }
        return Timestamp.valueOf(datetime);
    }

    /**
     * 增加日期的天数
     *
     * @param time   开始时间
     * @param amount 要增加天数，为负数时，即为减天
     * @return 增加后的时间
     **/
    public static String addDaysToDateString(String time, int amount) {
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            // Only ParseException is caught and gives ""; a parsed date is shifted by calendar
            // days through addDays and formatted back as yyyy-MM-dd.
            Date date = simpleDateFormat.parse(time);
            return formatDay(addDays(date, amount));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String getDateDaysAgo(int amount) {
        Calendar calendar = Calendar.getInstance();
        Date currentDate = new Date(System.currentTimeMillis());
        calendar.setTime(currentDate);
        // amount is subtracted in calendar days, so a negative amount gives a future date and
        // Calendar handles month and year rollover.
        calendar.add(Calendar.DATE, -amount);
        currentDate = calendar.getTime();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return simpleDateFormat.format(currentDate);

    }

    /**
     * 获取“N个月以前”的日期字符串，如1个月以前，2个月以前等
     *
     * @param amount 以前的月数
     * @return 格式为<code>yyyy-MM-dd</code>的日期字符串
     */
    public static String getMonthsAgo(int amount) {
        return formatMonthsAgo(amount, FORMAT_DATE);
    }

    public static String formatMonthsAgo(int amount, String formatStr) {
        Calendar calendar = Calendar.getInstance();
        Date currentDate = new Date(System.currentTimeMillis());
        calendar.setTime(currentDate);
        // Month subtraction clamps the day like any Calendar.add: going one month back from 31
        // March lands on the last day of February.
        calendar.add(Calendar.MONTH, -amount);
        currentDate = calendar.getTime();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(formatStr);
        return simpleDateFormat.format(currentDate);
    }

    public static String formatYearsAgo(int amount) {
        Calendar calendar = Calendar.getInstance();
        Date currentDate = new Date(System.currentTimeMillis());
        calendar.setTime(currentDate);
        calendar.add(Calendar.YEAR, -amount);
        currentDate = calendar.getTime();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return simpleDateFormat.format(currentDate);
    }

    /**
     * 取日期时间的字符串格式<br>
     * 该字符串格式为 yyyy-MM-dd HH:mm:ss
     *
     * @return String 格式为yyyy-mm-dd hh:mm:ss,如 2006-08-08 08:08:08
     */
    public static String formatDateTime(java.util.Date date) {
        return formatWithPattern(date, null);
    }

    /**
     * A null date gives ""; a null, empty or "null" pattern uses a clone of DATE_TIME_FORMAT, any
     * other pattern a new SimpleDateFormat, which throws IllegalArgumentException for invalid
     * pattern syntax.
     */
    public static String formatWithPattern(java.util.Date date, String dateFormat) {
        if (date == null) {
            return "";
        }
        if (dateFormat == null || dateFormat.equals("") || dateFormat.equals("null")) {
            return ((DateFormat) DATE_TIME_FORMAT.clone()).format(date);
        }
        return new SimpleDateFormat(dateFormat).format(date);
    }

    /**
     * 取日期的字符串格式<br>
     *
     * @return String 格式为yyyy-mm-dd,如 2006-08-08
     */
    private static String formatDay(java.util.Date date) {
        if (date == null) {
            return "";
        }
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        return formatter.format(date);
    }

    /**
     * 将之当前时间相加
     *
     * @param date   当前时间
     * @param amount 需要增加的天数
     * @return 增加后的时间
     **/
    public static Date addDays(Date date, int amount) {
        if (date == null) {
            date = new Date();
        }
        GregorianCalendar gc = new GregorianCalendar();
        gc.setTime(date);
        // DAY_OF_MONTH addition rolls across month and year ends, e.g. adding 1 to 31 December
        // gives 1 January of the next year.
        gc.add(GregorianCalendar.DAY_OF_MONTH, amount);
        return gc.getTime();
    }

    /**
     * 将之当前时间相加
     *
     * @param date    当前时间
     * @param minutes 需要增加的分钟数
     * @return 增加后的时间
     **/
    public static Date addMinutesTo(Date date, long minutes) {
        if (date == null) {
            date = new Date();
        }
        long temp = date.getTime() + (minutes * 60 * 1000);
        return new Date(temp);
    }

    /**
     * 取当年的开始毫秒数
     */
    public static Long getYearStartMillis() {
        Calendar c = Calendar.getInstance();
        // The calendar already holds the current time of day, so only month and day move to 1
        // January here; getDayStartMillis then zeroes the time.
        c.set(Calendar.YEAR, getCurrentYear());
        c.set(Calendar.MONTH, 0);
        c.set(Calendar.DAY_OF_MONTH, 1);
        Date beginTime = c.getTime();
        return getDayStartMillis(beginTime);
    }

    public static Long getYesterdayStartMillis() {
        GregorianCalendar g = new GregorianCalendar();
        g.set(Calendar.HOUR_OF_DAY, 0);// 时
        g.set(Calendar.MINUTE, 0);// 分
        g.set(Calendar.SECOND, 0);// 秒
        g.set(Calendar.MILLISECOND, 0);// 毫秒
        // The time is zeroed before stepping back one day, and add rolls across month and year
        // boundaries, giving local midnight of the previous day.
        g.add(Calendar.DATE, -1);
        return g.getTimeInMillis();
    }

    /**
     * 今天返回 时:分，昨天返回“昨天”，前天返回“前天”，更早返回日期
     */
    public static String formatRelativeDay(long when) {
        long timeNow = System.currentTimeMillis();
        Date dateNow = new Date(timeNow);
        // Today's start is now minus the elapsed hours, minutes and seconds on the local clock;
        // yesterday and the day before are fixed 24-hour steps back from it, so a value 30 hours
        // before today's start falls in the second window and returns 前天.
        long dateTimeLong = timeNow - (dateNow.getHours() * 60 * 60 + dateNow.getMinutes() * 60
            + dateNow.getSeconds()) * 1000L;
        if (when >= dateTimeLong) { // 处理今天的日期
            Date d = new Date(when);
            return formatWithPattern(d, FORMAT_TIME_HM);
        } else if (when >= (dateTimeLong - 1 * 24 * 60 * 60 * 1000)) {
            return "昨天";
        } else if (when >= (dateTimeLong - 2 * 24 * 60 * 60 * 1000)) { // 前天
            return "前天";
        } else {
            // Anything older falls back to the plain yyyy-MM-dd form.
            return DateUtils.formatDate(when);
        }
    }

    /**
     * 返回时间 09月08日 23:25
     */
    public static String formatNowChineseMinute() {
        Date date = new Date(System.currentTimeMillis());
        return new SimpleDateFormat("MM月dd日 HH:mm").format(date);
    }

    public static String getTodayDate() {
        Date date = new Date(System.currentTimeMillis());
        return new SimpleDateFormat("yyyy-MM-dd").format(date);
    }

    /**
     * The pattern comes from the caller; invalid pattern syntax makes SimpleDateFormat throw
     * IllegalArgumentException.
     */
    public static String formatNow(String foramt) {
        Date date = new Date(System.currentTimeMillis());
        return new SimpleDateFormat(foramt).format(date);
    }

    public static String getNowCompactDateTime() {
        Date date = new Date(System.currentTimeMillis());
        return new SimpleDateFormat("yyyyMMddHHmmss").format(date);
    }


    /**
     * 获取一天的起始毫秒数
     */
    public static Long getDayStartMillis(java.util.Date date) {
        Calendar g = Calendar.getInstance();
        if (date != null) {
            g.setTime(date);
        }
        // set(year, month, day, 0, 0, 0) leaves milliseconds untouched, so the next line clears
        // them; a null date uses the current day.
        g.set(g.get(Calendar.YEAR), g.get(Calendar.MONTH), g.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
        g.set(Calendar.MILLISECOND, 0);// 毫秒
        return g.getTimeInMillis();
    }

    /**
     * 对比时间相隔天数，日期格式为 yyyy-MM-dd
     *
     * @return 相隔天数，任意一个为空返回0
     */
    public static long daysBetween(String nowDate, String dateToCompare) {
        DateFormat dft = new SimpleDateFormat("yyyy-MM-dd");
        long result = 0;
        try {
            if (!TextUtils.isEmpty(nowDate) && !TextUtils.isEmpty(dateToCompare)) {
                Date now = dft.parse(nowDate);
                Date dateToCompa = dft.parse(dateToCompare);
                // Integer division truncates toward zero, so the result is positive when
                // dateToCompare is later: day 01 versus day 03 of one month gives 2, the reverse
                // order gives -2, and empty input or a ParseException leaves 0.
                result = (dateToCompa.getTime() - now.getTime()) / (24 * 3600 * 1000);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 对比时间相隔小时数，任意一个为空返回0
     */
    public static long hoursBetween(String nowDate, String dateToCompare) {
        DateFormat dft = new SimpleDateFormat(FORMAT_DATETIME);
        long result = 0;
        try {
            if (!TextUtils.isEmpty(nowDate) && !TextUtils.isEmpty(dateToCompare)) {
                Date now = dft.parse(nowDate);
                Date dateToCompa = dft.parse(dateToCompare);
                // Whole hours truncated toward zero, so 90 minutes apart gives 1; both strings
                // must match yyyy-MM-dd HH:mm:ss, otherwise the ParseException leaves 0.
                result = (dateToCompa.getTime() - now.getTime()) / (60 * 60 * 1000);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }

}
