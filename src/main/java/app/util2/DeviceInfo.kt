/*
 * Reads device facts for the app: SIM readiness, whether mobile data is on, a numeric carrier
 * class, maker and brand checks, screen shape and install source. Several members call
 * MobSDK.getContext() instead of taking a Context, so they rely on that SDK already holding an
 * application context. Every property is a getter that queries the system again on each read;
 * nothing is cached.
 */
package app.util2

import android.content.Context
import android.net.ConnectivityManager
import android.telephony.TelephonyManager
import android.util.DisplayMetrics
import com.mob.MobSDK

/**
 * 获取设备相关
 */
class DeviceInfo {
    companion object {


        /**
         * 获取网络运营商的类型
         *
         * @return 运营商类型编号
         */
        val carrierType: Int
            get() {
                // The checks run in order, so a missing SIM gives -1 even when data is off. -2
                // appears only when the data query actually reports false.
                if (!isSimReady) { // 无 SIM 卡或不可用
                    return -1
                }
                val context: Context = MobSDK.getContext()
                if (!isMobileDataEnabled(context)) { // 移动数据禁用
                    return -2
                }
                val tm = MobSDK.getContext().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                val simOperator = tm.simOperator

                // The SIM operator code is matched against three fixed lists: the first list maps
                // to 2, the second to 1 and the third to 3. Any other code maps to 0.
                return if (("46001" == simOperator) || ("46006" == simOperator) || ("46009" == simOperator)) { // 中国联通
                    2
                } else if (("46000" == simOperator) || ("46002" == simOperator) || ("46004" == simOperator) || ("46007" == simOperator)) { // 中国移动
                    1
                } else if (("46003" == simOperator) || ("46005" == simOperator) || ("46011" == simOperator)) { // 中国电信
                    3
                } else { // 未知
                    0
                }
            }

        /**
         * 获取显示尺寸
         */
        fun getDisplayMetrics2(context: Context): DisplayMetrics =
            context.applicationContext.resources.displayMetrics

        /**
         * 判断 SIM 卡是否就绪
         * @return true SIM 卡就绪 false SIM 卡不可用
         */
        val isSimReady: Boolean
            get() {
                val tm = MobSDK.getContext().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                return tm.simState == TelephonyManager.SIM_STATE_READY
            }

        val isXiaomiOrRedmi: Boolean
            /**
             * 判断手机是否为小米或者红米手机
             *
             * @return true - 小米或者红米手机 false - 非小米或者非红米手机
             */
            get() {
                // Manufacturer is checked before brand, and every read prints one line to standard
                // output.
                if (this.isXiaomi) { // 小米手机
                    println("这是小米手机")
                    return true
                } else if (this.isRedmi) { // 红米手机
                    println("这是红米手机")
                    return true
                }
                println("这不是小米或红米手机")
                return false
            }

        /**
         * 该设备是否为小米设备
         */
        val isXiaomi: Boolean
            get() = "Xiaomi".equals(android.os.Build.MANUFACTURER, ignoreCase = true)

        /**
         * 判断手机是否为红米手机
         */
        val isRedmi: Boolean
            get() = "Redmi".equals(android.os.Build.BRAND, ignoreCase = true)


        /**
         * 判断设备的移动数据是否可用
         */
        fun isMobileDataEnabled(context: Context): Boolean {
            // Calls ConnectivityManager's non-public getMobileDataEnabled through reflection. If
            // the lookup or the call throws anything, the result is true, so callers then treat
            // data as enabled.
            try {
                // 获取 getMobileDataEnabled 方法对象
                val getMobileDataEnabledMethod = ConnectivityManager::class.java.getDeclaredMethod("getMobileDataEnabled")
                getMobileDataEnabledMethod.setAccessible(true)
                val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                // 通过反射调用 getMobileDataEnabled 方法
                return getMobileDataEnabledMethod.invoke(cm) as Boolean
            } catch (e: Throwable) {
                return true
            }
        }

        /**
         * 宽高比（手机高 / 手机宽）是否在 0.6 与 1.6666666 之间
         */
        fun isStandardAspectRatio(context: Context): Boolean {
            val metrics = getDisplayMetrics2(context)

            // 宽高比（手机高 / 手机宽）
            val ratio: Float = (metrics.heightPixels.toString().toFloat() / metrics.widthPixels.toString().toFloat())
            // The pixel counts become Floats, so the division is floating point. 2340x1080 gives
            // about 2.17 and fails; 1920x1200 gives 1.6 and passes. A zero width yields infinity
            // or NaN, and both compare false.
            return ratio < 1.6666666f && ratio > 0.6f
        }

        /**
         * 是否由应用市场安装（更新交给应用市场）
         */
        fun isMarketChannel(): Boolean {
            val context: Context = MobSDK.getContext()
            // True whenever the package manager records any installer for this app, not only an
            // app store.
            return context.packageManager.getInstallerPackageName(context.packageName) != null
        }
    }
}
