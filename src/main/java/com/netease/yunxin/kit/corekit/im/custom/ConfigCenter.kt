/*
 * Holds the app-wide configuration, currently only whether team (group) features are on, as one
 * shared instance that setInstance can replace with a caller-supplied object so later getInstance
 * calls return it.
 */
package com.netease.yunxin.kit.corekit.im.custom

/*
重要配置中心；用于统一管理全局配置
客户可以通过该配置替换app中的用户实现
 */
class ConfigCenter() {

    //是否启用群组功能
    var teamEnable: Boolean = true

    companion object {
        @Volatile
        private var sInstance: ConfigCenter? = null

        /**
         * Uses double-checked locking: the unlocked null check skips the lock once an instance
         * exists, the locked recheck keeps two racing threads from both creating one, and the
         * volatile field makes the published instance visible to other threads.
         */
        @JvmStatic
        fun getInstance(): ConfigCenter {
            if (sInstance == null) {
                synchronized(ConfigCenter::class.java) {
                    if (sInstance == null) {
                        sInstance = ConfigCenter()
                    }
                }
            }
            return sInstance!!
        }

        @JvmStatic
        fun setInstance(instance: ConfigCenter) {
            synchronized(ConfigCenter::class.java) {
                sInstance = instance
            }
        }
    }
}
