/*
 * Bottom-sheet purchase dialog for one shop product. It loads the product by the id passed in its
 * arguments and lets the user pick a property, then a second-level option, then a final spec
 * through three chained tag lists. The user can also edit a quantity and tick promotions, then
 * create and pay an order. Selection flows downward: each tag list's onSelected builds the next
 * list, and the final spec choice loads its promotions and writes "1" into the quantity field,
 * which triggers a server price quote that sets up the buy button. selectedProperty, selectedNext,
 * selectedSpec, productSpecs and quantityData are the shared state each step reads, and wallet
 * payment is handed to the hosting activity through BuyListener.
 */
package com.evsazo.game.ui.dialog

import app.util2.UserManager
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver.OnGlobalLayoutListener
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.TextView.OnEditorActionListener
import androidx.annotation.Keep
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.Glide
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.evsazo.game.api.beans.JsonReqBuilder
import com.evsazo.game.api.beans.shop.GameProductBean
import com.evsazo.game.api.beans.shop.GameProductBean.ProductProperty
import com.evsazo.game.api.beans.shop.GameProductBean.ProductSpec
import com.evsazo.game.api.beans.shop.OrderPayBean
import com.evsazo.game.api.beans.track.BITrackEvent
import com.evsazo.game.api.beans.track.BITrackItem
import com.evsazo.game.api.beans.track.BITrackPage
import com.evsazo.game.base.ActivityTracker
import com.evsazo.game.busibase.view.ext.formatPrice
import com.evsazo.game.busibase.view.ext.toJson
import com.evsazo.game.busibase.view.ext.toast
import com.evsazo.game.ext.requestOfObservable
import com.evsazo.game.helper.BiTrackReporter
import com.evsazo.game.ui.activity.ShopOrderPaySuccessActivity
import com.evsazo.game.ui.activity.ShopOrderUnPayDetailActivity
import com.evsazo.game.ui.activity.WebActivity
import com.evsazo.game.ui.shop.OnlineServiceWebActivity
import com.evsazo.game.ui.shop.OrderDialogHelper
import com.evsazo.game.ui.viewmodel.ShopViewModel
import com.evsazo.game.utils.AppUtils
import com.evsazo.game.utils.RetrofitClient
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import resource.Resource
import request.launchRequest
import app.ui.binding.CheckboxItemBinding
import app.ui.binding.ContentItemBinding
import app.ui.binding.FilterPanelBinding
import app.shape.ShapeFactory
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashSet
import java.util.regex.Pattern
import app.ext.keyBoardListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import app.util2.ToastUtils2
import okhttp3.RequestBody.Companion.toRequestBody
import app.share.BuyNoticeDialog

class GameProductDialog : DialogFragment(), OnGlobalLayoutListener, TextWatcher,
    OnEditorActionListener {
    /**
     * Backing field for the view binding. It is non-null only between onCreateView and
     * onDestroyView, and the binding getter throws outside that window.
     */
    private var _binding: FilterPanelBinding? = null
    private val binding get() = _binding!!
    private val viewModel: ShopViewModel by viewModels()
    /**
     * The three selection levels below are filled in order by the tag adapters' onSelected
     * callbacks. selectedSpec's aimValue is matched against ProductSpec.productSpecId to find the
     * spec being bought.
     */
    private var selectedProperty: ProductProperty? = null
    private var selectedNext: ProductProperty.Next? = null
    private var selectedSpec: ProductProperty.Next? = null
    private var propertyAdapter: TagAdapter<ProductProperty>? = null
    /**
     * Upper quantity bound taken from the product response. It stays 0 until renderProduct runs,
     * and the button, input and observer rules all compare against it.
     */
    private var purchaseNumLimit = 0
    private val minQuantity = 1
    /**
     * Current quantity. Every value set here reaches the observer in observeQuantity, which may
     * request a new price even when the value equals the previous one.
     */
    private val quantityData = MutableLiveData<Int>()

    private var listener: BuyListener? = null

    /**
     * Specs of the loaded product, replaced on each renderProduct. calculatePrice and
     * refreshPromotions look up the selected spec here.
     */
    private val productSpecs: MutableList<ProductSpec> = ArrayList()

    private var productId: Long = 0

    /**
     * A non-empty order number makes updatePrice show the pending-order state instead of the pay
     * button.
     */
    private var latestOrderNo: String? = ""

    private var latestOrderSpecId: Int? = 0

    private var latestOrderPayChannel: String? = ""

    private lateinit var promotionAdapter: PromotionAdapter

    /**
     * Only a host that implements BuyListener receives wallet callbacks. Otherwise listener stays
     * null and the calls in payOrder do nothing.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is BuyListener) {
            listener = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Falls back to 0 when the argument is missing; newInstance is what puts it there.
        productId = requireArguments().getLong(PRODUCT_ID, 0L)
        setStyle(DialogFragment.STYLE_NORMAL, com.netease.yunxin.kit.chatkit.ui.R.style.TransparentDialog)
        // The adapter calls calculatePrice whenever a promotion checkbox changes, so toggling a
        // promotion refreshes the quote.
        val adapter = PromotionAdapter(::calculatePrice)
        // Stable ids come from PromotionAdapter.getItemId, which hashes each promotion.
        adapter.setHasStableIds(true)
        promotionAdapter = adapter
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FilterPanelBinding.inflate(layoutInflater, container, false)
        // White background with two 12dp radii followed by two zero radii.
        binding.root.background = ShapeFactory.createShape(
            ContextCompat.getColor(requireContext(), com.donkingliang.imageselector.R.color.white),
            SizeUtils.dp2px(12f).toFloat(), SizeUtils.dp2px(12f).toFloat(), 0f, 0f
        )
        requireDialog().requestWindowFeature(Window.FEATURE_NO_TITLE)
        requireDialog().window?.decorView?.setPadding(0, 0, 0, 0)
        // Full width, content height and bottom gravity make the dialog sit at the bottom of the
        // screen like a sheet.
        requireDialog().window?.apply {
            val params = attributes
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            params.gravity = Gravity.BOTTOM
            attributes = params
        }
        // Registers onGlobalLayout to cap the dialog height after each layout pass; it is removed
        // again in onDestroyView.
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(this)
        binding.closeIcon.setOnClickListener {
            dismiss()
        }
        binding.helpIcon.setOnClickListener {
            startActivity(
                Intent(context, WebActivity::class.java)
                    .putExtra("url", "https://shop.example/shopagreement.html")
                    .putExtra("title", "Example游戏商城购买协议")
            )
        }
        binding.leftIcon.setOnClickListener {
            startActivity(Intent(context, OnlineServiceWebActivity::class.java))
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.overScrollMode = View.OVER_SCROLL_NEVER
        binding.recyclerView.setLayerType(View.LAYER_TYPE_NONE, null)
        binding.recyclerView.setHasFixedSize(false)
        // The adapter instance created in onCreate is reused if the view is recreated, so its data
        // and selections survive that.
        binding.recyclerView.adapter = promotionAdapter
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Both listeners are detached before the binding is nulled, because reaching the views
        // needs the binding.
        binding.numberInput.removeTextChangedListener(this)
        binding.root.viewTreeObserver.removeOnGlobalLayoutListener(this)
        _binding = null
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts at half the screen height while loading; renderProduct swaps in wrap-content
        // params once data arrives.
        binding.root.updateLayoutParams {
            height = ScreenUtils.getScreenHeight() / 2
        }
        // 观察商品信息
        viewModel.getGameProductLive().observe(viewLifecycleOwner) {
            // Error shows the retry view, success renders the product before revealing the
            // content, and any other state is ignored.
            when (it) {
                is Resource.ErrorState -> {
                    binding.progressWidget.showError()
                }

                is Resource.Success -> {
                    renderProduct(it.data)
                    binding.progressWidget.showContent()
                }
                else -> {}
            }
        }
        // Retry repeats the same product request.
        binding.progressWidget.setOnErrorViewClickListener {
            createOrderBootstrap()
        }
        createOrderBootstrap()
    }

    private fun createOrderBootstrap() {
        viewModel.getGameProductInfo(productId)
    }

    /**
     * Order matters here. observeQuantity adds the text watcher before the property tags are
     * bound. Selecting the first tag cascades down to the spec list, which writes "1" into
     * numberInput, and only that watcher turns the text into a quantity and a price quote.
     */
    private fun renderProduct(bean: GameProductBean) {
        binding.root.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
        Glide.with(requireContext()).load(bean.productCoverUrl)
            .transform(RoundedCorners(SizeUtils.dp2px(12f))).into(binding.ivCover)
        // These last-order fields decide in updatePrice whether the buy button shows the
        // pending-order state.
        latestOrderSpecId = bean.latestOrderSpecId
        latestOrderNo = bean.latestOrderDetailNo
        latestOrderPayChannel = bean.latestOrderPayChannel
        binding.tvName.text = bean.productName
        purchaseNumLimit = bean.purchaseNumLimit
        observeQuantity()
        productSpecs.clear()
        productSpecs.addAll(bean.productSpecs)
        refreshProductProperties(bean.productProperties)
    }

    private fun refreshProductProperties(list: List<ProductProperty>) {
        // The property row is shown only with two or more properties. A single property is still
        // bound and selected, just hidden.
        binding.platformGroup.isVisible = (list.isNotEmpty() && list.size > 1)
        propertyAdapter = object : TagAdapter<ProductProperty>(list) {
            override fun onSelected(position: Int, view: View?) {
                super.onSelected(position, view)
                view?.isSelected = true
                // Selecting a property refreshes its purchase tip and rebuilds the second-level
                // list from the property's next list.
                selectedProperty = list[position]
                refreshPurchaseDesc()
                refreshNextOptions()
            }

            override fun unSelected(position: Int, view: View?) {
                super.unSelected(position, view)
                view?.isSelected = false
            }

            override fun getView(parent: FlowLayout, position: Int, t: ProductProperty): View {
                val contentBinding = ContentItemBinding.inflate(layoutInflater)
                contentBinding.titleText.text = t.value
                if (t.icon.isNullOrEmpty()) {
                    contentBinding.ivLogo.visibility = View.GONE
                } else {
                    contentBinding.ivLogo.visibility = View.VISIBLE
                    Glide.with(contentBinding.root).load(t.icon).into(contentBinding.ivLogo)
                }
                // The no-stock marker is visible only for tags flagged emptyStock.
                contentBinding.ivNoSku.isInvisible = !t.emptyStock
                return contentBinding.root
            }
        }
        binding.platformList.setAdapter(propertyAdapter)
        // Position 0 is preselected, at most one tag can be selected, and tapping the selected tag
        // cannot clear it. Once tags are shown, one property stays chosen.
        propertyAdapter?.setSelectedList(0)
        binding.platformList.setMaxSelectCount(1)
        binding.platformList.setNoCancel(true)
    }

    private fun refreshPurchaseDesc() {
        // Does nothing until a property is selected. A null or empty tip hides the line, and
        // tapping the line opens BuyNoticeDialog with the property's value and notes.
        val item = selectedProperty ?: return
        binding.tvPlatDesc.isVisible = !item.purchaseTip.isNullOrEmpty()
        binding.tvPlatDesc.text = item.purchaseTip ?: ""
        binding.tvPlatDesc.setOnClickListener {
            BuyNoticeDialog(item.value, item.purchaseNotes ?: "").show(childFragmentManager, "BuyPlatDescDialog")
        }
    }

    /**
     * Finds the spec whose productSpecId equals the selected spec's aimValue, and returns silently
     * if nothing is selected or matched. If the spec is in stock, it asks the server for a quote
     * using the spec id, the current quantity (1 if unset) and the selected promotions, then
     * enables the buy button with the returned payPrice. If it is out of stock, it disables the
     * button and shows the spec's own actualPrice.
     */
    private fun calculatePrice() {
        val next = selectedSpec ?: return
        val spec = productSpecs.firstOrNull {
            it.productSpecId == next.aimValue
        } ?: return
        if (spec.hasStock) {
            lifecycleScope.launch {
                val params = HashMap<String, Any>()
                params["productSpecId"] = next.aimValue
                params["quantity"] = quantityData.value ?: 1
                params["promotionList"] = promotionAdapter.getSelectedPromotions().toTypedArray()
                val toJson = GsonUtils.toJson(params)
                val httpResult = requestOfObservable {
                    RetrofitClient.getInstance().getShopService().getSpecInfo(toJson.toRequestBody())
                }
                httpResult.onSuccess { bean ->
                    if (bean.isSuccess) {
                        updatePrice(true, bean.data.payPrice)
                        showPrice(bean.data.payPrice, spec)
                    } else {
                        ToastUtils2.showDefaultToast(bean.msg)
                    }
                }.onFailure {
                    ToastUtils2.showDefaultToast(AppUtils.getErrorMessage(it))
                }
            }
            // This return keeps the out-of-stock branch from also running while the quote request
            // is in flight.
            return
        }
        updatePrice(false, "")
        showPrice(spec = spec)
    }

    /**
     * spec.actualPrice is used only when oriPrice is null or empty, so a server quote wins
     * whenever one is passed.
     */
    private fun showPrice(oriPrice: String? = "", spec: ProductSpec?) {
        val builder = SpanUtils.with(binding.tvPrice)
        builder.setVerticalAlign(1)
        builder.append("到手价")
        builder.setTypeface(Typeface.DEFAULT)
        builder.setFontSize(11, true)
        builder.append("¥")
        builder.setFontSize(14, true)
        builder.setBold()
        var price = oriPrice.orEmpty()
        if (oriPrice.isNullOrEmpty() && spec != null) {
            price = spec.actualPrice.orEmpty()
        }
        // The integer part is shown larger than the decimal part
        if (price.isNotEmpty() && price.contains(".")) {
            // For "12.50", "12" is appended at 19sp and ".50" at 14sp, both bold; a price without
            // a dot, such as "15", is appended whole at 19sp. Each setFontSize or setBold applies
            // to the text appended just before it.
            builder.append(price.substring(0, price.indexOf(".")))
            builder.setFontSize(19, true)
            builder.setBold()
            builder.append(price.substring(price.indexOf("."), price.length))
            builder.setFontSize(14, true)
            builder.setBold()
        } else {
            builder.append(price)
            builder.setFontSize(19, true)
            builder.setBold()
        }
        builder.create()
        // The guide-price line shows the platform and originalPrice, and is hidden only when no
        // spec is passed; both callers pass one.
        binding.tvPlatPrice.isGone = spec == null
        binding.tvPlatPrice.text = StringBuilder(spec?.gamePlatform.orEmpty()).append("指导价:¥")
            .append(spec?.originalPrice.orEmpty())
    }

    /**
     *刷新另一组option
     */
    private fun refreshNextOptions() {
        // Returns without touching optionList when no property is selected or its next list is
        // null, so any earlier option list stays on screen.
        val item = selectedProperty ?: return
        val list = item.next ?: return
        val adapter = object : TagAdapter<ProductProperty.Next>(list) {
            override fun onSelected(position: Int, view: View?) {
                super.onSelected(position, view)
                view?.isSelected = true
                selectedNext = list[position]
                refreshNextPropertyFlow()
            }

            override fun unSelected(position: Int, view: View?) {
                super.unSelected(position, view)
                view?.isSelected = false
            }

            override fun getView(parent: FlowLayout?, position: Int, t: ProductProperty.Next): View? {
                val itemBinding = ContentItemBinding.inflate(layoutInflater)
                itemBinding.titleText.text = t.value
                if (t.icon.isNullOrEmpty()) {
                    itemBinding.ivLogo.visibility = View.GONE
                } else {
                    itemBinding.ivLogo.visibility = View.VISIBLE
                    Glide.with(itemBinding.root).load(t.icon).into(itemBinding.ivLogo)
                }
                itemBinding.ivNoSku.isInvisible = !t.emptyStock
                return itemBinding.root
            }
        }
        binding.optionList.setMaxSelectCount(1)
        // Preselect the first option that is in stock
        var index = 0
        // For emptyStock flags [true, false, false] the loop picks index 1. If every option is out
        // of stock, index stays 0.
        for (i in 0 until list.size) {
            if (!list[i].emptyStock) {
                index = i
                break
            }
        }
        // The preset position is stored before the adapter is attached. Selecting it builds the
        // spec list through onSelected.
        adapter.setSelectedList(index)
        binding.optionList.setAdapter(adapter)
        binding.optionList.setNoCancel(true)
    }

    private fun refreshNextPropertyFlow() {
        // Third level: the selected option's next list becomes the spec tags.
        val item = selectedNext ?: return
        val list = item.next ?: return
        val adapter = object : TagAdapter<ProductProperty.Next>(list) {
            override fun onSelected(position: Int, view: View?) {
                super.onSelected(position, view)
                view?.isSelected = true
                // Choosing a spec first reloads that spec's promotions, then writes "1" into the
                // quantity field. The text watcher turns that into quantityData = 1, whose
                // observer requests a fresh price with the new promotion selection.
                selectedSpec = list[position]
                refreshPromotions()
                binding.numberInput.setText("1")
            }

            override fun unSelected(position: Int, view: View?) {
                super.unSelected(position, view)
                view?.isSelected = false
            }

            override fun getView(parent: FlowLayout?, position: Int, t: ProductProperty.Next): View? {
                val itemBinding = ContentItemBinding.inflate(layoutInflater)
                itemBinding.titleText.text = t.value
                if (t.icon.isNullOrEmpty()) {
                    itemBinding.ivLogo.visibility = View.GONE
                } else {
                    itemBinding.ivLogo.visibility = View.VISIBLE
                    Glide.with(itemBinding.root).load(t.icon).into(itemBinding.ivLogo)
                }
                itemBinding.ivNoSku.isInvisible = !t.emptyStock
                return itemBinding.root
            }
        }
        binding.filterLayout.setMaxSelectCount(1)
        // Unlike the option list, the first spec is preselected whatever its stock flag.
        adapter.setSelectedList(0)
        binding.filterLayout.setAdapter(adapter)
        binding.filterLayout.setNoCancel(true)
    }

    private fun refreshPromotions() {
        // Promotions belong to the ProductSpec matched by aimValue. With no match, the promotion
        // group and list keep their previous state.
        val spec = productSpecs.firstOrNull {
            val next = selectedSpec
            next != null && it.productSpecId == next.aimValue
        } ?: return
        // The group is hidden when the spec has no promotions; setData still runs and clears the
        // adapter.
        binding.promotionGroup.isGone = spec.promotionList.isNullOrEmpty()
        setPromotionData(spec.promotionList)
    }

    /**
     * Example with limit 5: value 3 enables both buttons and requests a quote; 5 disables plus,
     * keeps minus enabled and requests a quote; 1 disables minus, enables plus and requests a
     * quote. With limit 1 and value 1, both buttons are disabled and the price is still quoted. A
     * value above the limit disables plus without a quote.
     */
    private fun observeQuantity() {
        quantityData.observe(viewLifecycleOwner) {
            when {
                it > minQuantity && it < purchaseNumLimit -> {
                    binding.minusButton.isEnabled = true
                    binding.plusButton.isEnabled = true
                    calculatePrice()
                }

                it >= purchaseNumLimit -> {
                    binding.minusButton.isEnabled = purchaseNumLimit > minQuantity
                    binding.plusButton.isEnabled = false
                    if (it == purchaseNumLimit) {
                        calculatePrice()
                    }
                }

                it <= minQuantity -> {
                    binding.minusButton.isEnabled = false
                    binding.plusButton.isEnabled = purchaseNumLimit > minQuantity
                    if (it == minQuantity) {
                        calculatePrice()
                    }
                }
            }
        }
        // The buttons edit the text rather than quantityData, so each change passes through
        // afterTextChanged validation. Text that does not parse as an Int, such as an empty field,
        // shows an error toast instead.
        ClickUtils.applySingleDebouncing(binding.minusButton) {
            try {
                var count = binding.numberInput.text.toString().toInt()
                if (count <= minQuantity) {
                    return@applySingleDebouncing
                }
                count--
                binding.numberInput.setText(count.toString())
            } catch (e: Exception) {
                ToastUtils2.showDefaultToast("出错")
            }
        }
        ClickUtils.applySingleDebouncing(binding.plusButton) {
            try {
                var count = binding.numberInput.text.toString().toInt()
                // Plus stops at purchaseNumLimit, just as minus stops at minQuantity.
                if (count >= purchaseNumLimit) {
                    return@applySingleDebouncing
                }
                count++
                binding.numberInput.setText(count.toString())
            } catch (e: Exception) {
                ToastUtils2.showDefaultToast("出错")
            }
        }
        binding.numberInput.setOnClickListener {
            binding.numberInput.isCursorVisible = true
            it.requestFocus()
        }
        binding.numberInput.addTextChangedListener(this)
        binding.numberInput.setOnEditorActionListener(this)
        // Positive values from the keyBoardListener flow focus the field. Any other value clears
        // focus and restores an empty field to 1, so the quantity is not left blank after that
        // event. Collection runs in the fragment's lifecycleScope.
        lifecycleScope.launch {
            requireActivity().keyBoardListener().collect {
                if (it > 0) {
                    binding.numberInput.requestFocus()
                    binding.numberInput.isCursorVisible = true
                } else {
                    binding.numberInput.clearFocus()
                    binding.numberInput.isCursorVisible = false
                    if (binding.numberInput.text.toString().isEmpty()) {
                        binding.numberInput.setText("1")
                        quantityData.setValue(1)
                    }
                }
            }
        }
    }

    /**
     * Replaces both the promotion list and its selection; see PromotionAdapter.setData.
     */
    private fun setPromotionData(list: List<ProductSpec.Promotion>?) {
        promotionAdapter.setData(list)
    }

    /**
     * Caps the dialog at screen height minus 87dp and shrinks the scroll area to fit. Example: on
     * a 2000px screen where 87dp is 261px and 6dp is 18px, max is 1739px. With a 300px bottom
     * layout and a 400px content layout, the scroller gets 1739 - 300 - 400 - 36 = 1003px. Nothing
     * changes while the root fits.
     */
    override fun onGlobalLayout() {
        val tvBuyHeight = SizeUtils.dp2px(87f)
        val bottomLayoutHeight: Int = binding.bottomLayout.height
        val filterLayoutHeight: Int = binding.contentLayout.height
        val filterLayoutVerTicalPadding = SizeUtils.dp2px(6f)
        val maxHeight = ScreenUtils.getScreenHeight() - tvBuyHeight
        if (binding.root.height > maxHeight) {
            binding.root.updateLayoutParams {
                height = maxHeight
            }
            binding.scrollerLayout.updateLayoutParams {
                height = maxHeight - bottomLayoutHeight - filterLayoutHeight - (filterLayoutVerTicalPadding * 2)
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence?, i: Int, i2: Int, i3: Int) {

    }

    override fun onTextChanged(s: CharSequence?, i: Int, i2: Int, i3: Int) {

    }

    /**
     * Empty text is ignored, so the user can clear the field while typing; any other text must be
     * all digits. A digit string too long for Int parses as null and is treated as Int.MAX_VALUE,
     * which lands in the over-limit branch. Over the limit or below 1 (for example "0"), the field
     * and quantity reset to 1 with a toast; otherwise the number becomes the quantity.
     */
    override fun afterTextChanged(s: Editable) {
        if (s.isNotEmpty()) {
            if (!Pattern.compile("[0-9]*").matcher(s).matches()) {
                ToastUtils2.showDefaultToast("请输入数字类型的数值")
                return
            }
            val toInt = s.toString().toIntOrNull() ?: Int.MAX_VALUE
            if (toInt > purchaseNumLimit) {
                ToastUtils2.showDefaultToast("已达限购数量")
                binding.numberInput.setText("1")
                quantityData.setValue(1)
                return
            }
            if (toInt < minQuantity) {
                ToastUtils2.showDefaultToast("最少数量是1")
                binding.numberInput.setText("1")
                quantityData.setValue(1)
                return
            }
            quantityData.setValue(toInt)
        }
    }

    /**
     * Only IME_ACTION_GO is handled and consumed. It hides the cursor and keyboard and restores an
     * empty field to 1; other actions return false and get the default handling.
     */
    override fun onEditorAction(textView: TextView?, i: Int, keyEvent: KeyEvent?): Boolean {
        if (i == EditorInfo.IME_ACTION_GO) {
            if (textView != null) {
                binding.numberInput.isCursorVisible = false
                textView.clearFocus()
                KeyboardUtils.hideSoftInput(textView)
                if (textView.text.isEmpty()) {
                    binding.numberInput.setText("1")
                    quantityData.setValue(1)
                }
            }
            return true
        }
        return false
    }

    /**
     * The old click handler is cleared first, so each call leaves one debounced handler. With no
     * pending order, the button follows enabled: out of stock gives the stock-shortage label on a
     * faded color, and in stock gives the pay label with the price and runs onBuyClick. A pending
     * order overrides both: isEnabled is left as it was, and the button opens that order.
     */
    private fun updatePrice(enabled: Boolean, price: String) {
        binding.tvBuy.setOnClickListener(null)
        if (latestOrderNo.isNullOrEmpty()) {
            binding.tvBuy.isEnabled = enabled
            if (!enabled) {
                binding.tvBuy.text = "库存不足"
                binding.tvBuy.shapeDelegate.setBackColor(Color.parseColor("#80FE5766")).update()
            } else {
                binding.tvBuy.formatPrice(
                    "立即支付 ¥$price",
                    prefixScale = 0.72f,
                    endFixScale = 0.72f,
                    isModifyStart = true
                )
                binding.tvBuy.shapeDelegate.setBackColor(Color.parseColor("#FE5766")).update()
            }
            ClickUtils.applySingleDebouncing(binding.tvBuy) {
                onBuyClick()
            }
        } else {
            binding.tvBuy.text = "订单处理中"
            binding.tvBuy.shapeDelegate.setBackColor(Color.parseColor("#FFAA00")).update()
            ClickUtils.applySingleDebouncing(binding.tvBuy) {
                onUnpaidOrderClick()
            }
        }
    }

    // Jump to the pending order page
    private fun onUnpaidOrderClick() {
        // Passes latestOrderNo under "orderSn", then closes the dialog.
        startActivity(
            Intent(context, ShopOrderUnPayDetailActivity::class.java)
                .putExtra("orderSn", latestOrderNo)
        )
        dismiss()
    }

    /**
     * The agreement checkbox must be ticked first. If it is not, the confirm dialog ticks it on
     * confirmation, and the user has to tap buy again. Only users whose real-name info marks them
     * as adult may order; for them the click is tracked right after the order request is launched.
     */
    private fun onBuyClick() {
        if (binding.checkBox.isChecked) {
            if (UserManager.getInstance().realNameInfo.adult) {
                createOrder()
                BiTrackReporter.trackWithExtra(
                    BITrackItem.BUY,
                    BITrackPage.GAME_DETAIL,
                    BITrackEvent.CLICK,
                    GsonUtils.toJson(mapOf("title" to "立即购买"))
                )
            } else {
                "未满18岁的用户无法购买此商品,如有疑问可到【我的-我的订单-右上角客服】联系客服咨询".toast()
            }
        } else {
            OrderDialogHelper.showAgreementConfirm(ActivityTracker.getTopActivity(), {}) {
                binding.checkBox.isChecked = true
            }
        }
    }

    /**
     * Requests payment parameters for an order. On a successful response, the wallet matching the
     * checked radio gets them through BuyListener, with wechatPay checked first; on an
     * unsuccessful response, the view model fetches the order detail. The dialog closes in both
     * cases, while a failed request only shows a toast on the main thread.
     */
    private fun payOrder(orderNo: String, payChannel: String, bizType: String = "MALL") {
        launchRequest(lifecycleScope, { LogUtils.e(it.message) }) {
            val jsonReqBuilder = JsonReqBuilder()
            jsonReqBuilder.withParam("orderNo", orderNo)
            jsonReqBuilder.withParam("channel", payChannel)
            jsonReqBuilder.withParam("type", "APP")
            jsonReqBuilder.withParam("bizType", bizType)
            val httpResult = requestOfObservable {
                RetrofitClient.getInstance().getShopService().payOrder(jsonReqBuilder.build())
            }
            httpResult.onSuccess { bean ->
                if (bean.isSuccess) {
                    if (binding.wechatPay.isChecked) {
                        listener?.selectWxPay(orderNo, bean.data.extendInfo)
                    } else if (binding.aliPay.isChecked) {
                        listener?.selectAliPay(orderNo, bean.data.formContent)
                    }
                } else {
                    viewModel.fetchOrderDetail(orderNo)
                }
                dismiss()
            }.onFailure {
                withContext(Dispatchers.Main) {
                    ToastUtils2.showDefaultToast(AppUtils.getErrorMessage(it))
                }
            }
        }
    }

    private fun createOrder() {
        //发起下单
        launchRequest(lifecycleScope, { LogUtils.e(it.message) }) {
            // Builds the order body from the selected spec's aimValue, the quantity (1 if unset),
            // and each selected promotion's amount, type and userCouponId in the order they were
            // ticked. Returns without a request when no spec is selected.
            val next = selectedSpec ?: return@launchRequest
            val params = JsonObject().apply {
                addProperty("specId", next.aimValue)
                addProperty("num", quantityData.value ?: 1)
                val promotionList = JsonArray()
                for (promotion in promotionAdapter.getSelectedPromotions()) {
                    val objectProm = JsonObject()
                    objectProm.addProperty("amount", promotion.amount)
                    objectProm.addProperty("type", promotion.type)
                    objectProm.addProperty("userCouponId", promotion.userCouponId)
                    promotionList.add(objectProm)
                }
                add("promotionList", promotionList)
            }
            val httpResult = requestOfObservable {
                RetrofitClient.getInstance().getShopService().generateOrder(params.toJson().toRequestBody())
            }
            httpResult.onSuccess { result ->
                if (result.isSuccess && result.data != null) {
                    // An order reported as already paid opens the success screen directly.
                    // Otherwise payment is requested with ALIPAY_HK when aliPay is checked, and
                    // WECHAT_PAY_HK in every other case.
                    if (result.data.hasPay) {
                        withContext(Dispatchers.Main) {
                            requireContext().startActivity(Intent(context, ShopOrderPaySuccessActivity::class.java))
                        }
                    } else {
                        payOrder(
                            result.data.orderNo, if (binding.aliPay.isChecked) "ALIPAY_HK" else "WECHAT_PAY_HK"
                        )
                    }
                } else {
                    ToastUtils2.showDefaultToast(result.msg)
                    // Besides the toast, response code 352 resets the quantity to 1; postValue is
                    // used here where the rest of the class calls setValue.
                    if (result.code == 352) {
                        binding.numberInput.setText("1")
                        quantityData.postValue(1)
                    }
                }
            }.onFailure {
                ToastUtils2.showDefaultToast(AppUtils.getErrorMessage(it))
            }
        }
    }

    /**
     * stateChange receives calculatePrice from onCreate. Selections live in a LinkedHashSet, so
     * duplicates are ignored and iteration follows tick order. getSelectedPromotions returns that
     * live set itself, not a copy.
     */
    inner class PromotionAdapter(private val stateChange: (() -> Unit)?) :
        RecyclerView.Adapter<PromotionAdapter.PromotionViewHolder>() {
        private val promotions: MutableList<ProductSpec.Promotion> = ArrayList()
        private val selectedPromotions: MutableSet<ProductSpec.Promotion> = LinkedHashSet()
        fun getSelectedPromotions(): Set<ProductSpec.Promotion> {
            return selectedPromotions
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PromotionViewHolder {
            val binding = CheckboxItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return PromotionViewHolder(binding)
        }

        @SuppressLint("SetTextI18n")
        override fun onBindViewHolder(holder: PromotionViewHolder, position: Int) {
            val promotion = promotions[position]
            // The old listener is removed before isChecked is set, so binding a recycled row does
            // not fire a change for the promotion it showed before.
            holder.mView.checkbox.setOnCheckedChangeListener(null)
            // Non-selectable promotions get no checkbox; they can enter the selection only through
            // their checked flag in setData.
            if (promotion.selectable) {
                holder.mView.checkbox.isChecked = selectedPromotions.contains(promotion)
                holder.mView.checkbox.setOnCheckedChangeListener { _: CompoundButton?, isChecked: Boolean ->
                    onPromotionCheckChanged(promotion, isChecked)
                }
                holder.mView.checkbox.visibility = View.VISIBLE
            } else {
                holder.mView.checkbox.visibility = View.GONE
            }
            holder.mView.title.text = promotion.typeName
            holder.mView.couponName.isGone = promotion.couponName.isNullOrEmpty()
            holder.mView.couponName.text = promotion.couponName.orEmpty()
            holder.mView.detail.text = "¥" + promotion.amount
        }

        /**
         * Updates the set, then always invokes stateChange, even when the set did not change.
         */
        private fun onPromotionCheckChanged(promotion: ProductSpec.Promotion, checked: Boolean) {
            if (checked) {
                if (!selectedPromotions.contains(promotion)) {
                    selectedPromotions.add(promotion)
                }
            } else {
                if (selectedPromotions.contains(promotion)) {
                    selectedPromotions.remove(promotion)
                }
            }
            stateChange?.invoke()
        }

        override fun getItemCount(): Int {
            return promotions.size
        }

        /**
         * The id is the promotion's hashCode, matching the stable-ids setting made in onCreate.
         */
        override fun getItemId(position: Int): Long {
            return promotions[position].hashCode().toLong()
        }

        /**
         * A null or empty list clears the adapter. All selections are dropped and rebuilt from
         * each promotion's checked flag, then the whole list is redrawn.
         */
        fun setData(list: List<ProductSpec.Promotion>?) {
            promotions.clear()
            selectedPromotions.clear()
            if (!list.isNullOrEmpty()) {
                promotions.addAll(list)
            }
            for (promotion in promotions) {
                if (promotion.checked) {
                    selectedPromotions.add(promotion)
                }
            }
            notifyDataSetChanged()
        }

        inner class PromotionViewHolder(val mView: CheckboxItemBinding) : RecyclerView.ViewHolder(
            mView.root
        )
    }

    @Keep
    interface BuyListener {
        /**
         * Receives the order number and the extendInfo of the payment response.
         */
        fun selectWxPay(orderDetailNo: String, wxParams: OrderPayBean.WxParams?)
        /**
         * Receives the order number and the formContent of the payment response.
         */
        fun selectAliPay(orderDetailNo: String, aliParams: String?)
    }

    companion object {

        private const val PRODUCT_ID = "productId"

        /**
         * Creates the dialog with productId stored in its arguments, where onCreate reads it.
         */
        fun newInstance(productId: Long): GameProductDialog {
            val args = Bundle()
            args.putLong(PRODUCT_ID, productId)
            val fragment = GameProductDialog()
            fragment.arguments = args
            return fragment
        }
    }
}
