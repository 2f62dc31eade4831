package app.net

import app.http.InterceptorFactory
import okhttp3.Authenticator
import okhttp3.OkHttpClient

/**
 * Description: 单个基础api地址的相关配置
 */
abstract class  HostConfig {
    /**
     * 域名地址
     * @return String
     */
    abstract fun getBaseUrl(): String

    /**
     * 是否是测试环境
     * @return Boolean
     */
    abstract fun isDebugEnv(): Boolean

    /**
     * 是否是联调环境
     * @return Boolean
     */
    abstract fun isPreRelease(): Boolean

    /**
     * 是否是mock环境
     * @return Boolean
     */
    abstract fun isLocalMock(): Boolean

    /**
     * 身份认证相关
     * @return Authenticator?
     */
    open fun getAuthenticator(): Authenticator? = null

    /**
     * 配置okhttpClient
     * @param defaultClientBuilder OkHttpClient.Builder
     * @return OkHttpClient
     */
    open fun configureClient(defaultClientBuilder: OkHttpClient.Builder): OkHttpClient {
        // By default the shared builder is built unchanged, so any extra settings belong in an
        // override.
        return defaultClientBuilder.build()
    }

    /**
     * 是否需要请求签名拦截
     * @return Boolean
     */
    open fun isSignedRequest(): Boolean {
        // Request signing is off unless a subclass returns true.
        return false
    }

    /**
     * 拦截器工厂配置
     * @return InterceptorFactory?
     */
    open fun getInterceptorFactory(): InterceptorFactory? = null

    /**
     * 获取当前域名下的api服务类
     * @return ArrayList<Class<*>>
     */
    abstract fun getApiServices(): ArrayList<Class<*>>

    companion object {
        /**
         * Setting that points every host at one server (tests, a local start):
         * -Dapp.baseUrl=http://127.0.0.1:8080/ . Unset, each host keeps its own address.
         */
        fun baseUrlSetting(): String? = System.getProperty("app.baseUrl")
    }
}
