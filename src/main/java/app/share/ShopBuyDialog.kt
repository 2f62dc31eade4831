/*
 * Shows a bottom-sheet purchase form for one product: it loads the product's buy data, lets the
 * user pick platform, SKU and delivery option, set a quantity and a points deduction, then creates
 * and pays an order. Selection is a three-level cascade: each platform holds SKUs, each SKU holds
 * delivery options, and a delivery option's aimValue names the ProductSpec that drives price,
 * stock, promotions and the buy button. Choosing at one level rebuilds the level below and applies
 * its first entry that is not out of stock. Quantity changes from the buttons and the text field
 * go through applyPurchaseNum, which asks the server for the pay price. Buying passes an age
 * check, an agreement check and two server calls (order creation, then payment creation) before
 * the payment data goes to WxApiState; a pending order instead opens its unpaid detail screen.
 */
package app.share

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import app.ui.binding.FormDialogBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.evsazo.game.R
import com.evsazo.game.api.beans.JsonReqBuilder
import com.evsazo.game.api.beans.shop.ShopGameBuyBean
import com.evsazo.game.base.ActivityTracker
import com.evsazo.game.busibase.view.ShapeTextView
import com.evsazo.game.busibase.view.ext.formatPrice
import com.evsazo.game.busibase.view.ext.gone
import com.evsazo.game.busibase.view.ext.normalizePrice
import com.evsazo.game.busibase.view.ext.toast
import com.evsazo.game.helper.VerifyHelper
import com.evsazo.game.ui.activity.ShopOrderPaySuccessActivity
import com.evsazo.game.ui.activity.ShopOrderUnPayDetailActivity
import com.evsazo.game.ui.activity.WebActivity
import com.evsazo.game.ui.shop.OrderDialogHelper
import com.evsazo.game.ui.viewmodel.ShopViewModel
import com.evsazo.game.utils.AppUtils
import com.evsazo.game.utils.UiUtils
import com.evsazo.game.wxapi.WxApiState
import common.ToastHelper
import util.dp
import app.util2.ClickThrottle
import app.util2.ImageLoader
import app.util2.PriceUtils
import java.util.regex.Matcher
import java.util.regex.Pattern
import kotlin.math.min

//商品购买底部弹窗
class ShopBuyDialog (
    private val productId: Long = 0L,
    private val onBack: (orderNo: String?) -> Unit = {}
) : BottomSheetDialogFragment() {

    // Deductible amount of the current spec, set by updatePointsView; price queries and the order
    // send it only while firstCheckBox is checked.
    private var pointsAmount: String? = null
    // Unit actual price of the current spec; createOrder hands it to WxApiState.tradeInfo before
    // creating the payment.
    private var actualPrice: String? = null

    // Every spec of the product; findSpecByAimValue searches this list by productSpecId.
    private var productSpecs: List<ShopGameBuyBean.ProductSpec>? = null

    // Platform entries keyed by their value, so a tag string is enough to find tip and notes; a
    // later entry with the same value replaces an earlier one.
    private val platformProperties = mutableMapOf<String, ShopGameBuyBean.ProductProperty>()

    //下单状态
    private var isNewOrder: Boolean = false

    // Order number from the last successful submitPayment; passed to onBack and checkPayStatus.
    private var orderNo: String = ""

    //选中的规格
    private var selectedSpec: ShopGameBuyBean.ProductSpec? = null

    // Inflated in onCreate rather than onCreateView, so onCreateView returns this same tree and
    // every callback in this class works on it.
    private lateinit var binding: FormDialogBinding
    // Scoped to this fragment. Its calls return nullable streams, so each call site uses
    // ?.subscribe and does nothing when null comes back.
    private lateinit var viewModel: ShopViewModel

    //选中项下标
    private var selectedNextIndex: Int = -1

    //下单数量
    private var purchaseNum: Int = 1

    //限制下单数量
    private var purchaseNumLimit: Int = 1

    //下单平台
    private var selectedPlatform: String? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated by the framework (rotation, process restore) the sheet has lost its product and
        // callback, so it closes.
        if (savedInstanceState != null) dismiss()
        // setStyle only takes effect before the dialog is built, which for a DialogFragment
        // happens after onCreate.
        setStyle(STYLE_NORMAL, com.netease.yunxin.kit.chatkit.ui.R.style.TransparentDialog)
        binding = FormDialogBinding.inflate(layoutInflater)
        viewModel = ViewModelProvider(this)[ShopViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The error view repeats the same load, so a failed request can be retried without
        // reopening the sheet.
        binding.statusWidget.setOnErrorViewClickListener { loadProductDetail() }
        loadProductDetail()

    }

    //加载新的商品详细信息
    @SuppressLint("CheckResult")
    private fun loadProductDetail() {
        // Success needs both a success flag and non-null data; anything else, including a thrown
        // error, ends in the error view plus a toast.
        viewModel.fetchGameBuy(productId)?.subscribe({
            if (it.isSuccess() && it.data != null) {
                bindProductDetailData(it.data!!)
                binding.statusWidget.showContent()
                binding.shapeLayout.requestLayout()
                // The height is adjusted only after layout finishes, because measureContentHeight
                // reads the measured sizes of the views bound just above.
                UiUtils.runAfterLayoutFinished(binding.shapeLayout) { scheduleHeightAdjust() }

            } else {
                binding.statusWidget.showError()
                ToastHelper.showToast(it.msg)
            }
        }, {
            ToastHelper.showToast(AppUtils.getErrorMessage(it))
            binding.statusWidget.showError()
        })
    }

    //绑定商品详细数据
    @SuppressLint("CheckResult")
    private fun bindProductDetailData(bean: ShopGameBuyBean) {
        // Specs and limit are stored first, since the tag rendering below reaches applySpec, which
        // reads both.
        productSpecs = bean.productSpecs
        //限购数量
        purchaseNumLimit = bean.purchaseNumLimit
        // A blank latestOrderDetailNo means there is no pending order; otherwise the sheet shows
        // the last order's choices and the buy button leads to that order.
        isNewOrder = TextUtils.isEmpty(bean.latestOrderDetailNo)
        ImageLoader.getInstance().loadRoundedWithPlaceholder(
            bean.productCoverUrl,
            2131230844,
            2131230844,
            binding.iconOne,
            10.dp
        )
        binding.tvGame.text = bean.productName
        binding.rgSku.removeAllViews()
        val userPlat = bean.productProperties
        // Each platform gets a tag inflated from item_price_tag whose tag field is the platform
        // value, which updatePlatformSelection compares against.
        userPlat?.forEachIndexed { _, nextX ->
            val root = LayoutInflater.from(binding.tvGame.context).inflate(
                R.layout.item_price_tag,
                null
            )
            val tagRadio = root.findViewById<RadioButton>(R.id.tag_item)
            val iconView = root.findViewById<ImageView>(R.id.iv_icon)
            iconView.isVisible = nextX.icon?.isNotEmpty() == true
            ImageLoader.getInstance().loadPlain(nextX.icon, iconView)
            // With an icon shown, the radio's left padding grows to 34dp to leave room for the
            // icon.
            if (nextX.icon?.isNotEmpty() == true) {
                tagRadio.setPadding(34.dp, 0, 12.dp, 0)
            }
            platformProperties[nextX.value] = nextX
            val noSkuView = root.findViewById<ImageView>(R.id.iv_no_sku)
            // Platform tags never show the out-of-stock mark; only SKU and delivery tags use it.
            noSkuView.gone()
            binding.rgPlat.addView(root, createItemLayoutParams())
            tagRadio.text = nextX.value
            tagRadio.setOnClickListener { onPlatformClick(nextX, it) }
            tagRadio.tag = nextX.value
            // Pending order: the spec with the last order's spec id decides what is shown. The
            // platform equal to its gamePlatform is checked, that platform's SKU tags are built
            // here, and the SKU whose value equals specsName is opened with renderNextOptions.
            if (!isNewOrder) {
                //已有订单
                selectedSpec = bean.productSpecs?.find { spec ->
                    spec.productSpecId == bean.latestOrderSpecId
                }
                // Runs on every platform iteration, so it checks the matching tag only among the
                // platform tags added so far.
                updatePlatformSelection(selectedSpec?.gamePlatform ?: "")
                if (nextX.value == selectedSpec?.gamePlatform) {
                    tagRadio.isChecked = true
                    updatePlatformSelection(nextX.value)
                    nextX.next?.forEachIndexed { _, next ->
                        val root = LayoutInflater.from(binding.tvGame.context).inflate(
                            R.layout.item_price_tag,
                            null
                        )
                        val tagRadio = root.findViewById<RadioButton>(R.id.tag_item)
                        val iconView = root.findViewById<ImageView>(R.id.iv_no_sku)
                        tagRadio.text = next.value
                        tagRadio.tag = next.value
                        iconView.isVisible = next.emptyStock
                        binding.rgSku.addView(root, createItemLayoutParams())
                        tagRadio.setOnClickListener { renderNextOptions(next) }

                        if (TextUtils.equals(next.value, selectedSpec?.specsName)) {
                            renderNextOptions(next)
                        }
                    }
                    selectedPlatform = nextX.value
                }
            } else {
                // New order: the first platform not out of stock is checked and its SKUs rendered;
                // once selectedPlatform is set, later platforms stay unchecked. Example: platforms
                // [A out of stock, B, C] select B.
                if (selectedPlatform == null && !nextX.emptyStock) {
                    renderSkuList(nextX)
                    tagRadio.isChecked = true
                    updatePlatformSelection(nextX.value)
                    selectedPlatform = nextX.value
                } else {
                    tagRadio.isChecked = false
                }
            }
        }

        //未选中平台时默认取第一个
        if (selectedPlatform == null) {
            // Fallback when nothing was chosen above, e.g. every platform out of stock or no
            // platform matching the last order: the first platform is checked and rendered even if
            // it is out of stock.
            selectedPlatform = bean.productProperties?.getOrNull(0)?.value
            selectedPlatform?.let { updatePlatformSelection(it) }
            bean.productProperties?.getOrNull(0)?.let {
                renderSkuList(it)
            }
        }

        // A pending order's button gets the processing label, whatever spec the rendering above
        // applied.
        if (!isNewOrder) {
            updateBuyButton(null)

        }
        //初始化
        binding.tvBuy.setOnClickListener { onBuyClick(bean, it) }
        binding.closeIcon.setOnClickListener { onCloseClick(it) }
        binding.tvHelp.setOnClickListener { onHelpClick(it) }
        binding.tvCustomerService.setOnClickListener { onCustomerServiceClick(it) }
        binding.tvPayWx.setOnClickListener { onWechatChecked(it) }
        binding.radioSecond.setOnClickListener { onAlipayChecked(it) }
        binding.tvAgreement.setOnClickListener { onAgreementClick(it) }
        binding.statusWidget.requestLayout()
        // The channel follows the last order: WECHAT_PAY_HK or no previous channel checks the
        // first option, ALIPAY_HK checks the second, and any other value leaves both unchecked.
        binding.tvPayWx.isChecked =
            if (bean.latestOrderPayChannel != null) bean.latestOrderPayChannel == "WECHAT_PAY_HK" else true
        binding.radioSecond.isChecked = bean.latestOrderPayChannel == "ALIPAY_HK"
        // iconTwo raises the quantity and iconThree lowers it.
        binding.iconTwo.setOnClickListener { onPlusClick(bean, it) }
        binding.iconThree.setOnClickListener { onMinusClick(bean, it) }
        // Typed quantities are handled here, and setText calls from the buttons, applySpec and
        // applyPurchaseNum also pass through this watcher.
        binding.inputField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                println("tester--afterTextChanged---" + s + "===" + purchaseNum)
                if (s != null && s.isNotEmpty()) {
                    // Calling setText inside afterTextChanged runs this watcher again with "1".
                    // That run sets purchaseNum to 1, and the caret is then moved to the end.
                    // Text that is no Int (a letter, too many digits) counts as Int.MAX_VALUE, as
                    // below, so the digit check or the limit refuses it.
                    if ((s.toString().toIntOrNull() ?: Int.MAX_VALUE) <= 0) {
                        ToastHelper.showToast("最少数量是1")
                        binding.inputField.setText("1")
                        binding.inputField.setSelection(binding.inputField.text.toString().length);
                        return
                    }
                    // Exactly 1 resets purchaseNum and gives the minus button its _three icon; any
                    // other value restores the normal minus icon.
                    if ((s.toString().toIntOrNull() ?: Int.MAX_VALUE) == 1) {
                        //输入为1的时候，不能再-
                        purchaseNum = 1
                        binding.iconThree.setImageResource(R.mipmap.mall_icon_minus_three)
                    } else {
                        binding.iconThree.setImageResource(R.mipmap.mall_icon_minus)
                    }
                    // Only new orders track typed quantities; for a pending order the field only
                    // changes the minus icon.
                    if (isNewOrder) {
                        // A spec without stock allows only quantity 1; the text is forced back,
                        // which runs this watcher again with "1".
                        if (selectedSpec != null && (selectedSpec?.hasStock != true) && (s.toString().toIntOrNull() ?: Int.MAX_VALUE) != 1) {
                            binding.inputField.setText("1")
                            return
                        }
                        // Nothing is recomputed when the text already equals purchaseNum, as after
                        // a button press. Example with limit 5 and purchaseNum 1: typing 3 passes
                        // the digit check, purchaseNum becomes 3 and the price is refreshed;
                        // typing 9 gives 9, which applyPurchaseNum finds above 5 and resets to 1
                        // with a toast.
                        if ((s.toString().toIntOrNull() ?: Int.MAX_VALUE) != purchaseNum) {
                            val pattern: Pattern =
                                Pattern.compile("[0-9]*") // 通过正则表达式来匹配用户输入的是否是一个数字
                            val matcher: Matcher = pattern.matcher(s)
                            if (!matcher.matches()) {
                                ToastHelper.showToast("请输入数字类型的数值")
                            } else {
                                purchaseNum = s.toString().toIntOrNull() ?: Int.MAX_VALUE
                                applyPurchaseNum(selectedSpec, bean.purchaseNumLimit, true)
                            }
                        }
                        binding.inputField.setSelection(binding.inputField.text.toString().length);
                        // The plus button gets its _three icon once purchaseNum reaches
                        // purchaseNumLimit.
                        binding.iconTwo.setImageResource(if (purchaseNum < purchaseNumLimit) R.mipmap.mall_icon_plus else R.mipmap.mall_icon_plus_three)
                    }
                }
            }
        })
        // Toggling the points deduction asks the server for the pay price with or without
        // pointsAmount.
        binding.firstCheckBox.setOnClickListener { updatePayPrice() }
    }

    //当用户点击平台时触发。
    private fun onPlatformClick(property: ShopGameBuyBean.ProductProperty, view: View) {
        // Clicking the platform already chosen does nothing; a different one rebuilds the SKU tags
        // and, through them, the delivery options and the spec.
        if (selectedPlatform != property.value) {
            selectedPlatform = property.value //则更新选中的平台并重新渲染Sku列表。
            updatePlatformSelection(property.value)
            renderSkuList(property)
        }
    }

    //点击购买提示时显示平台购买须知
    private fun onPlatDescClick(platValue: String) {
        // Notes come from the platform map, so a value missing from it gives BuyNoticeDialog null
        // notes.
        val descDialog = BuyNoticeDialog(platValue, platformProperties[platValue]?.purchaseNotes)
        descDialog.show(parentFragmentManager, "BuyPlatDescDialog")
    }

    //重新渲染Sku列表。
    private fun renderSkuList(property: ShopGameBuyBean.ProductProperty) {
        // Rebuilds the SKU tags of one platform and opens the first SKU not out of stock, e.g. [A
        // out of stock, B, C] opens B; if all are out of stock, the first is opened anyway.
        selectedNextIndex = -1
        val nexts = property.next
        binding.rgSku.removeAllViews()
        nexts.forEachIndexed { index, next ->
            val root = LayoutInflater.from(binding.tvGame.context).inflate(
                R.layout.item_price_tag,
                null
            )
            val tagRadio = root.findViewById<RadioButton>(R.id.tag_item)
            val iconView = root.findViewById<ImageView>(R.id.iv_no_sku)
            tagRadio.text = next.value
            tagRadio.tag = next.value
            iconView.isVisible = next.emptyStock
            binding.rgSku.addView(root, createItemLayoutParams())

            tagRadio.setOnClickListener { onSkuTagClick(next, it) }

            if (!next.emptyStock) {
                if (selectedNextIndex < 0) {
                    renderNextOptions(next)
                    // renderNextOptions resets and reuses selectedNextIndex, so this assignment
                    // must follow that call; otherwise later SKUs would see a negative index and
                    // be opened too.
                    selectedNextIndex = index
                } else {
                    tagRadio.isChecked = false
                }
            } else {
                tagRadio.isChecked = false
            }
        }
        // No SKU in stock: the first SKU is opened so a spec is still applied; an empty list
        // leaves the previous spec in place.
        if (selectedNextIndex < 0 && nexts.isNotEmpty()) {
            renderNextOptions(nexts[0])
        }
    }


    private fun onSkuTagClick(sku: ShopGameBuyBean.Next, view: View) {
        // Any SKU tag click, out of stock or not, rebuilds that SKU's delivery options.
        renderNextOptions(sku)
    }


    //当用户点击按钮时触发。
    private fun onBuyClick(bean: ShopGameBuyBean, view: View) {
        // Repeat taps are dropped through ClickThrottle under the key "tvBuy" with a 2000 ms
        // window.
        if (ClickThrottle.isFastClickWithin("tvBuy", 2000L)) {
            return
        }
        // Only a verification result with adult set continues to the purchase; any other result
        // shows a toast.
        VerifyHelper().let {
            it.checkVerifyState(requireActivity()) { auth ->
                if (auth.adult) {
                    processPurchaseFlow(bean)
                } else {
                    "未满18岁的用户无法购买此商品,如有疑问可到【我的-我的订单-右上角客服】联系客服咨询".toast()
                }
            }
        }
    }

    //弹窗显示时延迟调整高度
    private fun scheduleHeightAdjust() {
        // Only a dialog that is showing gets resized; the change runs 100 ms later on the content
        // view's queue.
        if (dialog?.isShowing == true) {
            binding.shapeLayout.postDelayed({ adjustBottomSheetHeight() }, 100L)
        }
    }

    //调整弹窗高度
    private fun adjustBottomSheetHeight() {
        // Looks up the bottom sheet container; if the dialog is not a BottomSheetDialog or the
        // view is absent, nothing changes.
        val bottomSheet = (dialog as? BottomSheetDialog)?.findViewById<View>(
            com.donkingliang.imageselector.R.id.design_bottom_sheet
        ) as? FrameLayout
        bottomSheet?.let {
            // The sheet takes the content height capped at 724dp. Example at density 2: the cap is
            // 1448 px, so 1000 px of content gives 1000 px and 1600 px gives 1448 px.
            val maxHeight = 724.dp
            val contentHeight = measureContentHeight()

            it.layoutParams = it.layoutParams.apply {
                height = min(contentHeight, maxHeight)
            }
            val behavior = BottomSheetBehavior.from(it)
            // A peek height above the sheet's current height makes the collapsed state show the
            // whole sheet.
            behavior.peekHeight = it.height + 2000
        }
    }


    //更新选中的规格数据
    private fun applySpec(x: ShopGameBuyBean.NextX) {
        // A delivery option whose aimValue matches no productSpecId changes nothing; otherwise the
        // found spec updates the price, the views that depend on stock, promotions, button and
        // points.
        val spec = findSpecByAimValue(x.aimValue) ?: return
        selectedSpec = spec
        updateDeliverySelection(x)
        actualPrice = spec.actualPrice
        binding.tvPrice.formatPrice("¥${spec.actualPrice}", null, 0.6f, 0.6f)
        binding.tvGamePlatform.text = "${spec.gamePlatform ?: ""}指导价:¥${spec.originalPrice}"
        // The price block shows only for a spec with stock whose actual and original prices differ
        // according to PriceUtils.isSamePrice.
        binding.consPayPrice.isVisible = spec.hasStock && !PriceUtils.isSamePrice(spec.actualPrice, spec.originalPrice)
        binding.rgReduce.isVisible = spec.hasStock
        binding.iconTwo.setImageResource(
            if (spec.hasStock && purchaseNum < purchaseNumLimit) R.mipmap.mall_icon_plus else R.mipmap.mall_icon_plus_three
        )
        // Resets the field to 1; once the text watcher is attached, it also sets purchaseNum back
        // to 1.
        binding.inputField.setText("1")
        updatePromotionViews(spec)
        updateBuyButton(spec)
        updatePointsView(spec)
    }


    // Shared by all option tags and promotion labels: wrap-content size with an 8dp gap on the
    // right.
    private fun createItemLayoutParams(): LinearLayout.LayoutParams =
        LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            rightMargin = 8.dp
        }

    // Builds one promotion label with a red outline and 8sp text; updatePromotionViews makes a new
    // one for each promotion it shows.
    private fun createPromoTextView(): TextView {
        val context = binding.tvGame.context  // 拿到Context
        return ShapeTextView(context, null).apply {   // 注意这里用 context
            setTextColor(Color.parseColor("#FE5766"))
            textSize = 8f
            setPadding(3.dp, 0, 3.dp, 0)
            shapeDelegate
                .setStrokeColor(Color.parseColor("#FE5766"))
                .setStrokeWidth(1)
                .setRadius(2.dp)
                .update()
        }
    }


    //确认用户是否满足拍下规格的条件。
    private fun processPurchaseFlow(bean: ShopGameBuyBean) {
        // The button label serves as the stock flag: updateBuyButton writes "库存不足" for a spec
        // without stock, so changing that text also changes this check.
        if (TextUtils.equals(binding.tvBuy.text, "库存不足")) {
            ToastHelper.showToast("商品库存不足！")
            return
        }
        if (TextUtils.isEmpty(bean.latestOrderDetailNo)) {
            // Without the agreement box checked, a confirm dialog appears; confirming checks the
            // box and creates the order, and cancelling does nothing.
            if (!binding.secondCheckBox.isChecked) {
                val activity = ActivityTracker.getTopActivity()
                OrderDialogHelper.showAgreementConfirm(activity, {  /* no-op */ },
                    {
                        binding.secondCheckBox.isChecked = true
                        createOrder(
                            selectedSpec?.productSpecId,
                            purchaseNum,
                            if (binding.firstCheckBox.isChecked) pointsAmount else null
                        )
                    })
            } else {
                createOrder(
                    selectedSpec?.productSpecId,
                    purchaseNum,
                    if (binding.firstCheckBox.isChecked) pointsAmount else null
                )
            }
        } else {
            // A pending order is not created again: the caller gets an empty order number, the
            // unpaid order screen opens with orderSn, and the sheet closes.
            onBack.invoke("")
            startActivity(
                Intent(
                    context, ShopOrderUnPayDetailActivity::class.java
                ).putExtra("orderSn", bean.latestOrderDetailNo)
            )
            this.dismiss()
        }
    }

    //创建订单。
    @SuppressLint("CheckResult")
    private fun createOrder(specId: String?, num: Int, point: String?) {
        // The request carries spec id, quantity and the points amount, which callers pass only
        // while the deduction box is checked.
        val payload = JsonReqBuilder().apply {
            withParam("specId", specId)
            withParam("num", num)
            withParam("point", point)
        }.build()
        viewModel.submitPayment(payload)?.subscribe({ result ->
            if (result.isSuccess() && result.data != null) {
                // A true hasPay means nothing is left to pay, so the success screen opens and no
                // payment is created.
                if (result.data?.get("hasPay")?.toBoolean() == true) {
                    context?.startActivity(
                        Intent(
                            context,
                            ShopOrderPaySuccessActivity::class.java,
                        )
                    )
                    return@subscribe
                }
                // The order number and unit price go into WxApiState before the payment request.
                orderNo = result.data!!["orderNo"].toString()
                WxApiState.updateStatusText(orderNo)
                WxApiState.tradeInfo = actualPrice
                // The channel follows radioSecond: checked gives ALIPAY_HK, otherwise
                // WECHAT_PAY_HK.
                viewModel.createOrderPay(
                    orderNo,
                    if (binding.radioSecond.isChecked) "ALIPAY_HK" else "WECHAT_PAY_HK"
                )?.subscribe({
                    // On success the caller gets the order number and the sheet closes before
                    // payment starts. The WECHAT_PAY_HK path needs extendInfo, the ALIPAY_HK path
                    // needs formContent, and a missing value only shows an error toast.
                    if (it.isSuccess()) {
                        onBack.invoke(orderNo)
                        dismiss()
                        if (!binding.radioSecond.isChecked) { //微信
                            if (it.data!!.extendInfo != null) {
                                WxApiState.sendWxPay(
                                    binding.tvPayWx.context, it.data!!.extendInfo!!
                                )
                            } else {
                                ToastHelper.showToast("数据错误，请退出重试！")
                            }
                        } else {
                            if (it.data!!.formContent != null) {
                                WxApiState.payByAlipay(requireActivity(), it.data!!.formContent!!)
                            } else {
                                ToastHelper.showToast("数据错误，请退出重试！")
                            }
                        }
                    } else {
                        // A failed payment creation still looks up the order's status, then closes
                        // the sheet.
                        ToastHelper.showToast(it.msg)
                        checkPayStatus(orderNo)
                        dismiss()
                    }
                }, {
                    ToastHelper.showToast(AppUtils.getErrorMessage(it))
                })

            } else {
                ToastHelper.showToast(result.msg)
                // A failure with code 352 also resets the quantity to 1 and gives the plus button
                // its _three icon.
                if (result.code == 352) {
                    binding.inputField.setText("1")
                    purchaseNum = 1
                    binding.iconTwo.setImageResource(R.mipmap.mall_icon_plus_three)
                }
            }
        }, {
            ToastHelper.showToast(AppUtils.getErrorMessage(it))
        })
    }

    /**
     * 根据数量和积分抵扣刷新支付价格
     */
    @SuppressLint("CheckResult")
    private fun updatePayPrice() {
        // The server computes the pay price from spec, quantity and points, and the answer
        // replaces the buy button label; a failure keeps the old label and shows a toast.
        viewModel.fetchProductNumPrice(
            selectedSpec?.productSpecId, purchaseNum,
            if (binding.firstCheckBox.isChecked) pointsAmount else null
        )?.subscribe({
            if (it.isSuccess()) {
                it.data?.let { data ->
                    binding.tvBuy.formatPrice("立即支付 ¥${data.payPrice}", null, 0.72f, 0.72f, true)
                }
            } else {
                ToastHelper.showToast(it.msg)
            }
        }, {
            ToastHelper.showToast(AppUtils.getErrorMessage(it))
        })

    }

    /**
     * @param platformIndex 更新选中的平台。
     */
    private fun updatePlatformSelection(platformIndex: String) {
        // 遍历平台标签
        binding.rgPlat.children.forEach { item ->
            val tagRadio = item.findViewById<RadioButton>(R.id.tag_item)
            // Only the tag equal to the given value ends up checked; if none matches, every
            // platform tag is unchecked.
            if (tagRadio.tag == platformIndex) {
                tagRadio.isChecked = true
            } else tagRadio.isChecked = false
        }

        //购买提示
        binding.labelTwo.text = platformProperties[platformIndex]?.purchaseTip
        // The tip label shows only for a non-empty purchaseTip, and tapping it opens that
        // platform's notes.
        binding.labelTwo.isVisible = !platformProperties[platformIndex]?.purchaseTip.isNullOrEmpty() == true
        binding.labelTwo.setOnClickListener { onPlatDescClick(platformIndex) }
    }

    /**
     *@param skuIndex 选中的SKU，更新标签选中状态和缺货图标状态
     */
    private fun updateSkuSelection(skuIndex: ShopGameBuyBean.Next) {
        // 遍历SKU标签
        binding.rgSku.children.forEach { item ->
            val tagRadio = item.findViewById<RadioButton>(R.id.tag_item)
            // The out-of-stock mark is selected only on the chosen SKU, and only when that SKU is
            // out of stock.
            item.findViewById<ImageView>(R.id.iv_no_sku).isSelected =
                tagRadio.tag == skuIndex.value && skuIndex.emptyStock
            if (tagRadio.tag == skuIndex.value) {
                tagRadio.isChecked = true
            } else tagRadio.isChecked = false
        }

    }

    //更新积分抵扣视图
    private fun updatePointsView(spec: ShopGameBuyBean.ProductSpec) {
        // Each spec change clears the points deduction; the points row hides when the spec has no
        // usable amount.
        binding.firstCheckBox.isChecked = false
        binding.labelOne.text = "减¥${spec.usablePointsAmount}"
        binding.grJf.isVisible = !spec.usablePointsAmount.isNullOrEmpty()
        pointsAmount = spec.usablePointsAmount
    }

    //根据aimValue查找对应的规格
    private fun findSpecByAimValue(aimValue: Int): ShopGameBuyBean.ProductSpec? =
        productSpecs?.find { it.productSpecId == aimValue.toString() }

    //更新配送方式选择
    private fun updateDeliverySelection(spec: ShopGameBuyBean.NextX?) {
        // 遍历配送方式标签
        binding.rgDeliveryType.children.forEach { item ->
            val tagRadio = item.findViewById<RadioButton>(R.id.tag_item)
            // Checks the tag equal to the option's value; a null option unchecks every delivery
            // tag.
            tagRadio.isChecked = tagRadio.tag == spec?.value
            item.findViewById<ImageView>(R.id.iv_no_sku).isSelected =
                tagRadio.tag == spec?.value && spec?.emptyStock == true
        }
    }

    private fun measureContentHeight(): Int {
        // Adds the header views, the scroll content and the bottom area, plus a 40dp margin. The
        // scroll view is measured again at its exact width with unlimited height, so its
        // measuredHeight is the full content height and not the size it currently has on screen.
        return binding.iconOne.measuredHeight +
                binding.tvGame.measuredHeight +
                binding.dividerTop.measuredHeight +
                binding.scrollView.apply {
                    // 先测量scrollView的实际高度
                    measure(
                        View.MeasureSpec.makeMeasureSpec(
                            width,
                            View.MeasureSpec.EXACTLY
                        ),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                    )
                }.measuredHeight +
                binding.contentLayout.measuredHeight +
                40.dp
    }


    private fun onHelpClick(it: View) {
        // Help and customer service both open the user center.
        AppUtils.startUserCenter(requireActivity())
    }

    private fun onCustomerServiceClick(it: View) {
        AppUtils.startUserCenter(requireActivity())
    }

    //点击微信支付时取消支付宝选中
    private fun onWechatChecked(it: View) {
        // Each payment option unchecks the other, so at most one channel stays checked.
        binding.radioSecond.isChecked = false
    }

    //点击支付宝支付时取消微信选中
    private fun onAlipayChecked(it: View) {
        binding.tvPayWx.isChecked = false
    }

    //关闭弹窗
    private fun onCloseClick(it: View) {
        this.dismiss()
    }

    //跳转到购买协议
    private fun onAgreementClick(it: View) {
        // Opens the purchase agreement in WebActivity with a fixed page address and title.
        startActivity(
            Intent(context, WebActivity::class.java)
                .putExtra("url", "https://my.shop.example/shopagreement.html")
                .putExtra("title", "Acme游戏商城购买协议")
        )

    }

    //监听用户点Plus按钮的动作。控制购买数量限制。动态更新加减按钮的图标
    private fun onPlusClick(bean: ShopGameBuyBean, it: View) {
        if (ClickThrottle.isFastClickInClass()) {
            return
        }
        // A limit of 1 leaves the plus button without effect.
        if (bean.purchaseNumLimit == 1) {
            return
        }
        // A null spec counts as in stock here. Example with limit 3: quantity 2 becomes 3, the
        // watcher sees 3 equal to purchaseNum and only updates icons, then applyPurchaseNum gives
        // the plus button its _three icon and refreshes the price.
        if (selectedSpec?.hasStock != false) { //限购数量
            if (purchaseNum >= bean.purchaseNumLimit) {
                ToastHelper.showToast("已达限购数量")
                return
            }
            purchaseNum++
            binding.inputField.setText(purchaseNum.toString())
            binding.iconThree.setImageResource(R.mipmap.mall_icon_minus)
            applyPurchaseNum(selectedSpec, bean.purchaseNumLimit, true)
        }
    }

    //监听用户点Minus按钮的动作。控制购买数量限制。动态更新加减按钮的图标
    private fun onMinusClick(bean: ShopGameBuyBean, it: View) {
        if (ClickThrottle.isFastClickInClass()) {
            return
        }
        // The quantity never drops below 1. Going from 2 to 1 sets the field to "1", and both the
        // watcher and the check below give the minus button its _three icon.
        if (purchaseNum <= 1) return
        purchaseNum--

        binding.inputField.setText(purchaseNum.toString())
        if (purchaseNum <= 1) {
            binding.iconThree.setImageResource(R.mipmap.mall_icon_minus_three)
        }
        if (purchaseNum < bean.purchaseNumLimit) {
            binding.iconTwo.setImageResource(R.mipmap.mall_icon_plus)
        }
        applyPurchaseNum(selectedSpec, bean.purchaseNumLimit, true)
    }

    //根据选中的规格和购买数量限制，动态更新加减按钮的图标。
    private fun applyPurchaseNum(
        spec: ShopGameBuyBean.ProductSpec?,
        limit: Int,
        refresh: Boolean
    ) {
        // These early returns also skip the price refresh. At the limit the plus button gets its
        // _three icon; above it, e.g. 7 with limit 5, a toast shows, the quantity returns to 1,
        // and the plus icon goes back to normal unless the limit itself is 1. With refresh set,
        // the pay price is then fetched, also after a reset.
        if (!isNewOrder) return
        if (spec == null) return
        if (!spec.hasStock) return
        if (purchaseNum == limit) {
            binding.iconTwo.setImageResource(R.mipmap.mall_icon_plus_three)
        } else if (purchaseNum > limit) {
            ToastHelper.showToast("已达限购数量")
            binding.inputField.setText("1")
            purchaseNum = 1
            if (1 == limit) {
                binding.iconTwo.setImageResource(R.mipmap.mall_icon_plus_three)
            } else {
                binding.iconTwo.setImageResource(R.mipmap.mall_icon_plus)
            }
        }
        if (refresh) {
            updatePayPrice()
        }
    }

    //更新立即支付按钮的文本和样式
    private fun updateBuyButton(spec: ShopGameBuyBean.ProductSpec?) {
        // Pending orders get the processing label. For new orders, the label follows the spec's
        // stock and price, and updatePayPrice refreshes it later.
        if (isNewOrder && spec == null) return
        if (!isNewOrder) {
            binding.tvBuy.text = "订单处理中"
            binding.tvBuy.shapeDelegate
                .setBackColor(Color.parseColor("#FFAA00"))
                .update()
        } else {
            if (spec != null) {
                if (spec.hasStock) {
                    binding.tvBuy.formatPrice(
                        "立即支付 ¥${spec.actualPrice}",
                        null,
                        0.72f,
                        0.72f,
                        true
                    )
                    binding.tvBuy.shapeDelegate
                        .setBackColor(Color.parseColor("#FE5766"))
                        .update()
                } else {
                    binding.tvBuy.text = "库存不足"
                    binding.tvBuy.shapeDelegate
                        .setBackColor(Color.parseColor("#80FE5766")).update()
                }
            }
        }
    }

    //更新优惠标签
    private fun updatePromotionViews(spec: ShopGameBuyBean.ProductSpec) {
        // Rebuilds the promotion tags, none for a spec without stock. The first-order,
        // limited-time and coupon amounts each get a tag only when non-null with normalizePrice()
        // above 0.0; e.g. an appFirstOrderAmount of "5" that passes shows "APP首单立减 ¥5".
        binding.rgReduce.removeAllViews()
        if (spec.hasStock) {
            if (spec.appFirstOrderAmount != null && spec.appFirstOrderAmount.normalizePrice() > 0.0) {
                val textView = createPromoTextView()
                textView.text = "APP首单立减 ¥${spec.appFirstOrderAmount}"
                binding.rgReduce.addView(
                    textView, createItemLayoutParams()
                )
            }

            if (spec.shortDiscountPrice != null && spec.shortDiscountPrice.normalizePrice() > 0.0) {
                val textView = createPromoTextView()
                textView.text = "限时优惠减 ¥${spec.shortDiscountPrice}"
                binding.rgReduce.addView(
                    textView, createItemLayoutParams()
                )
            }

            if (spec.appCouponAmount != null && spec.appCouponAmount.normalizePrice() > 0.0) {
                val textView = createPromoTextView()
                textView.text = "优惠券立减 ¥${spec.appCouponAmount}"
                binding.rgReduce.addView(
                    textView, createItemLayoutParams()
                )
            }
        }
    }

    //用于渲染下一个选项。
    private fun renderNextOptions(next: ShopGameBuyBean.Next) {
        // Marks the SKU, rebuilds its delivery options and applies the first one not out of stock.
        // If every option is out of stock the first is applied anyway, and a SKU with no options
        // leaves the current spec as it was.
        updateSkuSelection(next)//更新选中的SKU
        // Resets the shared index so the loop can tell whether an in-stock option was applied;
        // renderSkuList writes its own index over it afterwards.
        selectedNextIndex = -1
        binding.rgDeliveryType.removeAllViews()
        next.next?.forEachIndexed { index, nextX ->
            val root = LayoutInflater.from(binding.tvGame.context).inflate(
                R.layout.item_price_tag,
                null
            )
            val tagRadio = root.findViewById<RadioButton>(R.id.tag_item)
            val iconView = root.findViewById<ImageView>(R.id.iv_no_sku)
            tagRadio.text = nextX.value
            tagRadio.tag = nextX.value
            iconView.isVisible = nextX.emptyStock
            binding.rgDeliveryType.addView(root, createItemLayoutParams())
            tagRadio.setOnClickListener { onSubSkuClick(nextX, it) }
            if (!nextX.emptyStock) {
                if (selectedNextIndex < 0) {
                    applySpec(nextX)
                    selectedNextIndex = index
                } else {
                    tagRadio.isChecked = false
                }
            } else {
                tagRadio.isChecked = false
            }
        }
        if (selectedNextIndex < 0) {
            val list = next.next
            if (!list.isNullOrEmpty()) {
                applySpec(list[0])
            }
        }
    }

    //子属性点击
    private fun onSubSkuClick(nextX: ShopGameBuyBean.NextX, it: View) {
        // Any delivery tag click applies its spec, including an option that is out of stock.
        applySpec(nextX)
    }

    //查询订单支付状态
    @SuppressLint("CheckResult")
    private fun checkPayStatus(orderNo: String) {
        // Looks up the order after a failed payment creation.
        viewModel.fetchOrderDetail(orderNo)?.subscribe({
            if (it.isSuccess() && it.data != null) {
                // A paid order closes the dialog; an unpaid one is left as it is. Any other result
                // only shows the message.
                if (it.data?.get("isPay")?.toBoolean() == true) this.dismiss()
            } else {
                ToastHelper.showToast(it.msg)
            }
        }, {
            ToastHelper.showToast(AppUtils.getErrorMessage(it))
        })
    }
}
