/*
 * Formats timestamps for display: relative labels for recent times, absolute patterns for older
 * ones, and a dotted date. The helper checks compare a Date's year, month, day-of-month and
 * weekday getters against the current moment in the device's default time zone.
 */
package app.util2;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {
    public static String formatRelativeTime(long time) {
        Date date = new Date();
        date.setTime(time);
        // The checks run in order: other year, today, yesterday, within the week. A same-year time
        // that matches none of them falls through to the MM-dd pattern below.
        if (!isSameYear(date)) {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            //不同年
            return format.format(date);
        } else {
            SimpleDateFormat format = new SimpleDateFormat("HH:mm");
            if (isToday(date)) {
                //今天
                int minutes = minutesSince(time);
                if (minutes < 60) {
                    if(minutes <= 1){
                        return "刚刚";
                    }
                    return minutes + "分钟前";
                } else {
                    return format.format(date);
                }
            } else if (isYesterday(date)) {
                //昨天
                return "昨天 " + format.format(date);
            } else if (isWithinLastWeek(date)) {
                //一周内
                String weekDay = null;
                // getDay runs from 0 for Sunday to 6 for Saturday, so one of these branches always
                // sets weekDay.
                if (date.getDay() == 1) {
                    weekDay = "周一";
                }
                if (date.getDay() == 2) {
                    weekDay = "周二";
                }
                if (date.getDay() == 3) {
                    weekDay = "周三";
                }
                if (date.getDay() == 4) {
                    weekDay = "周四";
                }
                if (date.getDay() == 5) {
                    weekDay = "周五";
                }
                if (date.getDay() == 6) {
                    weekDay = "周六";
                }
                if (date.getDay() == 0) {
                    weekDay = "周日";
                }
                return weekDay + " " + format.format(date);
            }
        }
        //同年的更早的时间
        SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm");
        return format.format(date);
    }

    public static String formatDotDate(long time) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
        // format receives the long boxed as a Number, which DateFormat treats as epoch
        // milliseconds.
        return sdf.format(time);
    }

    /**
     * Only dates in the current month qualify: on the 10th, days 4 through 9 match, while on the
     * 3rd no date from the previous month does.
     */
    public static boolean isWithinLastWeek(Date date) {
        Date today = new Date();
        return date.getYear() == today.getYear()
                && date.getMonth() == today.getMonth()
                && date.getDay() != today.getDay()
                && today.getDate() - date.getDate() > 0
                && today.getDate() - date.getDate() < 7;
    }


    public static boolean isSameYear(Date date) {
        Date today = new Date();
        return date.getYear() == today.getYear();
    }

    public static boolean isToday(Date date) {
        Date today = new Date();
        return date.getYear() == today.getYear()
                && date.getMonth() == today.getMonth()
                && date.getDate() == today.getDate();
    }

    public static boolean isYesterday(Date date) {
        Date today = new Date();
        // The Date constructor is lenient, so day 0 rolls back: on March 1 this yields the last
        // day of February.
        Date yesterday = new Date(today.getYear(), today.getMonth(), today.getDate() - 1);
        return date.getYear() == yesterday.getYear()
                && date.getMonth() == yesterday.getMonth()
                && date.getDate() == yesterday.getDate();
    }

    public static int minutesSince(long time) {
        // Integer division truncates, so 119 seconds gives 1.
        return (int) ((System.currentTimeMillis() - time) / (1000 * 60));
    }
}
