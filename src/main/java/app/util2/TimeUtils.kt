/*
 * Converts between timestamps, Date objects and display strings, always in the device's default
 * time zone. Relative labels come from formatRelativeDate, which the ISO-string helpers
 * (formatRelativeTime and its two aliases) call after parsing. Day comparisons go through
 * startOfDay, which returns a fresh midnight Calendar on each call. Units differ: most helpers
 * take milliseconds, but isCurrentYear, formatShortDateTime, formatWithFormatter and
 * formatUnixTimestamp read seconds. No formatter is kept in a field; each one is created per call
 * or passed in.
 */
package app.util2

import android.annotation.SuppressLint
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * 时间工具类
 * 提供各种时间格式化、比较和计算功能
 */
class TimeUtils {

    companion object {


        // 常用时间间隔常量
        val MINUTE_MILLIS: Long = 60000L
        val HOUR_MILLIS: Long = 3600000L      // 1小时 = 60分钟 = 3600秒 = 3600000毫秒
        /**
         * HOUR_MILLIS * 24 equals DAY_MILLIS. These are fixed spans, so a day that is longer or
         * shorter because of a clock change is still counted as 24 hours.
         */
        const val DAY_MILLIS: Long = 86400000L      // 1天 = 24小时
        const val WEEK_MILLIS: Long = 604800000L    // 1周 = 7天

        // 相对时间显示常量
        private val SECONDS_AGO: String = "秒前"
        private val MINUTES_AGO = "分钟前"
        private val HOURS_AGO: String = "小时前"
        private const val DAYS_AGO: String = "天前"
        private const val MONTHS_AGO: String = "月前"
        private const val YEARS_AGO: String = "年前"

        // ==================== 相对时间格式化 ====================

        /**
         * 将日期转换为相对时间字符串
         * 例如：3分钟前、5小时前、2天前等
         *
         * @param date 要转换的日期
         * @return 相对时间字符串，如5秒前、5分钟前、3小时前、1天前、02-05、2023-01-01等
         */
        fun formatRelativeDate(date: Date): String {
            val now = Date()
            // A date in the future gives a negative difference, lands in the first branch, and
            // shows as "1秒前" because of the at-least-one guard.
            val timeDiff = now.time - date.time

            // Branches are tried top to bottom. For example, 90 000 ms gives "1分钟前", 3.5 h gives
            // "3小时前", 30 h gives "1天前" and 50 h gives "2天前". From 72 h on the date itself is
            // shown, without the year when it falls in the current year.
            return when {
                timeDiff < MINUTE_MILLIS * 1 -> {
                    val seconds = toSeconds(timeDiff)
                    val secondsToDisplay = seconds.takeIf { it > 0 } ?: 1  // 确保秒数至少为1
                    "$secondsToDisplay$SECONDS_AGO"
                }

                timeDiff < MINUTE_MILLIS * 60 -> {
                    val minutes = toMinutes(timeDiff)
                    val minutesToDisplay = minutes.takeIf { it > 0 } ?: 1  // 确保分钟数至少为1
                    "$minutesToDisplay$MINUTES_AGO"
                }

                timeDiff < HOUR_MILLIS * 24 -> {
                    val hours = toHours(timeDiff)
                    val hoursToDisplay = hours.takeIf { it > 0 } ?: 1  // 确保小时数至少为1
                    "$hoursToDisplay$HOURS_AGO"
                }

                timeDiff < HOUR_MILLIS * 48 -> {
                    "1${DAYS_AGO}"
                }

                timeDiff < HOUR_MILLIS * 72 -> {
                    "2${DAYS_AGO}"
                }

                isThisYear(date) -> {
                    SimpleDateFormat("MM-dd").format(date)
                }

                else -> {
                    SimpleDateFormat("yyyy-MM-dd").format(date)
                }
            }
        }

        // ==================== 时间单位转换 ====================

        /**
         * 将时间戳转换为小时
         * @param date 要转换的时间戳
         * @return 输入时间戳对应的小时数
         */
        fun toHours(date: Long): Long {
            // Each step divides with Long truncation toward zero: 7 250 000 ms becomes 7250 s,
            // then 120 min, then 2 h. A negative input such as -1500 ms gives -1 s.
            return toMinutes(date) / 60
        }

        /**
         * 将时间戳转换为分钟
         * @param date 要转换的时间戳
         * @return 输入时间戳对应的分钟数
         */
        fun toMinutes(date: Long): Long {
            return toSeconds(date) / 60
        }

        /**
         * 将时间戳转换为秒
         * @param date 要转换的时间戳
         * @return 输入时间戳对应的秒数
         */
        fun toSeconds(date: Long): Long {
            return date / 1000L
        }

        /**
         * 格式化秒数为时分秒格式
         * @param second 秒数
         * @return 格式化的时分秒字符串，如 "02: 05: 30" 或 "1天 02: 05: 30"
         */
        fun formatDuration(second: Long): String {
            // Example: 93 930 s gives 1 day with 7530 s left, which is 2 h with 330 s left, which
            // is 5 min 30 s, so the result is "1天 02: 05: 30". Below one day the day prefix is
            // dropped. Hours stay under 24 because whole days are taken out first.
            val days = second / (24 * 3600)
            var remaining = second % (24 * 3600)
            val hours = remaining / 3600
            remaining %= 3600
            val minutes = remaining / 60
            val seconds = remaining % 60

            val timeString = String.format("%02d: %02d: %02d", hours, minutes, seconds)
            return if (days > 0) "${days}天 $timeString" else timeString
        }

        // ==================== 日期比较 ====================

        /**
         * 判断给定日期是否是今年
         * @param date 要判断的日期
         * @return 如果是今年返回true，否则返回false
         */
        fun isThisYear(date: Date): Boolean {
            val now = Date()
            // Both Date.year values count from 1900 in the default zone, so only the calendar year
            // is compared.
            return date.year == now.year
        }

        /**
         * 判断两个日期是否为同一天
         */
        fun isSameDay(d1: Date, d2: Date): Boolean {
            // Both dates are formatted as yyyyMMdd in the default zone, so any two times on the
            // same calendar day compare equal whatever the hour.
            val fmt = SimpleDateFormat("yyyyMMdd")
            val d1s = fmt.format(d1)
            val d2s = fmt.format(d2)
            return d1s == d2s
        }

        /**
         * 判断给定时间戳是否是今天
         * @param timestamp 时间戳（毫秒）
         * @return 如果是今天返回true，否则返回false
         */
        fun isToday(timestamp: Long): Boolean {
            val sameTimestamp = startOfDay(timestamp)
            val today = startOfDay(System.currentTimeMillis())

            // Kotlin == calls Calendar.equals, which needs the same instant and the same calendar
            // settings. Both sides come from startOfDay, so they match exactly when the day is the
            // same.
            return sameTimestamp == today
        }

        /**
         * 判断给定时间戳是否是未来日期
         * @param timestamp 时间戳（毫秒）
         * @return 如果是明天或更晚返回true，否则返回false
         */
        fun isFutureDay(timestamp: Long): Boolean {
            val sameTimestamp = startOfDay(timestamp)
            val today = startOfDay(System.currentTimeMillis())
            // A separate midnight Calendar is moved forward one day to get the start of tomorrow.
            // Anything on that day or later counts as future, and anything today returns false.
            val calendar = startOfDay(System.currentTimeMillis()).apply {
                add(Calendar.DAY_OF_YEAR, 1)  // 日期加一天
            }

            return sameTimestamp == calendar || sameTimestamp.after(calendar)
        }

        /**
         * 判断给定时间戳是否早于今天
         * @param timestamp 时间戳（毫秒）
         * @return 如果早于今天返回true，否则返回false
         */
        fun isBeforeToday(timestamp: Long): Boolean {
            val sameTimestamp = startOfDay(timestamp)
            val today = startOfDay(System.currentTimeMillis())

            // Only the day matters: an earlier hour today gives false, and any time yesterday
            // gives true.
            return sameTimestamp.before(today)
        }

        /**
         * 判断时间戳是否为当年
         * @param timestamp 时间戳（秒）
         * @return 如果是当年返回true，否则返回false
         */
        fun isCurrentYear(timestamp: Long): Boolean {
            // The input is seconds and is scaled to milliseconds before getYear. Both sides are
            // Int? but getYear always returns a value, so == simply compares the two years.
            return getCurrentYear() == getYear(timestamp * 1000L)
        }

        // ==================== 时间计算 ====================

        /**
         * 计算目标日期时间与当前时间之间的差值，并以天、小时、分钟为单位返回
         * @param targetDateTimeMillis 目标日期时间的毫秒数
         * @return 天、小时或分钟的差值描述（分钟差为负时返回空字符串）
         */
        fun describeTimeUntil(targetDateTimeMillis: Long): String {
            val currentTimeMillis = System.currentTimeMillis()

            // 相差的总时间（毫秒）
            val diffMillis = targetDateTimeMillis - currentTimeMillis

            // 计算天、小时和分钟
            val totalDays = (diffMillis / DAY_MILLIS).toInt()
            // Hours and minutes are remainders after whole days and hours, truncated toward zero,
            // and larger units are checked first. A target 1 day 3 h 20 min ahead gives "1天", 5 h
            // 10 min gives "5小时", 40 min gives "40分钟" and 30 s gives "0分钟". A target 5 min in the
            // past gives minutes of -5 and an empty string.
            val totalHours = ((diffMillis / HOUR_MILLIS) % 24).toInt()
            val totalMinutes = ((diffMillis / MINUTE_MILLIS) % 60).toInt()

            // Prints the three parts to standard output on every call.
            System.out.println("tester----day==" + totalDays + "---" + totalHours + "----" + totalMinutes)

            // 根据计算结果输出描述
            return when {
                totalDays > 0 -> "${totalDays}天"
                totalHours > 0 -> "${totalHours}小时"
                totalMinutes >= 0 -> "${totalMinutes}分钟"
                else -> ""
            }
        }

        // ==================== 日期时间获取 ====================

        /**
         * 获取当前月日（d日）
         * @return 当前月日字符串，如 "02"
         */
        fun getCurrentDay(): String {
            // The day of the month, always two digits, in the default zone.
            val dateFormat = SimpleDateFormat("dd")
            return dateFormat.format(Date())
        }

        /**
         * 获取当前月份
         * @return 当前月份，1-12
         */
        fun getCurrentMonth(): Int {
            // Calendar.MONTH counts from 0, hence the +1.
            return Calendar.getInstance().get(Calendar.MONTH) + 1
        }

        /**
         * 获取当前年份
         * @return 当前年份，如 2023
         */
        fun getCurrentYear(): Int? {
            return getYear(System.currentTimeMillis())
        }

        /**
         * 获取当前年份和月份
         * @return 当前年份和月份字符串，格式：yyyy-MM
         */
        fun getCurrentYearMonth(): String {
            val dateFormat2 = SimpleDateFormat("yyyy-MM")
            return dateFormat2.format(Date())
        }

        /**
         * 获取周几
         * @return 当前是周几
         * 如：星期二
         */
        fun getChineseDayOfWeek(): String {
            val calendar = Calendar.getInstance()
            // Uses Locale.CHINESE whatever the device locale, so the long name is always the
            // Chinese weekday. The value is also printed to standard output.
            val dayOfWeek = calendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.CHINESE)
            System.out.println("今天是星期：$dayOfWeek")
            return dayOfWeek
        }

        // ==================== 日期时间格式化 ====================

        /**
         * 将ISO格式的时间转换为中文日期格式
         * @param time ISO格式时间字符串，如 "2023-01-01T00:00:00"
         * @return 中文格式的日期字符串，如 "2023年01月01日"；解析失败时返回原字符串
         */
        fun formatChineseDate(time: String?): String {
            if (time == null) return ""

            try {
                val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")

                // 转成中文格式 yyyy年MM月dd日
                val outputFormat = SimpleDateFormat("yyyy年MM月dd日")
                // Only the leading yyyy-MM-dd'T'HH:mm:ss part is read, because
                // DateFormat.parse(String) ignores trailing text such as fractions or a zone
                // suffix. The time is taken as local, and lenient parsing rolls out-of-range
                // fields over instead of failing.
                val date: Date = inputFormat.parse(time)

                return outputFormat.format(date)
            } catch (e: ParseException) {
                e.printStackTrace()
                // Unparseable input is returned unchanged, so callers still get text they can
                // display.
                return time
            }
        }

        /**
         * 将日期时间戳（毫秒数）转换为格式化的日期时间字符串
         * @param time 日期时间戳（毫秒数）
         * @return 日期时间字符串，格式为 yyyy-MM-dd HH:mm:ss
         */
        fun formatDateTime(time: Long): String {
            try {
                // Formats the millisecond timestamp in the default zone using DATE_TIME_PATTERN.
                val sdf = SimpleDateFormat(DATE_TIME_PATTERN)
                return sdf.format(Date(time))
            } catch (e: ParseException) {
                e.printStackTrace()
                return ""
            }
        }

        // The name the list binders call it by
        fun formatTime(time: String): String = formatRelativeTime(time)

        // The name the comment rows call it by
        fun getSecondsAgo(time: String): String = formatRelativeTime(time)

        /**
         * 将ISO格式的时间转换为相对时间格式（如：5秒前、5分钟前等）
         * @param time ISO格式时间字符串，如 "2023-01-01T00:00:00"
         * @return 相对时间字符串；解析失败时返回原字符串
         */
        fun formatRelativeTime(time: String): String {
            try {
                val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")

                // Parses the same way as formatChineseDate, then labels the Date with
                // formatRelativeDate. On a parse failure the input comes back unchanged.
                val date: Date = inputFormat.parse(time)

                return formatRelativeDate(date)
            } catch (e: ParseException) {
                e.printStackTrace()
                return time
            }
        }

        /**
         * 将ISO格式的时间转换为标准日期时间格式
         * @param time ISO格式时间字符串，如 "2023-01-01T00:00:00"
         * @return 格式化后的时间字符串，如 "2023-01-01 00:00:00"；解析失败时返回原字符串
         */
        fun formatIsoDateTime(time: String): String {
            try {
                val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")

                // Writes the parsed local time back out with DATE_TIME_PATTERN, so the 'T'
                // separator becomes a space.
                val outputFormat = SimpleDateFormat(DATE_TIME_PATTERN)

                val date: Date = inputFormat.parse(time)

                return outputFormat.format(date)
            } catch (e: ParseException) {
                e.printStackTrace()
                return time
            }
        }

        /**
         * 将时间戳转换为指定格式的字符串
         * @param timestamp 时间戳（毫秒）
         * @param format 时间格式字符串
         * @return 格式化后的时间字符串
         */
        fun formatTimestamp(timestamp: Long, format: String): String {
            // An invalid pattern makes the SimpleDateFormat constructor throw
            // IllegalArgumentException, and nothing here catches it.
            val sdf = SimpleDateFormat(format)
            return sdf.format(Date(timestamp))
        }

        /**
         * 将毫秒数转换为分:秒格式的时间字符串
         * @param time 毫秒数
         * @return 格式化的时间字符串，如 "05:30"
         */
        fun formatMinutesSeconds(time: Long?): String {
            if (time == null) return ""

            // The millisecond input is truncated to whole seconds, and minutes are not capped at
            // 59. So 330 500 ms gives "05:30" and 3 900 000 ms gives "65:00".
            val totalSeconds = (time / 1000).toInt()

            val fen = totalSeconds / 60
            val miao = totalSeconds % 60

            val fen2 = String.format("%02d", fen)
            val miao2 = String.format("%02d", miao)

            return "$fen2:$miao2"
        }

        /**
         * 将秒数转换为带日期和时分的格式
         * @param time 秒数
         * @return 当年显示月日时分，否则显示年月日时分
         */
        fun formatShortDateTime(time: Long): String {
            try {
                val dateFormat: SimpleDateFormat

                // The year check and the formatting both treat time as seconds, so the year is
                // left out only for timestamps in the current year.
                dateFormat = if (isCurrentYear(time)) { // 当年显示月日时分
                    SimpleDateFormat("MM-dd HH:mm")
                } else { // 否则显示年月日时分
                    SimpleDateFormat("yyyy-MM-dd HH:mm")
                }

                return formatWithFormatter(time, dateFormat)
            } catch (e: ParseException) {
                e.printStackTrace()
                return ""
            }
        }

        /**
         * 将秒级时间戳转换为格式化的日期字符串
         * @param timeInMillis 时间戳（秒）
         * @param dateFormat SimpleDateFormat实例
         * @return 格式化后的日期字符串
         */
        fun formatWithFormatter(timeInMillis: Long, dateFormat: SimpleDateFormat): String {
            // Multiplies by 1000, so the argument is read as seconds whatever the parameter is
            // called.
            return dateFormat.format(Date(timeInMillis * 1000))
        }

        /**
         * 将 yyyy-MM-dd 格式的日期字符串转换为 月/日 格式
         * @param inputDate 日期字符串，格式为 yyyy-MM-dd
         * @return 日期字符串，格式为 月/日；解析失败时返回原字符串
         */
        fun formatMonthDay(inputDate: String): String {
            val inputFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd")
            // The M/d output drops leading zeros, so month 03 day 05 becomes "3/5". Unparseable
            // input comes back as given.
            val outputFormat: DateFormat = SimpleDateFormat("M/d")

            try {
                val date = inputFormat.parse(inputDate)
                return outputFormat.format(date)
            } catch (e: ParseException) {
                e.printStackTrace()
                return inputDate
            }
        }

        /**
         * 将Unix时间戳转换为日期字符串
         * @param timestamp Unix时间戳（秒）
         * @return 日期字符串，格式为 yyyy-MM-dd
         */
        fun formatUnixTimestamp(timestamp: String): String {

            val sdf = SimpleDateFormat(DATE_PATTERN)
            // toLong throws NumberFormatException on non-numeric text. The seconds are then scaled
            // to milliseconds, and the output keeps DATE_PATTERN's trailing space.
            val date = Date(timestamp.toLong() * 1000)
            return sdf.format(date)
        }

        /**
         * 获取时间戳对应的年份
         * @param timeInMillis 时间戳（毫秒）
         * @return 年份，如 2023
         */
        fun getYear(timeInMillis: Long): Int? {
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = timeInMillis

            // The year in the default zone; this is never null despite the nullable return type.
            return calendar.get(Calendar.YEAR)
        }

        /**
         * 解析日期字符串
         * @param inputDate 日期字符串
         * @return 解析后的Date对象，解析失败时抛出 ParseException
         */
        fun parseDate(inputDate: String): Date? {
            val inputFormat = SimpleDateFormat("yyyy-MM-dd")
            // Parsing is lenient by default, so out-of-range parts roll over instead of failing. A
            // ParseException is not caught here and reaches the caller.
            return inputFormat.parse(inputDate)
        }

        /**
         * 判断日期字符串是否为过去的日期
         * @param inputDate 日期字符串
         * @return 如果为过去日期返回true，否则返回false
         */
        @SuppressLint("SimpleDateFormat")
        fun isPastDate(inputDate: String): Boolean {
            // Only ParseException becomes null, which then yields false.
            val date = try {
                parseDate(inputDate)
            } catch (e: ParseException) {
                null
            }
            return if (date != null) {
                // The parsed date is midnight of that day, so today itself gives false and any
                // earlier day gives true.
                date.before(startOfDay(System.currentTimeMillis()).time) // 如果日期在当前日期之前
            } else {
                false // 没有日期，不能确定
            }
        }

        /**
         * 获取当天开始时间（0 点 0 分 0 秒 0 毫秒）
         * @param timestamp 时间戳（毫秒）
         * @return 当天开始时间的Calendar对象
         */
        fun startOfDay(timestamp: Long): Calendar {
            // Builds a new Calendar on each call in the default zone, so callers may change it, as
            // isFutureDay does.
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = timestamp

            calendar[Calendar.HOUR_OF_DAY] = 0
            calendar[Calendar.MINUTE] = 0
            calendar[Calendar.SECOND] = 0
            calendar[Calendar.MILLISECOND] = 0

            return calendar
        }

        // ==================== 常量 ====================

        // The splash popups' records (CommonDialogRecord.date) are stored under this output, trailing space included.
        val DATE_PATTERN: String = "yyyy-MM-dd "
        /**
         * Shared by formatDateTime and formatIsoDateTime.
         */
        const val DATE_TIME_PATTERN: String = "yyyy-MM-dd HH:mm:ss"
    }
}
