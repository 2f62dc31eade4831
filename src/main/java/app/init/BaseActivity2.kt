/*
 * Abstract activity base that wires shared behaviour into the lifecycle. onCreate updates screen
 * adaptation before super.onCreate. It then sets a transparent status bar with dark icons and
 * calls initView, initView(savedInstanceState) and initListener, in that order. Every resource
 * lookup goes through adaptResources, which throttles density re-adaptation unless the
 * configuration changed. EventBus registration lasts from onStart to onStop, so badge events open
 * dialogs only while the activity is started, and subscriptions added by subclasses are disposed
 * in onDestroy.
 */
package app.init

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import app.share.BadgeDetailDialog
import app.util2.AutoSizeHelper
import app.util2.ClickThrottle
import com.blankj.utilcode.util.BarUtils
import com.bumptech.glide.Glide
import com.tencent.mmkv.MMKV
import com.umeng.analytics.MobclickAgent
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import com.evsazo.game.busibase.view.ProgressDialog
import com.evsazo.game.ui.activity.MainActivity
import com.evsazo.game.ui.activity.UserHobbySelectActivity
import me.jessyan.autosize.internal.CancelAdapt
import model.TextHolder
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * 基类
 */
abstract class BaseActivity2 : AppCompatActivity() {
    /**
     * Holds subscriptions registered through addDisposable until onDestroy disposes them all
     * together.
     */
    private val disposables = CompositeDisposable()

    fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }

    /**
     * 页面监听
     */
    abstract fun initListener()

    /**
     *  初始化View
     */
    abstract fun initView()

    /**
     * 初始化View
     */
    open fun initView(savedInstanceState: Bundle?) {

    }

    fun hideSoftInput(view: View) {
        val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Returns true only when the permission is already granted; it never requests it.
     */
    fun hasPermission(permission: String): Boolean {
        return ContextCompat.checkSelfPermission(
            this,
            permission
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Routes by the "key_splash" value in the default MMKV store: exactly "splash_hobby" opens
     * UserHobbySelectActivity, and any other value, including the empty default, opens
     * MainActivity. CLEAR_TOP with SINGLE_TOP reuses an instance already on the back stack instead
     * of stacking a new one, and finish() closes this activity either way.
     */
    fun launchHomePage() {
        val splashValue = MMKV.defaultMMKV().getString("key_splash", "")
        val intent: Intent
        if ("splash_hobby" == splashValue) {
            intent = Intent(this, UserHobbySelectActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            startActivity(intent)
        } else {
            intent = Intent(this, MainActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            startActivity(intent)
        }
        finish()
    }

    /**
     * Passes true so the throttle in adaptResources is bypassed and a rotation is always
     * re-adapted.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // 重新调用适配
        adaptResources(true)
    }

    /**
     * Every resource lookup, including framework-internal ones, goes through the non-forced,
     * throttled path.
     */
    override fun getResources(): Resources {
        return adaptResources(false)
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate and therefore ahead of status bar setup and every initView
        // call.
        AutoSizeHelper.updateAdaptState(this)
        super.onCreate(savedInstanceState)
        initStatusBar()
        initView()
        initView(savedInstanceState)
        initListener()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposes every collected subscription; clear then empties the container.
        disposables.dispose()
        disposables.clear()
    }

    /**
     * Opens a BadgeDetailDialog tagged "badge" for a TextHolder with non-null, non-empty text;
     * null or empty text is ignored.
     */
    @Subscribe
    fun onEvent(textHolder: TextHolder) {
        val badge = textHolder.text
        badge?.let {
            if (badge.isNotEmpty()) {
                val dialog = BadgeDetailDialog(badge)
                dialog.show(supportFragmentManager, "badge")
            }
        }
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(this);
        // Clears the ClickThrottle state keyed to this activity each time it pauses.
        ClickThrottle.clearKey(this)
    }


    override fun onResume() {
        // Resumes Glide loads that onStop paused, before super.onResume runs.
        Glide.with(this).resumeRequests()
        MobclickAgent.onResume(this)
        super.onResume()
    }

    override fun onStart() {
        super.onStart()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onStop() {
        // Pauses Glide loads and drops the EventBus subscription before super.onStop, so no badge
        // dialog is attempted while stopped.
        Glide.with(this).pauseRequests()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onStop()
    }

    /**
     * Always returns the unmodified framework Resources; the only side effect is scheduling
     * AutoSizeHelper.adaptDensityDelayed. CancelAdapt activities and picture-in-picture mode never
     * adapt. A non-forced call is skipped when ClickThrottle reports a call under this class's
     * simple name within 500 ms.
     */
    open fun adaptResources(isOrientationChange: Boolean): Resources {
        val resources = super.getResources()
        if (this is CancelAdapt || isInPictureInPictureMode) {
            // 这个页面不做适配
            return resources
        }

        // 非强制刷新时，500ms 内不重复适配
        if (!isOrientationChange && ClickThrottle.isFastClickWithin(this::class.java.simpleName, 500L)) {
            return  resources
        }

        AutoSizeHelper.adaptDensityDelayed(this)

        return resources
    }

        open fun dismissProgress() {
            ProgressDialog.getDefault().dismiss()
        }

    /**
     * Shows a tip message through the shared ProgressDialog, using this activity as the host.
     */
    open fun showTipDialog2(tipMsg: String?) {
        ProgressDialog.getDefault().showTipDialog(this, tipMsg)
    }

        /**
         * Makes the status bar transparent with dark icons; onCreate calls it before any initView.
         */
        fun initStatusBar() {
            BarUtils.transparentStatusBar(this)
            BarUtils.setStatusBarLightMode(window, true)
        }

    /**
     * Sets status bar icon colour at runtime through the window's insets controller: true gives
     * dark icons for light backgrounds.
     */
    fun setLightStatusBars(view: View,isLight: Boolean) {
        val windowInsetsController = WindowCompat.getInsetsController(window,view)
        windowInsetsController.isAppearanceLightStatusBars = isLight
    }
}
