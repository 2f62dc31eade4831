/*
 * Settings screen whose rows are wired to handlers in initListener, after initView has created the
 * ProfileHeaderBinding and the SettingVm. Most handlers open another activity, copy fixed text to
 * the clipboard or open a link in a viewer. The user info, security and feedback handlers open
 * LoginActivity instead when AppUtils reports no login. Cache clearing runs on an Rx io thread and
 * reports back on the main thread. Logout goes through a confirmation ActionDialog to
 * SettingVm.logout, whose result goes to LogoutSuccessHandler or LogoutErrorHandler before the
 * screen closes.
 */
package com.evsazo.game.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.SPUtils
import com.umeng.analytics.MobclickAgent
import com.evsazo.game.base.update.AppUpdater
import com.evsazo.game.test.TestActivity
import com.evsazo.game.utils.AppUtils
import app.init.BaseActivity2
import app.ui.binding.ProfileHeaderBinding
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import app.share.ActionDialog
import app.util2.ToastUtils2
import io.reactivex.rxjava3.schedulers.Schedulers
import util2.CacheUtils
import app.util2.UserManager
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class SettingActivity : BaseActivity2() {

    /**
     * Assigned in initView; any handler or initListener that reads it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ProfileHeaderBinding
    private lateinit var viewModel: SettingVm
    /**
     * Built in initListener and null until then, so onShowDialogClick shows nothing before that.
     */
    private var dialog: ActionDialog? = null

    fun onBackClick(view: View) {
        finish()
    }

    fun onUserInfoClick(view: View) {
        // The event is sent before the login check, so taps are counted whether or not the user is
        // logged in.
        MobclickAgent.onEvent(this, "wd_sz_bjgrxx")//埋点：点击设置页的个人资料
        // 检查用户是否登录
        if (AppUtils.isLoggedIn(this)) {
            // 用户已登录，跳转到个人信息页面
            val intent = Intent(this, UserInfoActivity::class.java)
            startActivity(intent)
        } else {
            // 用户未登录，跳转到登录页面
            val intent = Intent(this, LoginActivity::class.java)
            startActivity(intent)
        }
    }

    //复制客服邮箱
    fun onCopyEmailClick(view: View) {
        val email = "contact@studio.example"
        AppUtils.copyToClipboard(this, email)
        ToastUtils2.showDefaultToast("已复制 \n$email")
    }

    //社交媒体微博
    fun onWeiboClick(view: View) {
        val url = "https://weibo.example/u/studio"
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        startActivity(intent)
    }

    //社交媒体bilibili
    fun onBilibiliClick(view: View) {
        val url = "https://bilibili.example/studio"
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        startActivity(intent)
    }

    //复制抖音
    fun onCopyDouyinClick(view: View) {
        val text = "1- 长按复制此条消息，打开抖音搜索，查看TA的更多作品。 https://douyin.example/studio/ 1@4.example 12/05"
        AppUtils.copyToClipboard(this, text)
        ToastUtils2.showDefaultToast("复制成功\n请打开抖音搜索")
    }

    //打开APP设置页面
    fun onOpenAppSettingsClick(view: View) {
        AppUtils.openAppSettings(this)
    }

    //切换测试环境
    fun onTestModeToggle(view: View) {
        // A missing key reads as true, so the first tap stores false and the label switches to the
        // production text; the label is then re-read from storage rather than from the local
        // value.
        val isTestMode = SPUtils.getInstance().getBoolean("isTestMode", true)
        SPUtils.getInstance().put("isTestMode", !isTestMode)
        binding.textView18.text = if (SPUtils.getInstance().getBoolean("isTestMode", true)) {
            "当前测试环境"
        } else {
            "当前正式环境"
        }
    }

    //测试页面
    fun onTestPageClick(view: View) {
        val tpIntent = Intent(this, TestActivity::class.java)
        startActivity(tpIntent)
    }

    fun onSecurityClick(view: View) {
        // 检查用户是否登录
        if (AppUtils.isLoggedIn(this)) {
            // 用户已登录，跳转到安全与绑定页面
            val securityAndBindIntent = Intent(this, SecurityAndBindActivity::class.java)
            startActivity(securityAndBindIntent)
        } else {
            // 用户未登录，跳转到登录页面
            val loginIntent = Intent(this, LoginActivity::class.java)
            startActivity(loginIntent)
        }
    }

    fun onPrivacyClick(view: View) {
        val privacyIntent = Intent(this, PrivacyActivity::class.java)
        startActivity(privacyIntent)
    }

    fun onClearCacheClick(view: View) {
        clearCache()
    }

    fun onAboutClick(view: View) {
        val aboutIntent = Intent(this, AboutActivity::class.java)
        startActivity(aboutIntent)
    }

    fun onShowDialogClick(view: View) {
        dialog?.show()
    }

    fun onFeedbackClick(view: View) {

        // 检查用户是否登录
        if (AppUtils.isLoggedIn(this)) {
            // 用户已登录，跳转到意见反馈页面
            val feedbackIntent = Intent(this, FeedBackActivity::class.java)
            startActivity(feedbackIntent)
        } else {
            // 用户未登录，跳转到登录页面
            val loginIntent = Intent(this, LoginActivity::class.java)
            startActivity(loginIntent)
        }

    }

    fun onUpdateClick(view: View) {
        // Only constructs AppUpdater; no reference to it is kept.
        AppUpdater(this, true)
    }


    fun onCopyWechatClick(view: View) {
        val publicAccount = "示例资讯站"
        AppUtils.copyToClipboard(this, publicAccount)
        ToastUtils2.showDefaultToast("已复制公众号 \n$publicAccount")
    }

    private fun finishActivity() {
        finish()
    }

    /**
     * The returned Disposable is not kept, and this annotation silences lint's warning about that.
     */
    @SuppressLint("CheckResult")
    fun clearCache() {
        // The single dummy item only starts the chain; the clearing and the size check run on the
        // io scheduler so the file work stays off the UI thread.
        Observable.just(0).subscribeOn(Schedulers.io())
            .map { _: Int ->
                try {
                    CacheUtils.clearCache(this)
                    Thread.sleep(100)
                    // The clear counts as done only if the re-read size text contains a '0'
                    // character, for example "0B"; any exception falls through to false, so such
                    // errors never reach CacheClearErrorHandler.
                    val size = CacheUtils.getTotalCacheSize(this)
                    if (size.contains("0")) {
                        return@map true
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                return@map false
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ cleared ->
                // 判断清理成功
                if (cleared) {
                    ToastUtils2.showDefaultToast("缓存已经清理干净～")
                    // This runs on the main thread because of observeOn, so the binding can be
                    // updated directly; the size is measured again here for display.
                    val totalCacheSize = CacheUtils.getTotalCacheSize(applicationContext)
                    binding.textView5.text = totalCacheSize
                } else {
                    ToastUtils2.showDefaultToast("清除缓存失败，请重试！")
                }
            }, CacheClearErrorHandler)
    }


    private fun onLogoutClick() {
        logout()
    }

    fun logout() {
        // 获取存储的token
        val token: String = UserManager.getInstance().getAuthToken()
        // The server call uses the stored token. The screen is finished from the doFinally callback, and
        // session state is left to the handlers.
        val disposable: Disposable =
            viewModel.logout(token)
                .doFinally {
                    // Because doFinally runs after either handler, a failed logout also closes the
                    // screen, with only a stack trace printed.
                    finishActivity()
                }
                .subscribe(LogoutSuccessHandler, LogoutErrorHandler)
        // Handed to the base class through addDisposable instead of being dropped.
        addDisposable(disposable)
    }

    override fun initListener() {
        // The logout row, which is the only way to open the logout dialog, is visible only to a
        // logged-in user.
        binding.textView22.visibility =
            if (UserManager.getInstance().isLoggedIn) View.VISIBLE else View.GONE

        // 初始化退出登录弹窗
        dialog = ActionDialog(this).setClickListener {
            onLogoutClick() // 使用View.OnClickListener
        }

        // 事件绑定代码
        binding.imageView5.setOnClickListener { onBackClick(it) }

        binding.textView16.setOnClickListener { onUserInfoClick(it) }

        //安全设置
        binding.textView1.setOnClickListener { onSecurityClick(it) }

        //隐私协议
        binding.textView17.setOnClickListener { onPrivacyClick(it) }

        //清理缓存
        binding.textView5.setOnClickListener { onClearCacheClick(it) }

        //关于
        binding.textView3.setOnClickListener { onAboutClick(it) }

        //退出登录
        binding.textView22.setOnClickListener { onShowDialogClick(it) }

        //意见反馈
        binding.textView13.setOnClickListener { onFeedbackClick(it) }

        //检查新版本
        binding.textView21.setOnClickListener { onUpdateClick(it) }

        //复制公众号
        binding.view2.setOnClickListener { onCopyWechatClick(it) }

        //复制客服邮箱
        binding.textView12.setOnClickListener { onCopyEmailClick(it) }

        //社交媒体微博
        binding.view4.setOnClickListener { onWeiboClick(it) }

        //社交媒体bilibili
        binding.view1.setOnClickListener { onBilibiliClick(it) }

        //复制抖音
        binding.view3.setOnClickListener { onCopyDouyinClick(it) }

        //打开APP设置页面
        binding.textView7.setOnClickListener { onOpenAppSettingsClick(it) }

        //清理缓存 先显示当前的缓存大小
        try {
            // Fills the cache row with the current size; if this fails, the text stays as laid out
            // and only the trace is printed.
            val totalCacheSize = CacheUtils.getTotalCacheSize(this)
            binding.textView5.text = totalCacheSize
        } catch (e: Exception) {
            e.printStackTrace()
        }

        //测试模式前端隐藏/显示
        binding.view5.visibility = if (AppUtils.hasNewVersion(this)) View.VISIBLE else View.GONE
        // The environment toggle, build-time label and test page entry are hidden, and they cannot
        // be tapped while GONE, though their listeners are still set below.
        binding.textView18.visibility = View.GONE
        binding.textView19.visibility = View.GONE
        binding.textView20.visibility = View.GONE
        //编译时间
        binding.textView19.text = "2026-09-03 18:05:02"


        //切换测试环境
        binding.textView18.text = if (SPUtils.getInstance().getBoolean("isTestMode", true)) {
            "当前测试环境"
        } else {
            "当前正式环境"
        }

        binding.textView18.setOnClickListener { onTestModeToggle(it) }

        //测试页面
        binding.textView20.setOnClickListener { onTestPageClick(it) }
    }

    override fun initView() {
        // The ViewModel is obtained from a ViewModelProvider scoped to this activity, so it
        // survives configuration changes.
        viewModel = ViewModelProvider(this).get(SettingVm::class.java)

        // The binding must be inflated and set as the content view before initListener touches its
        // views.
        binding = ProfileHeaderBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setLightStatusBars(binding.root, true)
        binding.textView21.text = "v3.6.7"

    }


}
