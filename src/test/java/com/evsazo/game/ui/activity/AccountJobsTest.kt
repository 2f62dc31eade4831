package com.evsazo.game.ui.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import androidx.fragment.app.Fragment
import app.init.TabBeanConfig
import app.share.ActionDialog
import app.share.CommonDialog
import app.ui.binding.DialogConfirmBinding
import app.ui.binding.HomeFragmentBinding
import app.ui.binding.TipItemBinding
import app.ui.binding.VerificationCodeBinding
import app.util2.UserManager
import com.evsazo.game.R
import androidx.navigation.fragment.NavHostFragment
import com.evsazo.game.ui.fragment.AccountLoginFragment
import com.evsazo.game.ui.fragment.RegisterAccountFragment
import com.evsazo.game.ui.fragment.VerifyCodeFragment
import databinding.FragmentLoginBinding
import fc.LoadingDialog
import com.evsazo.game.ui.fragment.VerifyLoginFragment
import com.evsazo.game.ui.widgets.BottomActionGroup
import com.evsazo.game.utils.AppUtils
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.huawei.hms.hmsscankit.RemoteView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import testsupport.BackendJobTest
import testsupport.isButton
import testsupport.verticalSpan
import testsupport.wordsOffCard
import java.io.File

/** Log-in: by SMS code from the phone form, by password or a new account after 退出登录, and confirming a PC log-in by a scanned code. */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest : BackendJobTest() {

    companion object {
        private const val PHONE = "13800000001" // user 10001 of the stand-in
    }

    /** The tab bar's tabs are kept in a singleton: leave none, so a later suite's MainActivity loads its own. */
    @After
    fun forgetTabs() = (TabBeanConfig.getTabs() as MutableList).clear()

    private fun navFragment(login: LoginActivity): Fragment? =
        login.supportFragmentManager.findFragmentById(R.id.nav_host_login)?.childFragmentManager?.primaryNavigationFragment

    /** The phone form sends a code (agreement ticked, or agreed to in its dialog); the code page gets [code] for it. */
    private fun codeLogin(ticked: Boolean = true, code: (sent: String) -> String): LoginActivity {
        // the UserManager singleton outlives a test's application: point it at this one's prefs
        UserManager.getInstance().apply { preferences = RuntimeEnvironment.getApplication().getSharedPreferences("userData", 0); editor = preferences.edit() }
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val form = waitFor { navFragment(login) as? VerifyLoginFragment }
        form.binding.inputEdit.setText(PHONE)
        form.binding.rememberCheckBox.isChecked = ticked
        Thread.sleep(500) // ClickThrottle drops a tap within 500 ms of the last (a previous test's)
        form.binding.submitButton.performClick()
        if (!ticked) {
            val agree = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_sure)
            assertEquals("同意", agree.text.toString())
            agree.performClick()
        }
        val codePage = waitFor { navFragment(login) as? VerifyCodeFragment }
        val sent = server.store().smsCode(PHONE)!! // the page opens once the new code is sent
        val input = codePage.field<VerificationCodeBinding>("binding").codeInput.getChildAt(0) as EditText
        input.setText(code(sent))
        return login
    }

    @Test
    fun codeLoginFromThePhoneFormEndsLoggedInAndTheMeTabShowsTheUser() {
        val login = codeLogin { it }
        waitFor { UserManager.getInstance().userInfo?.nickname?.takeIf { AppUtils.isLoggedIn(login) } }

        val me = meTab()
        assertEquals(server.store().user(10001).get("nickName").asString, waitFor { me.textName.text.toString().ifEmpty { null } })
    }

    @Test
    fun withTheAgreementUntickedItsDialogAsksAndAgreeingSendsTheCode() {
        val login = codeLogin(ticked = false) { it }
        waitFor { UserManager.getInstance().userInfo?.nickname?.takeIf { AppUtils.isLoggedIn(login) } }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // words measured as drawn
    fun wrongSmsCodeIsRefused() {
        val login = codeLogin { sent -> if (sent == "000000") "000001" else "000000" }

        val dialog = waitFor { ShadowDialog.getLatestDialog()?.takeIf { texts(it.window!!.decorView).contains("验证码错误") } }
        assertTrue(dialog.isShowing)
        // the field shows every digit typed
        val input = (navFragment(login) as VerifyCodeFragment).field<VerificationCodeBinding>("binding").codeInput.getChildAt(0) as EditText
        assertTrue(input.paint.measureText(input.text.toString()) <= input.width - input.totalPaddingLeft - input.totalPaddingRight)
        // the code sent is still the valid one: a refused code does not use it up
        assertTrue(server.store().smsCode(PHONE) != null)
    }

    /** A guest taps 我: the log-in screen's phone field spans the row and asks for the number; typing it and ticking the agreement gets the code. */
    @Test
    @Config(qualifiers = "w360dp-h780dp-xxhdpi")
    fun aGuestTappingMeSeesThePhoneFieldAcrossTheFormAndGetsTheCode() {
        UserManager.getInstance().apply { preferences = RuntimeEnvironment.getApplication().getSharedPreferences("userData", 0); editor = preferences.edit() }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        while (app.nextStartedActivity != null) Unit
        finger(waitFor { main.findViewById<BottomActionGroup>(R.id.bottom_action_group).getChildAt(4) })
        val opened = app.nextStartedActivity
        assertEquals(LoginActivity::class.java.name, opened?.component?.className)
        val login = Robolectric.buildActivity(LoginActivity::class.java, opened).setup().get()
        val form = waitFor { navFragment(login) as? VerifyLoginFragment }.binding
        assertTrue(form.inputEdit.isShown && form.inputEdit.text.isEmpty() && form.inputEdit.width > login.window.decorView.width * 0.8)
        assertEquals("请输入手机号", form.inputEdit.hint?.toString())
        finger(form.inputEdit)
        form.inputEdit.setText(PHONE)
        finger(form.rememberCheckBox)
        Thread.sleep(500) // ClickThrottle drops a tap within 500 ms of the last (a previous test's)
        finger(form.submitButton)
        waitFor { navFragment(login) as? VerifyCodeFragment }
        assertTrue(server.store().smsCode(PHONE) != null)
    }

    /** The WCAG contrast of [v]'s words as drawn on its own shape: the commonest colour between its round ends against the one farthest from it. */
    private fun drawnContrast(v: View): Double {
        val shot = Bitmap.createBitmap(v.rootView.width, v.rootView.height, Bitmap.Config.ARGB_8888).also { v.rootView.draw(Canvas(it)) }
        val at = IntArray(2).also { v.getLocationInWindow(it) }
        val px = (at[0] + v.height / 2 until at[0] + v.width - v.height / 2).flatMap { x -> (at[1] until at[1] + v.height).map { shot.getPixel(x, it) } }
        val ground = px.groupingBy { it }.eachCount().maxBy { it.value }.key
        return px.maxOf { ColorUtils.calculateContrast(it, ground) }
    }

    /** Me → settings → 退出登录: both of the dialog's buttons read on their shapes as drawn, and 取消 closes it still logged in. */
    @Test
    @Config(qualifiers = "w360dp-h780dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // words measured as drawn
    fun theLogoutDialogsButtonsReadAndItsCancelKeepsTheUserLoggedIn() {
        signIn(10002, "游侠阿木")
        val me = meTab()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        while (app.nextStartedActivity != null) Unit
        finger(me.ivSetting)
        val settings = Robolectric.buildActivity(SettingActivity::class.java, app.nextStartedActivity).setup().get()
        finger(shown(settings.window.decorView, "退出登录")!!)
        val ask = waitFor { (ShadowDialog.getLatestDialog() as ActionDialog).takeIf { it.isShowing && it.binding.btnConfirm.width > 0 } }
        assertTrue(drawnContrast(ask.binding.tvCancel) >= 4.5 && drawnContrast(ask.binding.btnConfirm) >= 4.5)
        assertEquals("取消", ask.binding.btnConfirm.text.toString())
        finger(ask.binding.btnConfirm)
        assertTrue(!ask.isShowing && !settings.isFinishing && AppUtils.isLoggedIn(settings))
    }

    /** Opens the log-in screen (the one [intent] starts) and its password page. */
    private fun passwordPage(intent: Intent? = null): Pair<LoginActivity, FragmentLoginBinding> {
        val login = Robolectric.buildActivity(LoginActivity::class.java, intent).setup().get()
        waitFor { navFragment(login) as? VerifyLoginFragment }
        // the password page is a destination of the log-in graph that no page of the app opens
        (login.supportFragmentManager.findFragmentById(R.id.nav_host_login) as NavHostFragment).navController.navigate(R.id.accountLoginFragment)
        return login to waitFor { navFragment(login) as? AccountLoginFragment }.field("binding")
    }

    /** Registers [phone] from the password page's 注册账号 (of the log-in screen [intent] starts) with the code sent to it, the agreement ticked unless [agreed] is false. */
    private fun register(phone: String, intent: Intent? = null, agreed: Boolean = true): LoginActivity {
        val (login, passwords) = passwordPage(intent)
        passwords.loginRegister.performClick()
        val page = waitFor { navFragment(login) as? RegisterAccountFragment }.binding
        page.phoneNumber.setText(phone)
        page.sendCodeButton.performClick()
        page.verifyCode.setText(waitFor { server.store().smsCode(phone) })
        page.passwordEdit.setText("xinghai2024")
        page.agreementCheckBox.isChecked = agreed
        page.registerButton.performClick()
        return login
    }

    @Test
    fun registeringFromThePasswordPageWithTheSentCodeCreatesTheAccountAndClosesLogIn() {
        UserManager.getInstance().apply { preferences = RuntimeEnvironment.getApplication().getSharedPreferences("userData", 0); editor = preferences.edit() }
        val login = register("13900000077")

        val uid = waitFor { UserManager.getInstance().userInfo?.uid?.takeIf { login.isFinishing } }
        assertEquals("13900000077", server.store().user(uid.toLong()).get("mobile").asString)
    }

    @Test
    fun tappingRegisterWithTheAgreementUntickedMakesNoAccount() {
        val login = register("13900000066", agreed = false)
        settle()

        assertTrue(server.store().field<Map<Long, com.google.gson.JsonObject>>("users").values.none { it.get("mobile")?.asString == "13900000066" })
        assertFalse(login.isFinishing)
    }

    /** Signed in as user 10002, taps Me → settings → 退出登录, then, back on the main screen's 首页, 我的; gives the Me tab and the log-in page that tap opens. */
    private fun loggedOutFromSettings(): Pair<HomeFragmentBinding, Intent> {
        signIn(10002, "游侠阿木")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        val me = meTab(main)
        val app = shadowOf(RuntimeEnvironment.getApplication())
        while (app.nextStartedActivity != null) Unit
        tapControl(me.ivSetting)
        main.pause().stop() // the settings page covers the main screen
        val settings = Robolectric.buildActivity(SettingActivity::class.java, app.nextStartedActivity).setup().get()
        tapControl(shown(settings.window.decorView, "退出登录")!!)
        val ask = waitFor { (ShadowDialog.getLatestDialog() as ActionDialog).binding.takeIf { it.tvCancel.width > 0 } }
        // The question and both buttons read on the dialog's card, the question above its buttons.
        assertEquals(listOf<String>(), wordsOffCard(ask.root))
        assertTrue(isButton(ask.tvCancel) && isButton(ask.btnConfirm) && verticalSpan(ask.tvTitle).last < verticalSpan(ask.btnConfirm).first)
        tapShown(ask.tvCancel, "退出登录")
        waitFor { settings.isFinishing.takeIf { it && !AppUtils.isLoggedIn(settings) } }
        main.restart().resume()
        val tabs = main.get().findViewById<BottomActionGroup>(R.id.bottom_action_group)
        assertTrue(tabs.getChildAt(0).isSelected)
        tapControl(tabs.getChildAt(4))
        val login = app.nextStartedActivity
        assertEquals(LoginActivity::class.java.name, login?.component?.className)
        return me to login
    }

    /** The Me tab shows [nickname], and the stored token is the backend's session of the user of that name. */
    private fun staysLoggedIn(me: HomeFragmentBinding, nickname: String) {
        waitFor { shown(me.root, nickname) }
        val uid = server.store().field<Map<String, Long>>("sessions")[AppUtils.getSavedAccessToken()]!!
        assertEquals(nickname, server.store().user(uid).get("nickName").asString)
    }

    @Test
    fun anAccountRegisteredAfterLoggingOutStaysLoggedIn() {
        val (me, login) = loggedOutFromSettings()
        register("13900000088", login)

        staysLoggedIn(me, "玩家0088")
    }

    @Test
    fun aPasswordLogInAfterLoggingOutStaysLoggedIn() {
        val (me, login) = loggedOutFromSettings()
        val page = passwordPage(login).second
        page.phoneNumber.setText(PHONE)
        page.passWd.setText("star1234")
        page.agreementCheckBox.isChecked = true
        tapShown(page.tvLogin, "登录")

        staysLoggedIn(me, "小星")
    }

    @Test
    fun aWrongPasswordLeavesTheLogInScreenOpenToTryAgain() {
        val (login, page) = passwordPage()
        page.phoneNumber.setText(PHONE)
        page.passWd.setText("wrong0000")
        page.agreementCheckBox.isChecked = true
        tapShown(page.tvLogin, "登录")
        val dialog = waitFor { ShadowDialog.getLatestDialog() as? LoadingDialog }
        waitFor { dialog.takeIf { !it.isShowing } }
        settle()
        assertFalse(login.isFinishing)
    }

    @Test
    fun aScannedPcCodeIsConfirmedOnTheEnsurePage() {
        val login = codeLogin { it }
        waitFor { AppUtils.isLoggedIn(login).takeIf { it } }
        confirmScanned("APP_pc42")
    }

    @Test
    fun aScannedPcLogInPageCodeIsConfirmedOnTheEnsurePageWithTheTokenLogInStored() {
        signIn(10001, "小星")
        confirmScanned("https://my.portal.example/wapapp/pcqrcode?code=pc43")
    }

    /** A picture of a PC log-in code picked through the album button leads to the ensure page, as the camera's scan does. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aPcCodePickedFromTheAlbumLeadsToTheEnsurePage() {
        signIn(10001, "小星")
        val code = QRCodeWriter().encode("APP_pc44", BarcodeFormat.QR_CODE, 300, 300)
        val picture = File(RuntimeEnvironment.getApplication().cacheDir, "code.png")
        picture.outputStream().use { out ->
            Bitmap.createBitmap(IntArray(300 * 300) { if (code[it % 300, it / 300]) Color.BLACK else Color.WHITE }, 300, 300, Bitmap.Config.ARGB_8888)
                .compress(Bitmap.CompressFormat.PNG, 100, out)
        }
        val scan = Robolectric.buildActivity(ScanDefinedActivity::class.java).setup().get()
        tapControl(scan.findViewById(R.id.xhenger_ll_scan_btn))
        shadowOf(scan).receiveResult(shadowOf(scan).nextStartedActivity, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        val next = waitFor { shadowOf(scan).nextStartedActivity }
        assertEquals(PcScanEnsureActivity::class.java.name to "APP_pc44", next.component?.className to next.getStringExtra("qrCodeId"))
    }

    /** Scans [code], opens the ensure page it leads to and taps 确认登录: the PC log-in is confirmed. */
    private fun confirmScanned(code: String) {
        RemoteView.setScanResult(code)
        val scan = Robolectric.buildActivity(ScanDefinedActivity::class.java).setup().get()
        val next = waitFor { shadowOf(scan).nextStartedActivity?.takeIf { it.component?.className == PcScanEnsureActivity::class.java.name } }
        val ensure = Robolectric.buildActivity(PcScanEnsureActivity::class.java, next).setup().get()
        val before = ShadowDialog.getShownDialogs().size
        val confirm = ensure.field<TipItemBinding>("binding").tipButton
        assertTrue(confirm.text.toString() == "确认登录" && confirm.isShown && confirm.width > 0)
        confirm.performClick()

        waitFor { ShadowDialog.getShownDialogs().drop(before).firstOrNull { texts(it.window!!.decorView).contains("登录成功") } }
    }

    /** Unticked, the password page's 登录 asks for the agreement first; its 确定 ticks it and logs in. */
    @Test
    fun withTheAgreementUntickedThePasswordLogInAsksAndAgreeingLogsIn() {
        UserManager.getInstance().apply { preferences = RuntimeEnvironment.getApplication().getSharedPreferences("userData", 0); editor = preferences.edit() }
        val (login, page) = passwordPage()
        page.phoneNumber.setText(PHONE)
        page.passWd.setText("star1234")
        tapShown(page.tvLogin, "登录")
        (ShadowDialog.getLatestDialog() as CommonDialog).field<DialogConfirmBinding>("binding").tvSure.performClick()
        waitFor { login.isFinishing.takeIf { it } }
        assertTrue(page.agreementCheckBox.isChecked && AppUtils.isLoggedIn(login))
    }
}
