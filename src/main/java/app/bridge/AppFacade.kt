package app.bridge

import android.app.Activity
import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.evsazo.game.busibase.bean.AppUserInfo
import java.io.File
import org.greenrobot.eventbus.EventBus
import model.DefaultEvent
import com.hjq.toast.Toaster

/**
 * 应用程序外观类
 * 提供对应用程序服务的统一访问接口
 */
object AppFacade {
    // 应用服务实例
    private var service: AppService? = null
    
    // 应用程序上下文
    @JvmField
    var appContext: Context? = null

    /**
     * 发送默认事件
     */
    fun sendDefaultEvent() {
        // Each call posts a new DefaultEvent instance.
        EventBus.getDefault().post(DefaultEvent())
    }

    /**
     * 获取用户信息
     * @return 用户信息，可能为null
     */
    fun getUserInfo(): AppUserInfo? = service?.getUserInfo()

    /**
     * 获取渠道号
     * @return 渠道号，如果服务不可用则返回空字符串
     */
    fun getChannelId(): String = service?.getChannelId() ?: ""

    /**
     * 获取接口域名
     * @return 接口域名，如果服务不可用则返回空字符串
     */
    fun getApiBaseUrl(): String = service?.getApiBaseUrl() ?: ""

    /**
     * 获取版本名
     * @return 版本名，可能为null
     */
    fun getVersionName(): String? = service?.getVersionName()

    /**
     * 获取应用服务实例
     * @return 应用服务实例，可能为null
     */
    fun getService(): AppService? = service

    /**
     * 获取应用版本
     * @return 应用版本，如果服务不可用则返回空字符串
     */
    fun getAppVersion(): String = service?.getAuthDm() ?: ""

    /**
     * 获取令牌
     * @return 令牌，如果服务不可用则返回空字符串
     */
    fun getToken(): String = service?.getToken() ?: ""

    /**
     * 检查是否已登录
     * @return 是否已登录
     */
    fun isLoggedIn(): Boolean = service?.isLoggedIn() ?: false

    /**
     * 处理要求重新加载令牌的状态码
     * @param code 状态码
     */
    fun handleReloadCode(code: Int) = service?.handleReloadCode(code)

    /**
     * 设置会话ID
     * @param sessionId 会话ID
     */
    fun setSessionId(sessionId: String) {
        // The ID is not kept here, so it is lost if no service is set yet.
        service?.postSessionId(sessionId)
    }

    /**
     * 保存成功回调
     */
    private val SaveSuccessAction: () -> Unit = {
        Toaster.show("保存成功")
    }

    /**
     * 保存失败回调
     */
    private val SaveFailAction: () -> Unit = {
        Toaster.show("保存失败")
    }

    /**
     * 订单事件
     * @param event 事件
     */
    fun onOrderEvent(event: String) {
        service?.onOrderEvent(event)
    }

    /**
     * 保存消息
     * @param message 消息内容
     */
    fun saveMessages(message: Any) {
        service?.saveMessages(message)
    }

    /**
     * 保存图片
     * @param context 上下文
     * @param file 图片文件
     */
    fun saveImg(context: Context, file: File) {
        // Success toast goes first and failure toast second, matching downloadFile(onSuccess, onFail).
        // Swapping them would show the wrong message.
        service?.downloadFile(context, file, SaveSuccessAction, SaveFailAction)
    }

    /**
     * 保存图片到相册
     * @param watchImageActivity 活动
     * @param file 图片文件
     */
    fun saveImageFromFile(watchImageActivity: AppCompatActivity, file: File) {
        // The activity is passed where the service only asks for a Context.
        service?.saveImageFromFile(watchImageActivity, file)
    }

    /**
     * 上报错误
     * @param url 地址
     * @param errorInfo 错误信息
     */
    fun reportError(url: String, errorInfo: String) {
        service?.uploadError(url, errorInfo)
    }

    /**
     * 设置应用上下文
     * @param context 应用上下文
     */
    fun setAppContext(context: Context?) {
        // Stored as given, and null clears it. The public field can also be assigned directly,
        // bypassing this setter.
        appContext = context
    }

    /**
     * 设置应用服务
     * @param appService 应用服务实例
     */
    fun setService(appService: AppService?) {
        // Null detaches the service. From then on getters return null, "" or false, and every
        // forwarded call is silently skipped.
        service = appService
    }

    /**
     * 切到聊天页
     */
    fun notifySwitchToChat() {
        // Calls made before setService are dropped, not queued.
        service?.notifySwitchToChat()
    }

    /**
     * 登录过期
     */
    fun onTokenExpired() {
        service?.onTokenExpired()
    }

    /**
     * 打开会话页面
     * @param activity 活动
     * @param sessionId 会话ID
     * @param name 名称
     */
    fun openSession(activity: Activity, sessionId: String, name: String) {
        // The session ID and name fill the service's sessionId and name parameters in that order.
        service?.openSession(activity, sessionId, name)
    }

    /**
     * 打开福袋交换指南
     * @param activity 活动
     */
    fun openExchangeGuide(activity: Activity) {
        service?.openExchangeGuide(activity)
    }

    /**
     * 打开订单页
     * @param activity 活动
     */
    fun openOrderPage(activity: Activity) {
        service?.openOrderPage(activity)
    }
}
