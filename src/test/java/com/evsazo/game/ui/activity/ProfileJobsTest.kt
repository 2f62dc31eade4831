/*
 * Drives the profile, social and account screens against the local backend server, signing in as
 * user 10001 before each test by writing a token and user record into UserManager. Each test
 * starts activities, taps real views, follows the started intents into the next screen, and checks
 * the outcome in the backend's store (follows, nickname, signature, password, phone, avatar) or in
 * the rendered views. Asynchronous work is awaited with waitFor, which keeps polling while its
 * block returns null, so takeIf turns a false condition into a wait. Private members are read by
 * reflection through field().
 */
package com.evsazo.game.ui.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.api.CommunityApi
import app.service.ServiceFactory
import app.share.ActionDialog
import app.share.UploadImgDialog
import app.ui.binding.InputDialogBinding
import app.ui.binding.NicknameEditBinding
import app.ui.binding.ProfileHeaderBinding
import app.ui.binding.SearchViewBinding
import app.ui.binding.TabPagerBinding
import app.ui.binding.VerificationCodeBinding
import app.ui.binding.VerifyCodeBinding
import app.util2.UserManager
import com.evsazo.game.R
import com.evsazo.game.greendao.UserInfo
import com.evsazo.game.message.IMManager
import com.evsazo.game.my.history.VisitorHistoryActivity
import com.evsazo.game.tools.verify.login.LoginState
import com.evsazo.game.ui.fragment.MyDataFragment
import com.evsazo.game.ui.fragment.VerifyCodeFragment
import com.evsazo.game.ui.fragment.VerifyPhoneFragment
import com.evsazo.game.ui.fragment.news.NewsDetailsActivity
import com.evsazo.game.ui.shop.OrderNewActivity
import com.evsazo.game.ui.steam.SteamUserInfoView
import com.evsazo.game.ui.steam.SteamViewModel
import com.evsazo.game.ui.widgets.BottomActionGroup
import com.evsazo.game.utils.AppUtils
import com.netease.nimlib.ImServer
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.auth.AuthService
import com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum
import com.yalantis.ucrop.UCropActivity
import databinding.ActivityUserCenterBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.net.URL
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import model.TextHolder
import org.greenrobot.eventbus.EventBus
import resource.Resource
import java.time.Duration
import testsupport.BackendJobTest

/** Another user's page, the follow list, history and favourites, the nickname and avatar on the Me tab, the login password, the bound phone and logout. */
@RunWith(RobolectricTestRunner::class)
class ProfileJobsTest : BackendJobTest() {

    // As the login keeps it (user 10001 of the stand-in); the singleton first takes this test's preferences.
    @Before
    fun signIn() = UserManager.getInstance().run {
        // The editor comes from the same preferences object, so the token and user info saved
        // below are read back from the same store.
        preferences = RuntimeEnvironment.getApplication().getSharedPreferences("userData", 0).also { editor = it.edit() }
        setAuthToken(server.store().tokenFor(10001))
        val user = server.store().user(10001)
        // avatarstr starts empty, so the avatar tests can tell when the Me tab has filled it in
        // from the backend.
        saveUserInfo(UserInfo().apply { uid = 10001; nickname = user.get("nickName").asString; mobile = user.get("mobile").asString; avatarstr = "" })
    }

    /**
     * texts() gives the window's strings as a list, so contains needs an exact match with one
     * whole string.
     */
    private fun Activity.shows(text: String) = texts(window.decorView).contains(text)

    @Test
    fun followingAUserFromTheirPageShowsThemInTheFollowList() {
        // User 10001, who is signed in, opens the page of user 10005.
        val page = Robolectric.buildActivity(UserCenterActivity::class.java, Intent().putExtra("user_id", 10005)).setup().get()
        val card = page.field<ActivityUserCenterBinding>("binding")
        // A non-empty first text field shows that the profile has loaded, so the follow tap acts
        // on a loaded page.
        waitFor { card.textOne.text.toString().ifEmpty { null } }
        card.followBg.performClick()
        // Succeeds once the backend records that 10001 follows 10005.
        waitFor { server.store().follows(10001, 10005).takeIf { it } }

        val list = Robolectric.buildActivity(FollowListActivity::class.java, Intent().putExtra("user_id", 10001)).setup().get()
        // The follow list of user 10001 must now show the nickname of the user just followed.
        waitFor { list.shows("像素猫").takeIf { it } }
    }

    @Test
    fun aUsersPageOpenedFromTheirChatShowsTheirBadges() {
        // as a chat's profile tap opens it (ChatExportImpl.toUserCenter): by the IM account only
        val page = Robolectric.buildActivity(UserCenterActivity::class.java, Intent().putExtra("session_id", "10005")).setup().get()
        // Only session_id is passed, so the page has to resolve the user from that account string.
        val card = page.field<ActivityUserCenterBinding>("binding")
        // The badge block counts as shown only when it is visible and its heading text is set.
        waitFor { card.consBadge.takeIf { it.isShown && card.textEight.text.toString() == "TA的徽章" } }
    }

    @Test
    fun aReadNewsItemIsInTodaysHistoryAndAFavouriteShowsWhenItWasCollected() {
        val read = "机甲纪元春季赛落幕，冠军队伍专访"
        // Opening the article is what records the browse.
        Robolectric.buildActivity(NewsDetailsActivity::class.java, Intent().putExtra("aid", 1002L)).setup()
        // Polls page 1 of the browse history, at 6 items a page, until the article's title
        // appears, so the history screen below opens with that entry present.
        waitFor { ServiceFactory.create(CommunityApi::class.java).getBrowseHistory(1, 6).blockingFirst().data?.content?.firstOrNull { it.title == read } }
        val me = meTab().layoutCenter
        // The Me tab starts its pages through the application, so started intents are read from
        // the application's shadow.
        val app = shadowOf(RuntimeEnvironment.getApplication())

        me.historyLayout.performClick()
        val history = Robolectric.buildActivity(VisitorHistoryActivity::class.java, app.nextStartedActivity).setup().get()
        val rows = waitFor { texts(history.window.decorView).takeIf { read in it } }
        // texts() keeps view order, so the string just before the title is its date-group heading.
        assertEquals("今天", rows[rows.indexOf(read) - 1])
        // A non-zero height shows that the tab bar is laid out.
        assertTrue(history.field<TabPagerBinding>("bind").tabLayout.height > 0) // its tabs show above the pages

        // 1001 is among the user's favourites from the start, collected when the stand-in started.
        me.collectionLayout.performClick()
        val favourites = Robolectric.buildActivity(CollectionActivity::class.java, app.nextStartedActivity).setup().get()
        val collected = waitFor { texts(favourites.window.decorView).takeIf { "星海远征公布2.0版本“群星之门”" in it } }
        // The string two places after the title is the relative collection time, expected as a
        // number followed by seconds or minutes ago.
        assertTrue(collected[collected.indexOf("星海远征公布2.0版本“群星之门”") + 2].matches(Regex("\\d+(秒|分钟)前")))
    }

    @Test
    fun newNicknameShowsOnTheMeTabAndAnEmptyOneIsNotSent() {
        val edit = Robolectric.buildActivity(EditNickActivity::class.java).setup().get()
        val bind = edit.field<NicknameEditBinding>("bind")
        val before = server.store().user(10001).get("nickName").asString

        // Two spaces only; a blank name must not be sent.
        bind.editNickname.setText("  ")
        bind.textLabel.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        // After 500 ms of looper time the backend still holds the old nickname.
        assertEquals(before, server.store().user(10001).get("nickName").asString)

        bind.editNickname.setText("星河")
        bind.textLabel.performClick()
        // The Me tab is opened only once the backend holds the new name, so the tab's load reads
        // that name.
        waitFor { server.store().user(10001).get("nickName").asString.takeIf { it == "星河" } }
        val me = meTab()
        assertEquals("星河", waitFor { me.textName.text.toString().takeIf { it == "星河" } })
    }

    @Test
    fun aSignatureOverTwentyCharactersIsNotSent() {
        val bind = Robolectric.buildActivity(EditSignActivity::class.java).setup().get().field<InputDialogBinding>("bind")
        val before = server.store().user(10001).get("signature").asString
        // 21 characters, ten and ten plus one, which is one over the limit the test names.
        bind.etSign.setText("一二三四五六七八九十一二三四五六七八九十一")
        bind.titleText.performClick()
        Thread.sleep(1000) // a request sent would have been answered by now
        assertEquals(before, server.store().user(10001).get("signature").asString)
    }

    @Test
    fun passwordIsSetFromSecurityWithTheCodeSentToTheBoundPhone() {
        val security = Robolectric.buildActivity(SecurityAndBindActivity::class.java).setup().get()
        security.findViewById<View>(R.id.security_password).performClick()
        // The password form is started by an intent, which is passed on so that the form gets its
        // extras.
        val started = shadowOf(security).nextStartedActivity
        val form = Robolectric.buildActivity(PasswordSetting::class.java, started).setup().get().bind
        form.getCode.performClick()
        // The code is taken from the backend's store for the bound phone, as the user would read
        // it from the message.
        val code = waitFor { server.store().smsCode("13800000001") }
        form.VerificationCode.setText(code)
        form.passWd.setText("newpass88")
        form.submit.performClick()

        // Success is checked through the password stored on the backend, not through the UI.
        waitFor { server.store().user(10001).get("password").asString.takeIf { it == "newpass88" } }
    }

    @Test
    fun theBoundPhoneIsChangedFromSecurityByTheCodesSentToTheOldAndNewPhones() {
        // 官方小编 (10004) changes phones, so the other tests keep 10001's.
        UserManager.getInstance().run {
            // Token and saved user switch to 10004 before the security page opens, so the page
            // shows that user's masked phone.
            setAuthToken(server.store().tokenFor(10004))
            saveUserInfo(UserInfo().apply { uid = 10004; nickname = "官方小编"; mobile = "13800000004"; avatarstr = "" })
        }
        val security = Robolectric.buildActivity(SecurityAndBindActivity::class.java).setup().get()
        // The phone row is found by its drawn text, which includes the masked number.
        tapControl(shown(security.window.decorView, "手机号 138****0004")!!)
        val old = Robolectric.buildActivity(VerifyOldPhoneActivity::class.java, shadowOf(security).nextStartedActivity).setup().get()
        val oldPage = old.field<VerifyCodeBinding>("binding")
        // The code input's first child is an EditText, and the full code is typed into it.
        tapControl(shown(oldPage.root, "获取验证码")!!)
        (oldPage.codeInput.getChildAt(0) as EditText).setText(waitFor { server.store().smsCode("13800000004") })

        // Entering the old phone's code starts the change page without a further tap; the started
        // intent is polled.
        val next = waitFor { shadowOf(old).nextStartedActivity }
        val change = Robolectric.buildActivity(ChangeCancelPhoneActivity::class.java, next).setup().get()
        // The new-phone form is a fragment, so its binding can be read only once its view exists.
        val newPage = waitFor { find(change.supportFragmentManager, VerifyPhoneFragment::class.java)?.takeIf { it.view != null } }.field<SearchViewBinding>("binding")
        newPage.searchEditText.setText("13900000044")
        Thread.sleep(500) // ClickThrottle drops a tap within 500 ms of the last (the old phone's 获取验证码)
        tapControl(shown(newPage.root, "获取验证码")!!)
        // Requesting a code for the new number moves the page on to the code fragment.
        val codePage = waitFor { find(change.supportFragmentManager, VerifyCodeFragment::class.java)?.takeIf { it.view != null } }.field<VerificationCodeBinding>("binding")
        (codePage.codeInput.getChildAt(0) as EditText).setText(waitFor { server.store().smsCode("13900000044") })

        // Success is checked through the mobile number stored for 10004 on the backend.
        waitFor { server.store().user(10004).get("mobile").asString.takeIf { it == "13900000044" } }
    }

    @Test
    fun logoutReturnsToTheGuestState() {
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        // This view opens an action dialog whose cancel slot holds the logout entry.
        settings.field<ProfileHeaderBinding>("binding").textView22.performClick()
        val logout = (ShadowDialog.getLatestDialog() as ActionDialog).binding.tvCancel
        assertEquals("退出登录", logout.text.toString())
        logout.performClick()

        // The app's login check and the UserManager flag both have to show the guest state.
        waitFor { (!AppUtils.isLoggedIn(settings)).takeIf { it } }
        assertFalse(UserManager.getInstance().isLoggedIn)
    }

    @Test
    fun aPictureChosenFromTheMeTabsAvatarIsCroppedStoredAsTheAvatarAndShown() {
        val picture = File(RuntimeEnvironment.getApplication().cacheDir, "head.png").apply {
            // A 32 by 32 PNG in the cache directory serves as the picture returned by the gallery
            // choice.
            outputStream().use { Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        val before = server.store().user(10001).get("avatar").asString
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // Read permission is granted, so choosing from the gallery is not stopped by a permission
        // request.
        app.grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        val me = meTab()
        waitFor { UserManager.getInstance().userInfo.avatarbig?.ifEmpty { null } } // the Me tab has the user's avatar
        // Drains earlier started intents, so the next one read is the preview page opened by the
        // avatar tap.
        while (app.nextStartedActivity != null) Unit
        tapControl(me.imageArrow)
        val preview = Robolectric.buildActivity(PreviewHeadActivity::class.java, app.nextStartedActivity).setup().get()
        tapControl(shown(preview.window.decorView, "修改头像")!!)
        val sheet = waitFor { preview.supportFragmentManager.findFragmentByTag("UploadImgDialog") as? UploadImgDialog }
        tapControl(waitFor { shown(sheet.binding.root, "从相册选择") })
        // The system picker answers with the picture; the crop screen hands it back cropped.
        val pick = shadowOf(preview).nextStartedActivityForResult
        // Feeds the picker's result back to the preview page, which then starts the crop screen
        // for a result.
        shadowOf(preview).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        val crop = shadowOf(preview).nextStartedActivityForResult
        val cropper = Robolectric.buildActivity(UCropActivity::class.java, crop.intent).setup().get()
        // The crop screen really runs, and its own result code and intent go back to the preview
        // page, which leads to the upload.
        shadowOf(preview).receiveResult(crop.intent, shadowOf(cropper).resultCode, shadowOf(cropper).resultIntent)

        // The new avatar is the stored value once it differs from the value before the change.
        val avatar = waitFor { server.store().user(10001).get("avatar").asString.takeIf { it != before } }
        val again = meTab().imageArrow
        // A freshly opened Me tab must carry a Glide request on its avatar view whose model is the
        // new avatar.
        waitFor { again.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag)?.takeIf { "[model=$avatar," in it.toString() } }
    }

    /** With IM logged in, the avatar the Me tab loads and a nickname edited after reach the IM profile. */
    @Test
    fun theAvatarTheMeTabLoadsAndAnEditedNicknameReachTheImProfile() {
        // Logs into IM first, so profile changes have a session to sync through.
        IMManager.login("10001", "im10001")
        meTab()
        val avatar = waitFor { UserManager.getInstance().userInfo.avatarstr?.ifEmpty { null } }
        // Polls the IM profile until its avatar equals the one the Me tab loaded.
        waitFor { ImServer.userInfo("10001")[UserInfoFieldEnum.AVATAR]?.takeIf { it == avatar } }
        val bind = Robolectric.buildActivity(EditNickActivity::class.java).setup().get().field<NicknameEditBinding>("bind")
        bind.editNickname.setText("云游")
        bind.textLabel.performClick()
        waitFor { ImServer.userInfo("10001")[UserInfoFieldEnum.Name]?.takeIf { it == "云游" } }
        // Logs IM out, so later tests start without an IM session.
        NIMClient.getService(AuthService::class.java).logout()
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // words measured as drawn
    fun theMeTabsSteamCardShowsTheWholeNameTotalsAndPrivacyWord() {
        // 攻略君 (10003) binds a Steam account as the bind page does: the stand-in's Steam login binds a free one.
        UserManager.getInstance().run {
            setAuthToken(server.store().tokenFor(10003))
            saveUserInfo(UserInfo().apply { uid = 10003; nickname = "攻略君"; avatarstr = "" })
        }
        // The cast throws unless the result is Success. Reading the returned URL's text performs
        // the login request before the Me tab loads.
        URL(runBlocking { (SteamViewModel().getSteamLoginAdd(0).first() as Resource.Success).data }).readText()
        val card = meTab().steamContainer.first(SteamUserInfoView::class.java)!!
        // Collects the card's direct TextView children, waiting until each has text and a width.
        val words = waitFor { (0 until card.childCount).mapNotNull { card.getChildAt(it) as? TextView }.takeIf { it.all { w -> w.text.isNotEmpty() && w.width > 0 } } }
        assertEquals("隐私设置", words.last().text.toString())
        // Each label's measured text has to fit its width minus padding, so no word is cut off.
        // The message on failure is the label itself.
        for (w in words) assertTrue(w.text.toString(), w.paint.measureText(w.text.toString()) <= w.width - w.totalPaddingLeft - w.totalPaddingRight)
    }

    @Test
    fun theMeTabsFavouritesHistoryOrdersAndSettingsAreDrawnAndOpenTheirPages() {
        val me = meTab()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // Drains earlier intents, so each tap below is matched with the page it starts.
        while (app.nextStartedActivity != null) Unit
        // Each entry is tapped by its drawn text and must start its own page next.
        for ((word, page) in listOf("我的收藏" to CollectionActivity::class.java, "浏览历史" to VisitorHistoryActivity::class.java, "我的订单" to OrderNewActivity::class.java)) {
            tapControl(shown(me.root, word)!!)
            assertEquals(page.name, app.nextStartedActivity.component?.className)
        }
        // The settings icon must have a drawable, so that it is actually drawn.
        assertTrue(me.ivSetting.drawable != null)
        tapControl(me.ivSetting)
        assertEquals(SettingActivity::class.java.name, app.nextStartedActivity.component?.className)
    }

    /** The avatar's photo-source sheet, open when the preview is recreated (a rotation), is closed on the new page, not a crash. */
    @Test
    fun theAvatarsPhotoSourceSheetOpenAcrossARecreationCloses() {
        val controller = Robolectric.buildActivity(PreviewHeadActivity::class.java, Intent().putExtra("img", "")).setup()
        tapControl(shown(controller.get().window.decorView, "修改头像")!!)
        waitFor { controller.get().supportFragmentManager.findFragmentByTag("UploadImgDialog") }
        // recreate() destroys and rebuilds the activity as a rotation does; the rebuilt fragment
        // manager must no longer hold the sheet.
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(null, controller.get().supportFragmentManager.findFragmentByTag("UploadImgDialog"))
    }

    /** A badge's sheet, opened on a page by its event and open when the page is recreated (a rotation), is closed on the new page, not a crash. */
    @Test
    fun aBadgeSheetOpenAcrossARecreationCloses() {
        val controller = Robolectric.buildActivity(PreviewHeadActivity::class.java, Intent().putExtra("img", "")).setup()
        // Posting this JSON on the default EventBus opens the badge sheet on the page that
        // subscribes to it.
        EventBus.getDefault().post(TextHolder("""{"data":{"img":"","desc":"实名玩家","params":[],"router":1}}"""))
        // Waits until the sheet has a view, that is, until it is really shown.
        waitFor { controller.get().supportFragmentManager.findFragmentByTag("badge")?.view }
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(null, controller.get().supportFragmentManager.findFragmentByTag("badge"))
    }

    /** The Me tab shown again and again keeps one unread-count listener, and none once its page is closed. */
    @Test
    fun theMeTabShownAgainKeepsOneUnreadListenerAndNoneOnceClosed() {
        // Reflection gives IMManager's own list object, so sizes read later reflect what is added
        // and removed.
        val listeners = IMManager.field<List<*>>("unreadListeners")
        // Counts are compared with this baseline, because other pages may already have registered
        // listeners.
        val before = listeners.size
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        meTab(controller)
        val bar = controller.get().findViewById<BottomActionGroup>(R.id.bottom_action_group)
        // Switching Home then Me twice shows the Me tab again; overall the count may rise by only
        // one.
        repeat(2) {
            bar.getChildAt(0).performClick()
            bar.getChildAt(4).performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(before + 1, listeners.size)
        controller.pause().stop().destroy()
        // Destroying the page must take its listener off again.
        assertEquals(before, listeners.size)
    }

    /** A login while the Me tab is open sets its pager up again: the page then holds only the new pager's two pages. */
    @Test
    fun aLoginWhileTheMeTabIsOpenLeavesOnlyTheNewPagersPages() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        meTab(controller)
        val me = controller.get().supportFragmentManager.fragments.first { it is MyDataFragment }
        // Before login the Me fragment holds two child pages.
        waitFor { me.childFragmentManager.fragments.takeIf { it.size == 2 } }
        UserManager.getInstance().setLoginState(LoginState.LOGIN)
        // Setting LOGIN rebuilds the pager; the wait ends once the new list has two pages and both
        // are added.
        val pages = waitFor { me.field<List<Fragment>>("fragments").takeIf { it.size == 2 && it.all { page -> page.isAdded } } }
        // The child fragment manager must hold exactly the new pages, none left over from the
        // first pager.
        assertEquals(pages, me.childFragmentManager.fragments)
    }
}
