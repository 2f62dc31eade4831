package com.evsazo.game.ui.shop

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.FragmentActivity
import app.net.MainApi
import app.share.PhotoPickerSheet
import app.share.ShopBuyDialog
import app.share.UnpaidOrderDialog
import app.ui.binding.CloseTipBinding
import app.ui.binding.FilterPanelBinding
import app.ui.binding.FormDialogBinding
import app.ui.binding.GameDetailBinding
import app.ui.binding.HotGamesListBinding
import app.ui.binding.ListDetailBinding
import app.ui.binding.OrderPageBinding
import app.ui.binding.ScrollerPageBinding
import app.ui.binding.SearchFormBinding
import app.ui.binding.ShapeDialogBinding
import app.ui.binding.TabbedViewPagerBinding
import app.util2.UserManager
import com.evsazo.game.R
import com.evsazo.game.api.beans.ShareMessageBean
import com.evsazo.game.ui.activity.CommunityActivity
import com.evsazo.game.ui.activity.ShopAllTypeActivity
import com.evsazo.game.ui.activity.ShopCancelOrderTypeActivity
import com.evsazo.game.ui.activity.ShopConfirmOrderActivity
import com.evsazo.game.ui.activity.ShopOrderPaySuccessActivity
import com.evsazo.game.ui.activity.ShopOrderUnPayDetailActivity
import com.evsazo.game.ui.activity.UserReportActivity
import com.evsazo.game.ui.adapter.ShareType
import com.evsazo.game.ui.custom.BottomShareDialog
import com.evsazo.game.ui.dialog.GameProductDialog
import com.evsazo.game.ui.dialog.PacketSeeCDKeyDialogFragment
import com.evsazo.game.ui.dialog.RealNameVerifyDialogFragment
import com.evsazo.game.ui.dialog.RealNameVerifyNotificationDialogFragment
import com.evsazo.game.ui.fragment.GameDetailFragment
import com.evsazo.game.ui.viewmodel.VerifyViewModel
import com.evsazo.game.utils.RetrofitClient
import databinding.CancelOrderTypeBinding
import kotlinx.coroutines.runBlocking
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import testsupport.BackendJobTest
import testsupport.isButton
import testsupport.verticalSpan
import testsupport.wordsOffCard
import xb.ActivityShopConfirmOrderBinding

/** Buying a game key and my orders, sharing and reporting, on the shared dialogs. */
@RunWith(RobolectricTestRunner::class)
class ShopShareReportJobsTest : BackendJobTest() {

    private fun content(activity: Activity): View = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)

    /** As LoginViewModel.saveLogin does; the process-wide UserManager first takes this test's preferences. */
    private fun signIn(uid: Int = 10001) {
        signIn(uid, "小星")
        runBlocking {
            VerifyViewModel().realNameVerify("张三", "110101199001011234").collect {}
            UserManager.getInstance().realNameInfo = MainApi.getInstance().getRealNameInfo().data
        }
    }

    /** Buys one key of [product] through the game page's buy dialog; a quantity of 0 is put back to 1. */
    private fun buyFromDialog(host: FragmentActivity, product: Long = 5001): String {
        val before = server.store().orders().size
        GameProductDialog.newInstance(product).show(host.supportFragmentManager, "buy")
        val dialog = waitFor { host.supportFragmentManager.findFragmentByTag("buy") as? GameProductDialog }
        val sheet = waitFor { dialog.view?.let { FilterPanelBinding.bind(it) }?.takeIf { it.tvBuy.hasOnClickListeners() } }
        sheet.numberInput.setText("0")
        assertEquals("1", sheet.numberInput.text.toString())
        sheet.checkBox.isChecked = true
        sheet.tvBuy.performClick()
        val order = waitFor { server.store().orders().takeIf { it.size > before }?.last() }
        assertEquals(1, order.get("quantity").asInt)
        waitFor { Unit.takeIf { dialog.view == null } }
        return order.get("orderDetailNo").asString
    }

    /** The page of game 101 (sold through product 5001) with its buy button tapped. */
    private fun tapBuyOnGamePage(): FragmentActivity {
        val activity = Robolectric.buildActivity(CommunityActivity::class.java, Intent().putExtra("gameId", 101)).setup().get()
        waitFor { find(activity.supportFragmentManager, GameDetailFragment::class.java)?.takeIf { it.gameDetail != null } }.binding.consBuy.performClick()
        return activity
    }

    @Test
    fun anUnverifiedBuyerOnTheGamePageIsAskedToVerifyFirst() {
        signIn(10002, "游侠阿木")
        val page = tapBuyOnGamePage()
        val notice = ShapeDialogBinding.bind(waitFor { find(page.supportFragmentManager, RealNameVerifyNotificationDialogFragment::class.java)?.view })
        assertEquals(listOf("取消", "去认证"), listOf(notice.cancelContent.text.toString(), notice.confirmContent.text.toString()))
        notice.confirmContent.performClick()
        waitFor { find(page.supportFragmentManager, RealNameVerifyDialogFragment::class.java) }
    }

    @Test
    fun theGamePagesBuySheetNamesItsPaymentsAndPaysByTheOneChosen() {
        signIn()
        val before = server.store().orders().size
        val page = tapBuyOnGamePage()
        val dialog = waitFor { find(page.supportFragmentManager, GameProductDialog::class.java) }
        val sheet = waitFor { dialog.view?.let { FilterPanelBinding.bind(it) }?.takeIf { it.tvBuy.hasOnClickListeners() } }
        assertEquals(listOf("微信支付", "支付宝支付"), listOf(sheet.wechatPay.text.toString(), sheet.aliPay.text.toString()))
        sheet.aliPay.performClick()
        assertFalse(sheet.wechatPay.isChecked)
        sheet.checkBox.isChecked = true
        sheet.tvBuy.performClick()
        val order = waitFor { server.store().orders().drop(before).firstOrNull { it.get("paymentChannel").asString.isNotEmpty() } }
        assertEquals("ALIPAY_HK", order.get("paymentChannel").asString)
    }

    /** The buy sheet's edition tags read as words of their own and the one chosen stands out; its − and + change the quantity. */
    @Test
    fun theBuySheetMarksTheEditionChosenAndItsMinusAndPlusChangeTheQuantity() {
        signIn()
        val page = tapBuyOnGamePage()
        val dialog = waitFor { find(page.supportFragmentManager, GameProductDialog::class.java) }
        val sheet = waitFor { dialog.view?.let { FilterPanelBinding.bind(it) }?.takeIf { it.tvBuy.hasOnClickListeners() } }
        // 星海远征's two editions, side by side.
        val (standard, deluxe) = listOf("标准版", "豪华版").map { shown(sheet.optionList, it) as TextView }
        tapControl(deluxe)
        val dp = page.resources.displayMetrics.density
        val (left, right) = listOf(standard, deluxe).map { Rect().apply { it.getGlobalVisibleRect(this) } }
        assertTrue(right.left - left.right >= 8 * dp && deluxe.currentTextColor != standard.currentTextColor)
        assertTrue(listOf(sheet.minusButton, sheet.plusButton).all { minOf(it.width, it.height) >= 40 * dp })
        tapControl(sheet.plusButton)
        assertEquals("2", sheet.numberInput.text.toString())
        tapControl(sheet.minusButton)
        assertEquals("1", sheet.numberInput.text.toString())
    }

    /** The live page's buy sheet names on its button the pay price of an edition in stock, and 库存不足 for one sold out. */
    @Test
    fun theLiveBuySheetsButtonNamesThePayPriceOrThatItIsSoldOut() {
        signIn(10002, "游侠阿木") // unverified, as the test above needs; no orders of 5002 or 5003, which would turn the button to 订单处理中
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        for ((product, label) in listOf(5002L to "立即支付 ¥36.00", 5003L to "库存不足")) {
            val sheet = ShopBuyDialog(product) { }.also { it.show(host.supportFragmentManager, "live$product") }
            assertEquals(label, waitFor { sheet.view?.let { FormDialogBinding.bind(it).tvBuy.text.toString() }?.ifEmpty { null } })
        }
    }

    @Test
    fun orderFromTheBuyDialogIsUnpaidInMyOrdersCancelsAndShowsItsKeyOncePaid() {
        signIn()
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val unpaid = buyFromDialog(host)

        val orders = Robolectric.buildActivity(OrderNewActivity::class.java).setup().get()
        val all = waitFor {
            orders.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .filterIsInstance<OrderListFragment>().firstOrNull { it.arguments?.getInt("type") == -1 && it.view != null }
        }
        val listed = waitFor {
            (HotGamesListBinding.bind(all.requireView()).recyclerView.adapter as OrderListAdapter2).data
                .firstOrNull { it.orderDetailNo == unpaid }
        }
        assertEquals(OrderType.PAYING.type, listed.orderShowStatus)

        val detail = Robolectric.buildActivity(ShopOrderUnPayDetailActivity::class.java, Intent().putExtra("orderSn", unpaid)).setup().get()
        waitFor { ListDetailBinding.bind(content(detail)).imageSecond.takeIf { it.hasOnClickListeners() } }.performClick()
        shadowOf(detail.application).latestPopupWindow.contentView.findViewById<TextView>(R.id.action_second).performClick()
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.btn_right).performClick()
        // 确认 opens the cancelled order's page by its detail number: it shows the order and names it cancelled.
        assertShowsOrder(Robolectric.buildActivity(OrderNewCancelActivity::class.java, waitFor { shadowOf(detail).nextStartedActivity }).setup().get(), unpaid, "订单已取消")

        val paid = buyFromDialog(host)
        server.store().setOrderPaid(server.store().orders().first { it.get("orderDetailNo").asString == paid }.get("orderNo").asString)
        val keys = Robolectric.buildActivity(OrderNewDetailsActivity::class.java, tapOrderButton(paid, "查看激活码")).setup().get()
        val page = OrderPageBinding.bind(content(keys))
        assertTrue(waitFor { page.tvCdKey.text.toString().takeIf { it.startsWith("CDKEY : ") } }.length > 8)
        // Its price opens the price sheet, which its close icon, a finger's size, closes.
        tapControl(page.goodsPriceView)
        val sheet = waitFor { find(keys.supportFragmentManager, OrderDetailDialog::class.java)?.takeIf { it.view != null } }
        val close = ScrollerPageBinding.bind(sheet.requireView()).imageView
        assertTrue(minOf(close.width, close.height) >= 40 * keys.resources.displayMetrics.density)
        tapControl(close)
        waitFor { Unit.takeIf { sheet.view == null } }
    }

    /** A paid order's page opened from my orders: 全部订单信息 shows its times, each beside its label, the refund it never had (time 0, 1970-…) not among them; 收起 hides them again. */
    @Test
    @Config(qualifiers = "w360dp-h780dp-xxhdpi")
    fun aPaidOrdersTimesShowBesideTheirLabelsUnderAllOrderInfo() {
        signIn()
        val paid = buyFromDialog(Robolectric.buildActivity(FragmentActivity::class.java).setup().get())
        server.store().setOrderPaid(server.store().orders().first { it.get("orderDetailNo").asString == paid }.get("orderNo").asString)
        val keys = Robolectric.buildActivity(OrderNewDetailsActivity::class.java, tapOrderButton(paid, "查看激活码")).setup().get()
        val page = OrderPageBinding.bind(content(keys))
        waitFor { page.tvCdKey.text.toString().takeIf { it.startsWith("CDKEY : ") } }
        val times = mapOf("下单时间" to page.tvCreateTime, "支付时间" to page.tvPayTime, "发货时间" to page.tvSendTime, "退款时间" to page.tvRefundTime)
        fun inSight(v: View) = v.isShown && v.getGlobalVisibleRect(Rect())
        fun seen() = times.filterValues { inSight(it) }
        assertEquals(mapOf<String, TextView>(), seen())
        finger(shown(page.root, "全部订单信息")!!)
        assertEquals(listOf("下单时间", "支付时间", "发货时间"), seen().keys.toList())
        for ((word, time) in seen()) {
            val label = shown(page.root, word)!!
            assertTrue(word, inSight(label) && (verticalSpan(label) intersect verticalSpan(time)).isNotEmpty() && !time.text.startsWith("1970"))
        }
        finger(shown(page.root, "收起")!!)
        assertEquals(mapOf<String, TextView>(), seen())
    }

    /** 福袋订单's 查看激活码 on a box not yet exchanged asks on a card with two buttons: 取消 closes it, 查看兑换码 opens the box's key. */
    @Test
    @Config(qualifiers = "w360dp-h780dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aBlindBoxsSeeKeyDialogIsACardWhoseButtonsCloseItOrOpenTheKey() {
        signIn()
        val boxNo = server.store().placePaidOrder(10001, 50041, 1)
        val box = server.store().orders().first { it.get("orderNo").asString == boxNo }.get("orderDetailNo").asString
        val orders = Robolectric.buildActivity(OrderNewActivity::class.java).setup().get()
        val tabs = orders.field<TabbedViewPagerBinding>("mViewBinding")
        finger(shown(tabs.tabLayout, "福袋订单")!!)
        waitFor { tabs.viewPager.computeScroll(); tabs.viewPager.takeIf { it.currentItem == 1 && it.scrollX == it.width } } // the pager slides over, frame by frame
        val list = waitFor { orders.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<OrderPacketListFragment>().firstOrNull { it.isResumed } }
        fun ask(): PacketSeeCDKeyDialogFragment {
            finger(waitFor { list.field<HotGamesListBinding>("mViewBinding").recyclerView.getChildAt(0)?.let { shown(it, "查看激活码") } })
            return waitFor { (list.childFragmentManager.findFragmentByTag("PacketSeeCdkeyDialogFragment") as? PacketSeeCDKeyDialogFragment)?.takeIf { (it.view?.width ?: 0) > 0 } }
        }
        val dialog = ask()
        val card = dialog.requireView()
        assertEquals(listOf<String>(), wordsOffCard(card.rootView))
        val (cancel, see) = listOf("取消", "查看兑换码").map { shown(card, it)!! }
        assertTrue(isButton(cancel) && isButton(see))
        // As drawn: the card, and each button's shape on it, in colours of their own.
        val shot = Bitmap.createBitmap(card.width, card.height, Bitmap.Config.ARGB_8888).also { card.draw(Canvas(it)) }
        fun px(v: View) = shot.getPixel(v.left + v.width / 8, v.top + v.height / 2)
        val drawn = listOf(shot.getPixel(card.width / 2, card.paddingTop / 2), px(cancel), px(see))
        assertTrue(drawn.joinToString { Integer.toHexString(it) }, drawn.distinct().size == 3 && drawn.all { Color.alpha(it) == 255 })
        finger(cancel)
        waitFor { Unit.takeIf { dialog.view == null } }
        finger(shown(ask().requireView(), "查看兑换码")!!)
        val started = waitFor { shadowOf(orders).nextStartedActivity }
        assertEquals(box, started.getStringExtra("orderId"))
        val page = OrderPageBinding.bind(content(Robolectric.buildActivity(OrderNewDetailsActivity::class.java, started).setup().get()))
        waitFor { page.tvCdKey.text.toString().takeIf { it.startsWith("CDKEY : ") } }
    }

    /** Opens my orders; gives the page and order [detailNo]'s row in 全部, scrolled into sight. */
    private fun myOrdersRow(detailNo: String): Pair<OrderNewActivity, View> {
        val orders = Robolectric.buildActivity(OrderNewActivity::class.java).setup().get()
        val all = waitFor {
            orders.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .filterIsInstance<OrderListFragment>().firstOrNull { it.arguments?.getInt("type") == -1 && it.view != null }
        }
        val list = HotGamesListBinding.bind(all.requireView()).recyclerView
        val at = waitFor { (list.adapter as OrderListAdapter2).data.indexOfFirst { it.orderDetailNo == detailNo }.takeIf { it >= 0 } }
        list.scrollToPosition(at)
        return orders to waitFor { list.findViewHolderForAdapterPosition(at)?.itemView }
    }

    /** Opens my orders and taps the button order [detailNo]'s row draws in 全部, saying [word]; gives the page it starts. */
    private fun tapOrderButton(detailNo: String, word: String): Intent {
        val (orders, row) = myOrdersRow(detailNo)
        tapShown(row.findViewById(R.id.actionBtn), word)
        return waitFor { shadowOf(orders).nextStartedActivity }
    }

    /** The cancelled or expired order's page shows the store's order [detailNo]: its [state], product, quantity and price. */
    private fun assertShowsOrder(page: OrderNewCancelActivity, detailNo: String, state: String) {
        val order = server.store().orders().first { it.get("orderDetailNo").asString == detailNo }
        val bind = page.field<GameDetailBinding>("mViewBinding")
        assertEquals(order.get("productName").asString, waitFor { bind.layoutUnpayDetail.tvProductName.text.toString().takeIf { it.isNotEmpty() } })
        assertEquals(state, waitFor { bind.titleView.takeIf { it.isShown && it.width > 0 } }.text.toString())
        assertEquals("数量x${order.get("quantity").asInt}", bind.layoutUnpayDetail.tvQuantity.text.toString())
        assertEquals("¥${order.get("payPrice").asString}", bind.statusView.text.toString())
    }

    @Test
    fun anUnpaidOrderPastItsPayTimeTappedInMyOrdersOpensItsPage() {
        signIn(10004) // the order stays unpaid: a buyer of its own, as below
        val expired = buyFromDialog(Robolectric.buildActivity(FragmentActivity::class.java).setup().get())
        server.store().orders().first { it.get("orderDetailNo").asString == expired }.addProperty("payOverTime", System.currentTimeMillis() - 1000) // its time to pay is over
        val (orders, row) = myOrdersRow(expired)
        row.performClick()
        // The row opens the order's page by its order number; the order, still unpaid, was cancelled for its time.
        assertShowsOrder(Robolectric.buildActivity(OrderNewCancelActivity::class.java, waitFor { shadowOf(orders).nextStartedActivity }).setup().get(), expired, "订单已自动取消")
    }

    @Test
    fun backOnAnUnpaidOrdersPageAfterLeavingToPayItIsFoundStillUnpaid() {
        signIn(10003) // the order stays unpaid: another buyer than the other tests', whose buy sheet it would turn to 订单处理中
        val unpaid = buyFromDialog(Robolectric.buildActivity(FragmentActivity::class.java).setup().get())
        // Opened as the order list opens it, by the order's detail number; leaving it to pay and coming back checks the order.
        val page = Robolectric.buildActivity(ShopOrderUnPayDetailActivity::class.java, Intent().putExtra("orderSn", unpaid)).setup()
        waitFor { ListDetailBinding.bind(content(page.get())).imageSecond.takeIf { it.hasOnClickListeners() } }
        page.pause().resume()
        ShadowToast.reset()
        waitFor { ShadowDialog.getLatestDialog() as? UnpaidOrderDialog }.bind.textRight.performClick()
        assertEquals("未付款", waitFor { ShadowToast.getLatestToast()?.view?.let { (it as? TextView ?: it.findViewById(android.R.id.message)).text.toString() } })
        assertEquals(OrderType.PAYING.type, server.store().orders().first { it.get("orderDetailNo").asString == unpaid }.get("orderShowStatus").asInt)
    }

    @Test
    fun backOnAnOrdersPageOncePaidShowsPaySuccessAndItsOrderDoneInMyOrders() {
        signIn() // product 5002: 5001's buy sheet may be 订单处理中 for this buyer, as another test leaves it unpaid
        val paid = buyFromDialog(Robolectric.buildActivity(FragmentActivity::class.java).setup().get(), 5002)
        val page = Robolectric.buildActivity(ShopOrderUnPayDetailActivity::class.java, Intent().putExtra("orderSn", paid)).setup()
        waitFor { ListDetailBinding.bind(content(page.get())).imageSecond.takeIf { it.hasOnClickListeners() } }
        server.store().setOrderPaid(server.store().orders().first { it.get("orderDetailNo").asString == paid }.get("orderNo").asString)
        page.pause().resume()
        waitFor { ShadowDialog.getLatestDialog() as? UnpaidOrderDialog }.bind.textRight.performClick()
        val success = Robolectric.buildActivity(ShopOrderPaySuccessActivity::class.java, waitFor { shadowOf(page.get()).nextStartedActivity }).setup().get()
        val tip = success.field<CloseTipBinding>("binding")
        assertEquals("支付成功", waitFor { tip.tipText.takeIf { it.isShown && it.width > 0 } }.text.toString())
        tapShown(tip.tipView, "查看订单")
        assertEquals(OrderNewActivity::class.java.name, shadowOf(success).nextStartedActivity.component?.className)
        val row = myOrdersRow(paid).second
        assertEquals("已完成", row.findViewById<TextView>(R.id.tv_state).text.toString())
        // The row spans the page and shows the product's name and quantity.
        assertEquals((row.parent.parent as View).width, row.width)
        val (name, quantity) = listOf(R.id.tv_title, R.id.tv_desc).map { row.findViewById<TextView>(it) }
        assertEquals(server.store().orders().first { it.get("orderDetailNo").asString == paid }.get("productName").asString, name.text.toString())
        assertTrue(quantity.text.startsWith("数量 X1") && listOf(name, quantity).all { it.isShown && it.width > 0 })
    }

    @Test
    fun anUnpaidOrderIsCancelledFromItsConfirmPageForTheReasonChosen() {
        signIn() // product 5002, as above
        val detailNo = buyFromDialog(Robolectric.buildActivity(FragmentActivity::class.java).setup().get(), 5002)
        val order = server.store().orders().first { it.get("orderDetailNo").asString == detailNo }
        val confirm = Robolectric.buildActivity(ShopConfirmOrderActivity::class.java, Intent().putExtra("orderSn", order.get("orderNo").asString)).setup().get()
        tapShown(waitFor { confirm.field<ActivityShopConfirmOrderBinding>("bind").btnCancel.takeIf { it.width > 0 } }, "取消订单")
        val reasons = Robolectric.buildActivity(ShopCancelOrderTypeActivity::class.java, waitFor { shadowOf(confirm).nextStartedActivity }).setup().get()
        val page = reasons.field<CancelOrderTypeBinding>("binding")
        fun reason() = page.recyclerView.children.firstOrNull { texts(it).first() == "不想要了" && it.isShown && it.width > 0 }
        waitFor { reason() }.performClick()
        waitFor { reason()?.findViewById<CheckBox>(R.id.choiceCheck)?.takeIf { it.isChecked } }
        tapShown(page.submitButton, "提交")
        assertEquals(5, waitFor { order.get("orderShowStatus").asInt.takeIf { it != OrderType.PAYING.type } })
        assertEquals(ShopAllTypeActivity::class.java.name, waitFor { shadowOf(reasons).nextStartedActivity }.component?.className)
    }

    @Test
    fun shareIsRecordedAndAReportWithAReasonReachesTheStandInWhileNoReasonIsRefused() {
        signIn()
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        BottomShareDialog(ShareMessageBean("t", "c", null, "https://m.portal.example/p/1", 1, "1"), ShareType.getCopyLinkShareTypes())
            .show(host.supportFragmentManager, "share")
        val sheet = waitFor { (host.supportFragmentManager.findFragmentByTag("share") as? BottomShareDialog)?.takeIf { it.view != null } }
        // The sheet's names and its 取消 read on its card; 取消 shows as a button.
        assertEquals(listOf<String>(), wordsOffCard(sheet.requireDialog().window!!.decorView))
        assertTrue(isButton(shown(sheet.requireView(), "取消")!!))
        sheet.handleShareType(ShareType.SHARE_WX)
        waitFor { server.store().received().firstOrNull { it.get("kind").asString == "share" } }

        val report = Robolectric.buildActivity(UserReportActivity::class.java, Intent().putExtra("uid", 10002L).putExtra("name", "游侠阿木")).setup().get()
        val form = SearchFormBinding.bind(content(report))
        form.btnSubmit.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        assertTrue(server.store().received().none { it.get("kind").asString == "report" })

        form.etFeedback.setText("他在私信里发送诈骗链接，请核实处理")
        form.btnSubmit.performClick()
        val sent = waitFor { server.store().received().firstOrNull { it.get("kind").asString == "report" } }
        assertEquals(10002L, sent.get("accusedUserId").asLong)
        assertEquals("他在私信里发送诈骗链接，请核实处理", sent.get("content").asString)
    }

    @Test
    fun aReportWithAPhoneNumberToReachTheReporterIsSentWithIt() {
        signIn()
        val report = Robolectric.buildActivity(UserReportActivity::class.java, Intent().putExtra("uid", 10002L).putExtra("name", "游侠阿木")).setup().get()
        val form = SearchFormBinding.bind(content(report))
        form.etFeedback.setText("他在私信里冒充客服索要验证码")
        form.etPhone.setText("13800000001")
        form.btnSubmit.performClick()
        val sent = waitFor { server.store().received().firstOrNull { it.get("kind").asString == "report" && it.get("contact")?.asString == "13800000001" } }
        server.store().field<MutableList<Any>>("received").remove(sent) // shareIsRecorded…Refused expects no report but its own
    }

    @Test
    fun anUnpaidOrderOpenedFromMyOrdersNamesItsPayments() {
        signIn(10005) // its own buyer: an unpaid order turns that buyer's buy sheet to 订单处理中
        val unpaid = buyFromDialog(Robolectric.buildActivity(FragmentActivity::class.java).setup().get())
        val started = tapOrderButton(unpaid, "去支付")
        assertEquals(unpaid, started.getStringExtra("orderSn"))

        val page = Robolectric.buildActivity(ShopOrderUnPayDetailActivity::class.java, started).setup().get()
        val detail = waitFor { ListDetailBinding.bind(content(page)).takeIf { it.imageSecond.hasOnClickListeners() } }
        assertEquals(listOf("微信支付", "支付宝支付"), listOf(detail.checkBoxFirst, detail.checkBoxSecond).map { it.text.toString() })
        assertTrue(listOf(detail.checkBoxFirst, detail.checkBoxSecond).all { it.isShown && it.width > 0 && it.height > 0 })
    }

    /** An order whose payment was never asked for has no channel stored: its page asks WeChat, the box it leaves unticked, and pays through WeChat. */
    @Test
    fun anOrderWithNoChannelYetIsPaidThroughWechatFromItsPage() {
        signIn(10005) // the order stays unpaid: product 5002, which no other test buys for this buyer
        val made = RetrofitClient.getInstance().getShopService().generateOrder("{\"specId\":50021,\"num\":1}".toRequestBody()).blockingFirst().data!!
        val page = Robolectric.buildActivity(ShopOrderUnPayDetailActivity::class.java, Intent().putExtra("orderSn", made.orderNo)).setup().get()
        val detail = waitFor { ListDetailBinding.bind(content(page)).takeIf { it.imageSecond.hasOnClickListeners() } }
        assertFalse(detail.checkBoxFirst.isChecked || detail.checkBoxSecond.isChecked)
        detail.actionView.performClick()
        waitFor { ShadowDialog.getLatestDialog()?.takeIf { texts(it.window!!.decorView).contains("未安装微信") } }
        assertEquals("WECHAT_PAY_HK", server.store().orders().first { it.get("orderNo").asString == made.orderNo }.get("paymentChannel").asString)
    }

    /** In the service chat, 从相册选择 on the upload sheet opens the system picker, whose picture goes back to the page. */
    @Test
    fun aPhotoChosenFromTheAlbumInTheServiceChatReachesThePage() {
        signIn()
        val page = Robolectric.buildActivity(OnlineServiceWebActivity::class.java).setup().get()
        val web = content(page).first(WebView::class.java)!!
        var answer: Array<Uri>? = null
        shadowOf(web).webChromeClient!!.onShowFileChooser(web, { answer = it }, null)
        val sheet = waitFor { find(page.supportFragmentManager, PhotoPickerSheet::class.java)?.view }
        finger(shown(sheet, "从相册选择")!!)
        val pick = waitFor { shadowOf(page).nextStartedActivityForResult }
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        val picture = Uri.parse("content://media/external/images/media/7")
        shadowOf(page).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(picture))
        assertEquals(listOf(picture), waitFor { answer }.toList())
    }

    /** In the service chat, 拍照 with the camera permission refused answers the page's chooser with nothing. */
    @Test
    fun theServiceChatsChooserIsAnsweredWhenTheCameraIsRefused() {
        signIn()
        val page = Robolectric.buildActivity(OnlineServiceWebActivity::class.java).setup().get()
        val web = content(page).first(WebView::class.java)!!
        var answer: Array<Uri>? = null
        shadowOf(web).webChromeClient!!.onShowFileChooser(web, { answer = it }, null)
        finger(shown(waitFor { find(page.supportFragmentManager, PhotoPickerSheet::class.java)?.view }, "拍照")!!)
        val ask = waitFor { shadowOf(page).lastRequestedPermission }
        page.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        assertEquals(0, waitFor { answer }.size)
    }

    /** The live buy sheet whose payment request fails (the order's time to pay is over) asks the order's state: the order is left unpaid, not cancelled. */
    @Test
    fun aFailedPaymentFromTheLiveBuySheetLeavesItsOrderUncancelled() {
        signIn(10004) // product 5002, which no other test buys for this buyer
        val sheet = ShopBuyDialog(5002) { }.also { it.show(Robolectric.buildActivity(FragmentActivity::class.java).setup().get().supportFragmentManager, "live") }
        val form = waitFor { sheet.view?.let { FormDialogBinding.bind(it) }?.takeIf { it.tvBuy.text.startsWith("立即支付") } }
        form.secondCheckBox.isChecked = true
        val before = server.store().orders().size
        form.tvBuy.performClick()
        repeat(300) { if (server.store().orders().size == before) Thread.sleep(10) } // made while the main looper waits, so before the app asks to pay it
        val order = server.store().orders().drop(before).first().apply { addProperty("payOverTime", 0) }
        waitFor { Unit.takeIf { sheet.view == null } }
        settle()
        assertEquals(listOf("", OrderType.PAYING.type), listOf(order.get("paymentChannel").asString, order.get("orderShowStatus").asInt))
    }

    /** The live buy sheet, open when its page is recreated (a rotation), is closed on the new page, not a crash. */
    @Test
    fun theLiveBuySheetOpenAcrossARecreationCloses() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        ShopBuyDialog(5002) { }.show(controller.get().supportFragmentManager, "live")
        waitFor { controller.get().supportFragmentManager.findFragmentByTag("live")?.view }
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(null, controller.get().supportFragmentManager.findFragmentByTag("live"))
    }

    /** A letter typed as the live buy sheet's quantity is refused, not a crash: the quantity stays 1. */
    @Test
    fun aLetterTypedAsTheLiveBuySheetsQuantityIsRefused() {
        signIn(10002, "游侠阿木") // no orders of 5002, as above
        val sheet = ShopBuyDialog(5002) { }.also { it.show(Robolectric.buildActivity(FragmentActivity::class.java).setup().get().supportFragmentManager, "live") }
        val form = waitFor { sheet.view?.let { FormDialogBinding.bind(it) }?.takeIf { it.tvBuy.text.startsWith("立即支付") } }
        form.inputField.setText("a")
        assertEquals(1, sheet.field<Int>("purchaseNum"))
    }
}
