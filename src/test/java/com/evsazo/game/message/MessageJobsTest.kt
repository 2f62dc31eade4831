/*
 * Drives the message features end to end against the test backend: one-to-one IM text chat, the
 * message centre's notice sessions (likes, collects, replies, offers), blind-box exchanges and
 * their orders, and the AI assistant chat with its streamed answers. Each test switches identity
 * with signIn or setAuthToken for the HTTP API, and with imLogin for IM. Because of that, a
 * message must be sent under one account before the test logs in as the one that reads it. Pages
 * are built with Robolectric and reached through their private binding fields, and waitFor polls
 * until a view, row or value turns up. Orders, tokens and exchanges kept by server.store() carry
 * across every identity switch within a test.
 */
package com.evsazo.game.message

import android.content.ClipboardManager
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import app.ui.binding.NameListBinding
import app.ui.binding.TabbedViewPagerBinding
import app.ui.binding.TitledListBinding2
import com.evsazo.game.api.beans.JsonReqBuilder
import com.evsazo.game.R
import android.view.View
import app.tabs.TabsFragment
import com.evsazo.game.ui.activity.CommunityActivity
import com.evsazo.game.ui.activity.MainActivity
import com.evsazo.game.ui.widgets.BottomActionGroup
import com.evsazo.game.ui.shop.OrderNewActivity
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.yunxin.kit.chatkit.ui.databinding.ActivityPacketPickBinding
import com.netease.yunxin.kit.chatkit.ui.normal.PacketPickedActivity
import com.netease.yunxin.kit.chatkit.ui.normal.page.PacketExchangeDialogFragment
import org.robolectric.RuntimeEnvironment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.chat.binder.AssistantReplyBinder
import app.ui.binding.ChatPanelBinding
import app.ui.binding.HotGamesListBinding
import app.ui.binding.SearchInputBinding
import app.ui.binding.SearchListBinding
import app.util2.UserManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.evsazo.game.busibase.bean.OrderBean
import com.evsazo.game.busibase.constant.Constants
import com.evsazo.game.busibase.pop.http.body.LikeArticleReq
import com.evsazo.game.message.chat.ChatActivity
import com.evsazo.game.message.chat.ChatAdapter
import com.evsazo.game.message.chat.ChatType
import com.evsazo.game.message.constant.ChatConstants
import com.evsazo.game.message.conversation.MessageExtActivity
import com.evsazo.game.ui.liaoliao.chat.BinderChatSection
import com.evsazo.game.ui.liaoliao.chat.fragment.ChatFragment
import com.evsazo.game.ui.shop.OrderPacketListFragment
import com.evsazo.game.ui.dialog.PacketExchangeCDKeyDialogFragment
import com.evsazo.game.ui.shop.OrderPacketType
import com.evsazo.game.utils.AppRepository
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.auth.AuthService
import com.netease.yunxin.kit.chatkit.ui.page.viewmodel.ChatPacketViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.withTimeout
import com.evsazo.game.ext.SseEvent
import com.evsazo.game.ext.requestStream
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import recycler.BinderAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.netease.yunxin.kit.conversationkit.ui.databinding.ConversationFragmentBinding
import resource.Resource
import testsupport.BackendJobTest

/** Messages and the 1:1 IM chat, a blind-box exchange, the AI assistant chat. */
@RunWith(RobolectricTestRunner::class)
class MessageJobsTest : BackendJobTest() {

    /** The IM account the backend hands user [id] (accid = user id, token "im" + id). */
    private fun imLogin(id: Long) {
        // Logging out first drops whichever account an earlier imLogin in the same test left
        // behind, so every send after this goes out as [id].
        NIMClient.getService(AuthService::class.java).logout()
        IMManager.login(id.toString(), "im$id")
        // isLoggedIn gives a Boolean, and takeIf turns false into null so waitFor keeps polling
        // until the login has completed; sends that follow right away depend on this.
        waitFor { IMManager.isLoggedIn().takeIf { it } }
    }

    /**
     * Setup runs ChatActivity through create, start and resume with the target id under
     * ChatConstants' key. The reflected binding exposes edtInput, emptyText (the send control) and
     * list.
     */
    private fun chatWith(id: Long): SearchListBinding = Robolectric.buildActivity(
        ChatActivity::class.java, Intent().putExtra(ChatConstants.getTargetIdKey(), id)
    ).setup().get().field("binding")

    /** The chat's rows as its adapter hands them to its providers. */
    private fun SearchListBinding.rows() = (list.adapter as ChatAdapter).data.map { it.data!! }

    /** Taps [session] in the message centre and opens the page it starts. */
    private fun openSession(centre: MessageExtActivity, session: String): Intent {
        // The conversation kit puts its session list as the first child of conversationView, and
        // this cast relies on that layout.
        val sessions = centre.field<ConversationFragmentBinding>("binding").conversationView.getChildAt(0) as RecyclerView
        // Waiting for the row, rather than reading once, still finds a session whose message
        // reaches the centre after it has opened.
        waitFor { (0 until sessions.childCount).map { sessions.getChildAt(it) }.firstOrNull { session in texts(it) } }.performClick()
        // The click does not launch anything under Robolectric; the intent is only recorded, so
        // callers build the next activity from it.
        return shadowOf(centre).nextStartedActivity
    }

    /** Signs in and opens the AI chat as a user does: the Community tab, then its 聊聊 tab. */
    private fun openAiChat(): ChatFragment {
        signIn(10001, "小星")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The bottom bar's second child is taken as the Community entry. It is waited for because
        // the bar may add its children after setup.
        main.findViewById<BottomActionGroup>(R.id.bottom_action_group).let { bar -> waitFor { bar.getChildAt(1) }.performClick() }
        // Each ?. step yields null until the TabsFragment has a view and its tab layout holds at
        // least one tab, so waitFor retries the whole chain.
        val tabs = waitFor { find(main.supportFragmentManager, TabsFragment::class.java)?.takeIf { it.view != null }?.getBinding()?.tabLayout?.takeIf { it.tabCount > 0 } }
        (tabs.getTitleView((0 until tabs.tabCount).first { tabs.getTitleView(it).text == "聊聊" }).parent as View).performClick()
        // isShown demands the fragment's view is actually visible, not merely attached, so the
        // fragment returned is the 聊聊 page on screen.
        return waitFor { find(main.supportFragmentManager, ChatFragment::class.java)?.takeIf { it.view?.isShown == true } }
    }

    /**
     * Puts [fragment] into a bare FragmentActivity so it can be tested without the app's
     * navigation.
     */
    private fun host(fragment: Fragment): Fragment {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // commitNow attaches the fragment synchronously, so its view and binding fields exist as
        // soon as this returns.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    @Test
    fun aTextSentInAChatShowsInTheHistoryAndInTheOtherAccountsSessionList() {
        imLogin(10001)
        chatWith(10002).run {
            // The input spans its row, where the user types.
            assertEquals((edtInput.parent as View).width, waitFor { edtInput.takeIf { it.width > 0 } }.width)
            edtInput.setText("周末一起开黑吗")
            // emptyText serves as the send button; a later test taps it by its 发送 label.
            emptyText.performClick()
        }
        // loadMessages reads the logged-in account's history with 10002, up to 20 messages; the
        // text just sent should be the last of them.
        val history = ConversationViewModel().apply { loadMessages("10002", 20) }
        assertEquals("周末一起开黑吗", waitFor { history.getMessages().value?.lastOrNull() }.content)

        imLogin(10002)
        val centre = Robolectric.buildActivity(MessageExtActivity::class.java).setup().get()
        val row = waitFor { texts(centre.window.decorView).takeIf { "周末一起开黑吗" in it } }
        // The recipient's session row must carry the sender's id and a separate "1" among its
        // texts.
        assertTrue("10001" in row && "1" in row)

        // Tapping the session opens the chat with 10001: its message on the left, a reply on the right with today's time.
        val chat = openSession(centre, "周末一起开黑吗")
        // The recorded intent must point at ChatActivity before the test builds that activity from
        // it.
        assertEquals(ChatActivity::class.java.name, chat.component?.className)
        val page = Robolectric.buildActivity(ChatActivity::class.java, chat).setup().get().field<SearchListBinding>("binding")
        // ChatAdapter rows mark messages from the other account as TXT_LEFT and the reader's own
        // messages as TXT_RIGHT.
        waitFor { page.rows().firstOrNull { it.message == "周末一起开黑吗" && it.chatType == ChatType.TXT_LEFT } }
        page.run {
            edtInput.setText("好啊")
            emptyText.performClick()
        }
        // A messageTime within 60 000 ms of now counts as today's time. For example, a reply
        // stamped 2 s ago passes.
        page.rows().last().run { assertTrue(chatType == ChatType.TXT_RIGHT && message == "好啊" && System.currentTimeMillis() - messageTime < 60_000) }
        val reply = ConversationViewModel().apply { loadMessages("10001", 20) }
        // The reply must also reach the IM store: 10001's history as seen from 10002 holds it.
        waitFor { reply.getMessages().value?.firstOrNull { it.content == "好啊" } }

        // What 10001 sends while the chat is open shows on the left.
        imLogin(10001)
        // The arguments are target, text, then success and error callbacks. The page built while
        // logged in as 10002 stays open across both logins.
        IMManager.sendTextMessage(10002, "九点上线", {}, {})
        imLogin(10002)
        // Only after 10002 logs in again does the open page receive the message, which must arrive
        // as its new last row on the left.
        waitFor { page.rows().lastOrNull()?.takeIf { it.message == "九点上线" && it.chatType == ChatType.TXT_LEFT } }
    }

    /** A chat of 15 messages ends at its last one above the input and 发送, which sends. */
    @Test
    fun aLongChatShowsItsLastMessageAboveTheInputThatSends() {
        imLogin(10001)
        val sent = java.util.concurrent.atomic.AtomicInteger()
        // Sends finish asynchronously, so the AtomicInteger counts success callbacks and the chat
        // opens only once all 15 are stored.
        repeat(15) { IMManager.sendTextMessage(10004, "第${it + 1}局打得不错", { sent.incrementAndGet() }, {}) }
        waitFor { sent.get().takeIf { it == 15 } }
        chatWith(10004).run {
            // A view counts as in the window if it is shown and its top and bottom both fall
            // inside the root height. The check requires the last message, the input and the send
            // control to fit together.
            fun inWindow(v: View) = IntArray(2).also { v.getLocationInWindow(it) }.let { v.isShown && it[1] >= 0 && it[1] + v.height <= root.rootView.height }
            assertTrue(inWindow(waitFor { shown(list, "第15局打得不错") }) && inWindow(edtInput) && inWindow(emptyText))
            edtInput.setText("明天继续")
            tapShown(emptyText, "发送")
        }
        // The history holds 16 messages by now, so the new one is searched for anywhere in it
        // rather than taken as the last.
        val history = ConversationViewModel().apply { loadMessages("10004", 20) }
        waitFor { history.getMessages().value?.firstOrNull { it.content == "明天继续" } }
    }

    @Test
    fun theLikesSessionListsLikesOfMyPostAndTheCollectsSessionItsCollects() {
        // 10002 likes and 10005 collects 10001's moment 2003; the like and collect notice accounts write to 10001.
        val api = AppRepository.getInstance().newsApi
        UserManager.getInstance().setAuthToken(server.store().tokenFor(10002))
        // The like and the collect go through the API client with each actor's own token, so the
        // server records them as coming from 10002 and 10005.
        api.addLike(LikeArticleReq(2003, 0)).blockingFirst()
        UserManager.getInstance().setAuthToken(server.store().tokenFor(10005))
        api.addCollect(LikeArticleReq(2003, 0)).blockingFirst()
        // Each notice account logs in under its own id and sends that id as text to 10001. That
        // text is what openSession later finds the session by.
        for (notice in listOf(Constants.ID_LIKE, Constants.ID_COLLECT)) {
            imLogin(notice.toLong())
            IMManager.sendTextMessage(10001, notice, {}, {})
        }
        imLogin(10001)
        // The token goes back to 10001 so the list pages load 10001's notices rather than the last
        // actor's.
        UserManager.getInstance().setAuthToken(server.store().tokenFor(10001))
        val centre = Robolectric.buildActivity(MessageExtActivity::class.java).setup().get()
        // Opens the session's page and waits until [who] appears, then returns all its texts for
        // the checks below.
        fun listed(session: String, who: String) = Robolectric.buildActivity(CollectSingleListActivity::class.java, openSession(centre, session))
            .setup().get().let { page -> waitFor { texts(page.window.decorView).takeIf { who in it } } }
        // Each row tells how long ago it was marked.
        assertTrue(listed(Constants.ID_LIKE, "游侠阿木").let { "像素猫" !in it && it.any { t -> t.endsWith("秒前") } })
        // The collects list shows the collector and never the liker.
        assertTrue("游侠阿木" !in listed(Constants.ID_COLLECT, "像素猫"))
    }

    @Test
    fun theRepliesSessionTellsWhenEachReplyToMeWasWritten() {
        // 10005 replies to 10001's moment 2003 now; 10003's comment on it dates from 2025-05-30.
        UserManager.getInstance().setAuthToken(server.store().tokenFor(10005))
        // JsonReqBuilder builds the reply body from momentId and content, and it is posted as
        // 10005.
        AppRepository.getInstance().communityApi.addMomentReply(JsonReqBuilder().withParam("momentId", "2003").withParam("content", "这招我也试试").build()).blockingFirst()
        // ID_REPLEY is the constant's own spelling; the session is opened by the same text.
        imLogin(Constants.ID_REPLEY.toLong())
        IMManager.sendTextMessage(10001, Constants.ID_REPLEY, {}, {})
        imLogin(10001)
        UserManager.getInstance().setAuthToken(server.store().tokenFor(10001))
        val centre = Robolectric.buildActivity(MessageExtActivity::class.java).setup().get()
        val replies = Robolectric.buildActivity(ReplyMeListActivity::class.java, openSession(centre, Constants.ID_REPLEY)).setup().get()
        val rows = replies.field<TitledListBinding2>("binding").recyclerView
        // Returns the texts of the first laid-out row containing [reply], waiting until such a row
        // exists.
        fun row(reply: String) = waitFor { (0 until rows.childCount).map { texts(rows.getChildAt(it)) }.firstOrNull { reply in it } }
        // The fresh reply reads as whole seconds ago, for example "12秒前", while the older comment
        // keeps its date.
        assertTrue(row("这招我也试试").any { Regex("\\d+秒前").matches(it) })
        assertTrue("2025-05-30" in row("狙击型有点强，其他还好"))
    }

    /** Two messages a moment apart: the time shows above the first and not again above the second. */
    @Test
    fun aChatShowsTheTimeAboveItsFirstMessageAndNotAboveOneAMomentLater() {
        imLogin(10001)
        val sent = java.util.concurrent.atomic.AtomicInteger()
        // Sending the two back to back puts the second within a moment of the first.
        for (text in listOf("在吗", "来一局")) IMManager.sendTextMessage(10003, text, { sent.incrementAndGet() }, {})
        waitFor { sent.get().takeIf { it == 2 } }
        chatWith(10003).run {
            waitFor { list.takeIf { it.childCount == 2 } }
            // Only the first row shows its tv_time; the second, sent moments later, has it hidden.
            assertEquals(listOf(true, false), (0 until 2).map { list.getChildAt(it).findViewById<View>(R.id.tv_time).isShown })
        }
    }

    @Test
    fun anEmptyMessageIsRefused() {
        imLogin(10001)
        chatWith(10002).run {
            // A text of spaces only must count as empty.
            edtInput.setText("   ")
            emptyText.performClick()
        }
        val toast = waitFor { ShadowToast.getLatestToast() }
        assertTrue("发送内容不能为空" in texts(toast.view!!))
        val history = ConversationViewModel().apply { loadMessages("10002", 20) }
        // The main looper is idled so the history load settles before the check. waitFor cannot be
        // used here because the expected result is that nothing blank arrives.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(history.getMessages().value.orEmpty().none { it.content.isNullOrBlank() })
    }

    @Test
    fun aStartedExchangeShowsInTheBlindBoxOrders() {
        UserManager.getInstance().setAuthToken(server.store().tokenFor(10001))
        // A paid order for 10001 gives it a box to offer in the exchange.
        val orderNo = server.store().placePaidOrder(10001, 50041, 1)
        val vm = ChatPacketViewModel()
        runBlocking {
            // Each Resource result is cast to Success, so any other outcome fails the test with a
            // ClassCastException. Every box listed is then picked into the new exchange.
            val exchange = (vm.startPacketExchange(10002).first() as Resource.Success).data!!
            val boxes = (vm.getPacketList(null).first() as Resource.Success).data!!
            vm.pickedPacket(ArrayList(boxes), exchange.id!!).first()
        }
        // The EXCHANGE type makes the list fragment show exchange orders.
        val list = host(OrderPacketListFragment.newInstance(OrderPacketType.EXCHANGE.type))
        val rows = list.field<HotGamesListBinding>("mViewBinding").recyclerView
        // Waits until the adapter holds at least one OrderBean, since the list loads after the
        // fragment is attached.
        val shown = waitFor { (rows.adapter as? BaseQuickAdapter<*, *>)?.data?.filterIsInstance<OrderBean>()?.takeIf { it.isNotEmpty() } }
        assertTrue(shown.any { it.orderNo == orderNo })
    }

    @Test
    fun theOffersSessionListsTheDealsOfFollowedGamesAndAGameOpensItsPage() {
        signIn(10002, "游侠阿木") // follows 星海远征 and 像素农场, both sold below their price
        imLogin(50009) // the offers account
        // The notice is sent through the raw NIM MsgService as a P2P text rather than through
        // IMManager.
        NIMClient.getService(MsgService::class.java).sendMessage(MessageBuilder.createTextMessage("10002", SessionTypeEnum.P2P, "关注的游戏特惠中"), false)
        imLogin(10002)
        val centre = Robolectric.buildActivity(MessageExtActivity::class.java).setup().get()
        val sessions = centre.field<ConversationFragmentBinding>("binding").conversationView.getChildAt(0) as RecyclerView
        waitFor { (0 until sessions.childCount).map { sessions.getChildAt(it) }.firstOrNull { "关注的游戏特惠中" in texts(it) } }.performClick()
        // The offers page is built from the intent recorded when the session was tapped.
        val offers = Robolectric.buildActivity(GamePreferenceActivity::class.java, shadowOf(centre).nextStartedActivity).setup().get()
        val notices = offers.field<NameListBinding>("mViewBinding").recyclerView
        waitFor { texts(notices).takeIf { "星海远征" in it && "像素农场" in it } }
        // Each notice tells how long ago it was sent (the follows it comes from date from the stand-in's start).
        for (i in 0 until notices.childCount) assertTrue(Regex("\\d+(秒|分钟)前").matches(notices.getChildAt(i).findViewById<TextView>(R.id.tv_send_time).text))
        // Taps the first game inside the first notice's nested list, which must start
        // CommunityActivity.
        notices.getChildAt(0).findViewById<RecyclerView>(R.id.recycler_view).getChildAt(0).performClick()
        assertEquals(CommunityActivity::class.java.name, waitFor { shadowOf(offers).nextStartedActivity }.component?.className)
    }

    @Test
    fun theExchangeDialogShowsBothSidesBoxesAndItsPickerAddsMine() {
        signIn(10002, "游侠阿木")
        server.store().placePaidOrder(10002, 50041, 1)
        val vm = ChatPacketViewModel()
        // 10002 starts the exchange and picks all its boxes; only the exchange id is kept for
        // 10001's dialog.
        val exchange = runBlocking {
            val x = (vm.startPacketExchange(10001).first() as Resource.Success).data!!
            vm.pickedPacket(ArrayList((vm.getPacketList(null).first() as Resource.Success).data!!), x.id!!).first()
            x.id!!
        }
        signIn(10001, "小星")
        // Two paid orders give 10001 two boxes, which the picker must list.
        repeat(2) { server.store().placePaidOrder(10001, 50041, 1) }
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The dialog reads the exchange to show from its "id" argument.
        val dialog = PacketExchangeDialogFragment().apply { arguments = bundleOf("id" to exchange) }
        dialog.show(host.supportFragmentManager, "exchange")
        val boxes = waitFor { dialog.mViewBinding.rvRival.getChildAt(0) }
        // The other side's box is named with the 福袋· prefix.
        assertTrue(texts(boxes).any { it.startsWith("福袋·") })

        // The add slot opens the picker: it lists my two boxes, and the one picked joins my side.
        dialog.mViewBinding.addLayout.performClick()
        // Robolectric does not carry results between activities. The picker is therefore built
        // from the recorded intent, and its result code and intent are handed back to the host,
        // where the dialog sees the pick.
        val pick = waitFor { shadowOf(host).nextStartedActivityForResult }
        val picker = Robolectric.buildActivity(PacketPickedActivity::class.java, pick.intent).setup().get()
        val bind = picker.field<ActivityPacketPickBinding>("binding")
        // The first of at least two boxes is picked, and tvPicked confirms the choice.
        waitFor { bind.rvPacket.takeIf { it.childCount >= 2 } }.getChildAt(0).performClick()
        bind.tvPicked.performClick()
        shadowOf(host).receiveResult(pick.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        waitFor { dialog.mViewBinding.rvMine.getChildAt(0) }
        // The count in parentheses matches the boxes on my side: one pick gives "我的福袋(1)".
        assertEquals("我的福袋(1)", dialog.mViewBinding.tvMinePacket.text.toString())
    }

    /** The backend adds each pick to my side, so a second pick shows both boxes and counts them both. */
    @Test
    fun aSecondPickInTheExchangeDialogJoinsTheFirstAndTheCountShowsBoth() {
        signIn(10003, "攻略君") // a pair of its own: the other exchange tests would meet this open exchange
        repeat(2) { server.store().placePaidOrder(10003, 50041, 1) }
        // The exchange with 10004 starts empty, so both picks below come from the dialog.
        val exchange = runBlocking { (ChatPacketViewModel().startPacketExchange(10004).first() as Resource.Success).data!!.id!! }
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val dialog = PacketExchangeDialogFragment().apply { arguments = bundleOf("id" to exchange) }
        dialog.show(host.supportFragmentManager, "exchange")
        repeat(2) { round ->
            // The add slot listens once the exchange has loaded and lets one tap through each 300 ms: tap until the picker opens.
            val pick = waitFor { dialog.mViewBinding.addLayout.performClick(); shadowOf(host).nextStartedActivityForResult }
            val picker = Robolectric.buildActivity(PacketPickedActivity::class.java, pick.intent).setup().get()
            val bind = picker.field<ActivityPacketPickBinding>("binding")
            waitFor { bind.rvPacket.getChildAt(0) }.performClick()
            bind.tvPicked.performClick()
            shadowOf(host).receiveResult(pick.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
            // The round index sets the expected count: one box after round 0 and two after round
            // 1.
            waitFor { Unit.takeIf { dialog.mViewBinding.rvMine.childCount == round + 1 } }
        }
        assertEquals("我的福袋(2)", dialog.mViewBinding.tvMinePacket.text.toString())
    }

    /** Once both sides confirm, the exchange dialog's 查看订单 opens the blind-box orders; the box received there shows its key, which copies with the exchange number, and the key's dialog closes by its icon. */
    @Test
    fun aDoneExchangesSeeOrderOpensTheBoxesWhoseReceivedKeyCopiesAndCloses() {
        val vm = ChatPacketViewModel()
        // pickMine picks every box the signed-in user has into [exchange].
        fun pickMine(exchange: Long) = runBlocking { vm.pickedPacket(ArrayList((vm.getPacketList(null).first() as Resource.Success).data!!), exchange).first() }
        signIn(10002, "游侠阿木")
        server.store().placePaidOrder(10002, 50041, 1)
        val exchange = runBlocking { (vm.startPacketExchange(10001).first() as Resource.Success).data!!.id!! }
        pickMine(exchange)
        signIn(10001, "小星")
        server.store().placePaidOrder(10001, 50041, 1)
        pickMine(exchange)
        signIn(10002, "游侠阿木")
        // first { it is Success } skips any earlier emissions, so 10002's confirmation has
        // finished before 10001 signs in.
        runBlocking { vm.doPacketExchange(exchange.toString()).first { it is Resource.Success } }
        signIn(10001, "小星")
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val dialog = PacketExchangeDialogFragment().apply { arguments = bundleOf("id" to exchange) }
        dialog.show(host.supportFragmentManager, "exchange")
        // The confirm control is tapped only once the rival's boxes are shown, that is, once the
        // exchange has loaded.
        tapControl(waitFor { dialog.mViewBinding.tvExchange.takeIf { it.isShown && dialog.mViewBinding.rvRival.childCount > 0 } })
        tapShown(waitFor { dialog.mViewBinding.tvSeeOrder.takeIf { it.isShown } }, "查看订单")
        val orders = Robolectric.buildActivity(OrderNewActivity::class.java, waitFor { shadowOf(host).nextStartedActivity }).setup().get()
        // OrderNewActivity nests its lists in child fragments. The resumed OrderPacketListFragment
        // is taken as the tab on screen.
        val list = waitFor { orders.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<OrderPacketListFragment>().firstOrNull { it.isResumed } }
        tapShown(waitFor { list.field<HotGamesListBinding>("mViewBinding").recyclerView.getChildAt(0) }.findViewById(R.id.tv_check), "查看激活码")
        // Exchange orders open their key under this tag; the plain order test below looks for a
        // different tag.
        val key = waitFor { list.childFragmentManager.findFragmentByTag("PacketExchangeCdkeyDialogFragment") as? PacketExchangeCDKeyDialogFragment }
        // A non-empty labelNine means the key has loaded.
        val panel = waitFor { key.mViewBinding.takeIf { it.labelNine.text.isNotEmpty() } }
        val clip = RuntimeEnvironment.getApplication().getSystemService(ClipboardManager::class.java)
        // copied polls the clipboard until its first item equals the word's text.
        fun copied(word: TextView) = waitFor { Unit.takeIf { clip.primaryClip?.getItemAt(0)?.text?.toString() == word.text.toString() } }
        // Tapping cpLayout copies the key, and tvExchangeNoCp copies the exchange number.
        tapControl(panel.cpLayout)
        copied(panel.labelNine) // the key
        tapShown(panel.tvExchangeNoCp, "复制单号")
        copied(panel.labelFour) // the exchange number
        // 40 dp is converted to pixels by density: at density 3 the close icon must be at least
        // 120 px each way.
        assertTrue(minOf(panel.ivClose.width, panel.ivClose.height) >= 40 * host.resources.displayMetrics.density)
        tapControl(panel.ivClose)
        // A null view means the key dialog has been dismissed.
        waitFor { Unit.takeIf { key.view == null } }
    }

    @Test
    fun aBlindBoxOrdersKeyButtonOpensTheKeyDialog() {
        signIn(10001, "小星")
        repeat(2) { server.store().placePaidOrder(10001, 50041, 1) }
        // orderLayout starts OrderNewActivity through the application, so the intent is recorded
        // on the application's shadow.
        meTab().layoutCenter.orderLayout.performClick()
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val orders = Robolectric.buildActivity(OrderNewActivity::class.java, started).setup().get()
        // Index 1 selects the 福袋订单 page, whose list fragment then resumes.
        orders.field<TabbedViewPagerBinding>("mViewBinding").viewPager.currentItem = 1 // 福袋订单
        val list = waitFor { orders.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<OrderPacketListFragment>().firstOrNull { it.isResumed } }
        val rows = list.field<HotGamesListBinding>("mViewBinding").recyclerView
        val key = waitFor { rows.getChildAt(0) }.findViewById<TextView>(R.id.tv_check)
        assertEquals("查看激活码", key.text.toString())
        key.performClick()
        // For placed orders the key opens under the PacketSeeCdkeyDialogFragment tag.
        waitFor { list.childFragmentManager.findFragmentByTag("PacketSeeCdkeyDialogFragment") }
    }

    @Test
    fun anAiQuestionShowsTheStreamedAnswer() {
        UserManager.getInstance().setAuthToken(server.store().tokenFor(10001))
        // The token is set before hosting, so the fragment's requests go out as 10001 without
        // signing in through the UI.
        val chat = host(ChatFragment()) as ChatFragment
        val panel = chat.field<ChatPanelBinding>("_binding")
        panel.chatButton.field<app.ui.binding.SearchInputBinding>("binding").run {
            messageInput.setText("今天玩点什么")
            firstIcon.performClick()
        }
        val adapter = chat.field<BinderAdapter<BinderChatSection, *>>("mAdapter")
        // Replies are grouped by section in the adapter, and the newest REPLY item is the answer
        // streaming in.
        val reply = waitFor { adapter.getAllItem(BinderChatSection.REPLY).lastOrNull() as? AssistantReplyBinder }
        // finished turns true only when the stream has ended, so the text checked next is the
        // complete answer.
        waitFor { reply.finished.takeIf { it } }
        assertTrue(waitFor { texts(panel.root).firstOrNull { it.startsWith("关于「今天玩点什么」") } }.isNotEmpty())
    }

    @Test
    fun theCommunityTabsAiChatSendButtonShowsItsPictureAndSends() {
        val chat = openAiChat()
        val panel = chat.field<ChatPanelBinding>("_binding")
        val input = panel.chatButton.field<SearchInputBinding>("binding")
        input.messageInput.setText("有什么新游戏")
        val send = input.firstIcon
        // A drawable alone is not enough; the send icon must also be laid out with a non-zero
        // size.
        assertTrue(send.drawable != null && send.width > 0 && send.height > 0)
        send.performClick()
        val reply = waitFor { chat.field<BinderAdapter<BinderChatSection, *>>("mAdapter").getAllItem(BinderChatSection.REPLY).lastOrNull() as? AssistantReplyBinder }
        waitFor { reply.finished.takeIf { it } }
    }

    /** The AI chat's arrow shows while its last message is out of sight and brings it into sight. */
    @Test
    fun theAiChatsArrowShowsWhileItsLastMessageIsOutOfSightAndScrollsToIt() {
        val panel = openAiChat().field<ChatPanelBinding>("_binding")
        val arrow = waitFor { panel.imageView.takeIf { it.isShown } }
        assertTrue(arrow.drawable != null && arrow.width > 0 && arrow.height > 0)
        arrow.performClick()
        val list = panel.listView
        // The arrow must scroll so that the last adapter position becomes visible, and it must
        // hide once it has done so.
        waitFor { ((list.layoutManager as LinearLayoutManager).findLastVisibleItemPosition() == list.adapter!!.itemCount - 1 && !arrow.isShown).takeIf { it } }
    }

    /** The AI answer's stream ends with the server's answer, a refused question's too: collecting it completes. */
    @Test
    fun anAiAnswersStreamEndsWhenTheServerEndsIt() {
        UserManager.getInstance().setAuthToken(server.store().tokenFor(10001))
        fun events(prompt: String) = runBlocking {
            // toList completes only when the flow completes, and withTimeout fails the test if the
            // server has not ended the stream within 10 s.
            withTimeout(10_000) { requestStream("api/3dm-ai/agent/chat/message/send", JSONObject().put("prompt", prompt).toString()).toList() }
        }
        assertEquals(SseEvent.Finished, events("今天玩点什么").last())
        // An empty prompt is refused, and its stream still ends, with an Error event last.
        assertTrue(events("").last() is SseEvent.Error)
    }
}
