package app.bridge

import android.app.Activity
import android.content.Context
import com.evsazo.game.busibase.bean.AppUserInfo
import java.io.File
import java.io.IOException

/**
 * 应用服务接口
 * 提供应用核心功能服务
 */
interface AppService {
    /**
     * 获取用户信息
     * @return 用户信息，可能为null
     */
    fun getUserInfo(): AppUserInfo?
    
    /**
     * 获取渠道号
     * @return 渠道号，可能为null
     */
    fun getChannelId(): String?
    
    /**
     * 获取接口域名
     * @return 接口域名，可能为null
     */
    fun getApiBaseUrl(): String?
    
    /**
     * 获取版本名
     * @return 版本名，可能为null
     */
    fun getVersionName(): String?
    
    /**
     * 获取应用版本
     * @return 应用版本，可能为null
     */
    fun getAuthDm(): String?
    
    /**
     * 获取令牌
     * @return 令牌，可能为null
     */
    fun getToken(): String?
    
    /**
     * 检查是否已登录
     * @return 是否已登录
     */
    fun isLoggedIn(): Boolean
    
    /**
     * 处理要求重新加载令牌的状态码
     * @param code 状态码
     */
    fun handleReloadCode(code: Int)
    
    /**
     * 设置会话ID
     * @param sessionId 会话ID
     */
    fun postSessionId(sessionId: String)
    
    /**
     * 订单事件
     * @param event 事件
     */
    fun onOrderEvent(event: String)

    fun saveMessages(message: Any)

    /**
     * AppFacade passes its success toast as onSuccess and its failure toast as onFail.
     */
    fun downloadFile(context: Context, file: File, onSuccess: () -> Unit, onFail: () -> Unit)

    /**
     * AppFacade passes an AppCompatActivity here.
     */
    fun saveImageFromFile(context: Context, file: File)

    fun uploadError(url: String, errorInfo: String)

    /**
     * AppFacade passes a session ID and a page name.
     */
    fun openSession(activity: Activity, sessionId: String, name: String)

    fun onTokenExpired()

    fun notifySwitchToChat()

    fun openExchangeGuide(activity: Activity)

    fun openOrderPage(activity: Activity)

    fun openTopic(activity: Activity, topicId: Long)

    /**
     * Declared to throw IOException, so Java callers must catch or rethrow it.
     */
    @Throws(IOException::class)
    fun refreshToken(): Boolean
}
