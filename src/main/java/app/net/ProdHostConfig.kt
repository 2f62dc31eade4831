/*
 * Production host config: it asks for request signing, sets no authenticator, and serves MainApi
 * and FileUploadApi.
 */
package app.net

import app.bridge.AppFacade
import okhttp3.Authenticator
import okhttp3.OkHttpClient

/**
 * Description: 正式环境的配置类
 */
@Suppress("UNUSED")
class ProdHostConfig : AbstractHostConfig() {

    /**
     * A set app.baseUrl property wins; otherwise AppFacade supplies the address.
     */
    override fun getBaseUrl(): String = baseUrlSetting() ?: AppFacade.getApiBaseUrl()

    override fun getAuthenticator(): Authenticator? = null

    override fun configureClient(defaultClientBuilder: OkHttpClient.Builder): OkHttpClient {
        //这里做okhttpClient的特殊配置，返回okhttpClient
        return defaultClientBuilder.build()
    }

    override fun isSignedRequest(): Boolean = true

    override fun getApiServices(): ArrayList<Class<*>>
        = arrayListOf(MainApi::class.java, FileUploadApi::class.java)

}
