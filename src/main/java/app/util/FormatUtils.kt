/*
 * Stateless helpers that turn raw numbers, exceptions and session IDs into display strings or
 * yes/no answers. The duration, count and file-size formatters each pick a unit by range, then pad
 * or round the value. formatCountOrZero and emptyToDash put placeholders in for empty cases. The
 * session checks compare a string against fixed Constants IDs, and isAppProcessRunning asks the
 * ActivityManager for live processes. No member keeps state, so calls can come in any order.
 */
package app.util

import android.app.ActivityManager
import android.content.Context
import android.text.TextUtils
import com.evsazo.game.busibase.constant.Constants
import java.math.RoundingMode
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.text.DecimalFormat
import javax.net.ssl.SSLException

object FormatUtils {
    /**
     * 格式化时间长度
     *
     * @param duration 时长（秒）
     * @return 格式化的时间 MM:SS 或 HH:MM:SS
     */
    fun formatDuration(duration: Int): String {
        // The seconds value is within the minute, but minute and hour below are whole totals, so
        // minute is used only when duration is under an hour.
        val second = duration % 60
        //分钟
        val minute = duration / 60
        //小时
        val hour = duration / 3600
        if (duration < 60) {
            return "00:" + if (second >= 10) second.toString() else "0$second"
        } else if (duration < 3600) {
            return (if (minute >= 10) minute.toString() else "0$minute") + ":" + if (second >= 10) second.toString() else "0$second"
        } else {
            // Past an hour, minutes come from the remainder: 3725 gives hour 1, modulo 125,
            // minute1 2 and second1 5, shown as "01:02:05".
            val modulo = duration % 3600
            val minute1 = modulo / 60
            val second1 = modulo % 60
            return (if (hour >= 10) hour.toString() else "0$hour") + ":" + (if (minute1 >= 10) minute1.toString() else "0$minute1") + ":" + if (second1 >= 10) second1.toString() else "0$second1"
        }
    }

    /**
     * 格式化数量，一万及以上以w表示
     */
    fun formatCount(num: Int): String {
        // Zero and negative counts give an empty string, which formatCountOrZero turns into "0".
        if (num <= 0) {
            return ""
        } else if (num in 1..9999) {
            return num.toString()
        } else if (num in 1000..999999) {
            val newNum = num % 10000 //余数
            if (newNum == 0) {
                return (num / 10000).toString() + "w"
            }
            val df = DecimalFormat("#.0")
            df.roundingMode = RoundingMode.HALF_UP
            // A remainder of 1000 or more shows one decimal, rounded half up, so 12345 gives
            // "1.2w". Below that the decimal would be .0, so 10500 gives "1w".
            return if (newNum >= 1000) {
                df.format((num / 10000f).toDouble()) + "w"
            } else {
                (num / 10000).toString() + "w"
            }
        } else {
            return "100w+"
        }
    }

    fun formatCountOrZero(num: Int): String {
        return if (TextUtils.isEmpty(formatCount(num))) "0" else formatCount(num)
    }

    /**
     * 如果为空则显示--
     */
    fun emptyToDash(num: String?): String {
        return if (TextUtils.isEmpty(num)) "--" else num.toString()
    }


    /*
     * 将字节数格式化为B、KB、MB或GB
     */
    fun formatFileSize(flength: Long): String {
        // Integer division runs before the conversion, so spare bytes are dropped: 1536 bytes
        // gives 1.0 and shows as "1.00KB".
        val dsize = (flength / 1024).toDouble()
        var ckSize = ""
        if (dsize < 1) ckSize = "$flength B" else {
            // Units switch at 1024 KB and 1024*1024 KB. For example, 5242880 bytes gives dsize
            // 5120, shown as "5.00MB".
            if (dsize / 1024 < 1) ckSize = String.format(
                "%.2f",
                dsize
            ) + "KB" else if (dsize / (1024 * 1024) < 1) ckSize =
                String.format("%.2f", dsize / 1024) + "MB" else ckSize =
                String.format("%.2f", dsize / (1024 * 1024)) + "GB"
        }
        return ckSize
    }


    fun getErrorMessage(throwable: Throwable): String {
        var msg: String
        // The exception type picks a timeout, unknown-host or SSL message, and anything else gets
        // a generic retry message.
        if (throwable is SocketTimeoutException) {
            msg = "服务器响应超时，正在尝试重新连接..."
        } else if (throwable is UnknownHostException) {
            msg = "网络不可用，请检查您的网络连接"
        } else if (throwable is SSLException) {
            msg = "安全连接失败，建议检查系统时间"
        } else {
            msg = "网络异常: 请稍后重试"
        }
        return msg
    }

    fun shouldCheckPacketState(session: String): Boolean {
        // Returns true when session equals any of the seven listed IDs.
        return Constants.ID_REPLEY == session ||
                Constants.ID_LIKE == session ||
                Constants.ID_COLLECT == session ||
                Constants.ID_FOLLWE == session ||
                Constants.ID_ORDER == session ||
                Constants.ID_BADGE == session ||
                Constants.ID_PACKET_STATE == session
    }

    fun shouldCheckActivityState(session: String): Boolean {
        // Returns true for any of seven IDs, a different set from shouldCheckPacketState, so a
        // session in neither set makes both checks return false.
        return Constants.ID_SYSTEM == session ||
                Constants.ID_ASSIT == session ||
                Constants.ID_GAME == session ||
                Constants.ID_PACKET == session ||
                Constants.ID_ACTIVITY_NOTICE_50014 == session ||
                Constants.ID_ACTIVITY_NOTICE_50015 == session ||
                Constants.ID_ACTIVITY_NOTICE_50016 == session
    }

    fun isAppProcessRunning(context: Context): Boolean {
        var isRunning = false
        val activityManager = context
            .getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val runningProcesses = activityManager
            .runningAppProcesses
        // runningAppProcesses can be null, and in that case the result stays false.
        if (runningProcesses != null) {
            for (processInfo in runningProcesses) {
                // Only a process whose name exactly equals the package name counts as running.
                if (context.packageName == processInfo.processName) {
                    isRunning = true
                    break
                }
            }
        }
        return isRunning
    }
}
