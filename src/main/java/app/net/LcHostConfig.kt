package app.net

/**
 * Description: 埋点上报的配置类
 */
class LcHostConfig : HostConfig() {
    /**
     * The address is fixed and does not depend on the environment flags; only the base URL
     * setting replaces it.
     */
    override fun getBaseUrl(): String = baseUrlSetting() ?: "https://lc.tracking.example"

    override fun isDebugEnv(): Boolean = false

    override fun isPreRelease(): Boolean = false

    override fun isLocalMock(): Boolean = false

    /**
     * TrackApi is the only service bound to this host.
     */
    override fun getApiServices(): ArrayList<Class<*>>  = arrayListOf(TrackApi::class.java)

}
