/*
 * Form screen that either creates a new address or edits and deletes an existing one, chosen by
 * the intent's "type" extra. Text watchers, the default checkbox and the region picker's callbacks
 * copy each input into the activity's fields. Each button bundles those fields with the shared
 * viewModel into a params object run through ObservableCreate on the IO scheduler, and the result
 * is handled on the main thread. initListener reads binding and regionDialog, so initView must run
 * before it.
 */
package com.evsazo.game.ui.activity

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import com.evsazo.game.api.beans.personalCenter.UserAddrBean
import com.evsazo.game.listener.view.AddrDialogListener
import fc.RegionPickerDialog
import app.init.BaseActivity2
import xb.AddrEditBinding
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.operators.observable.ObservableCreate

class AddrEditActivity : BaseActivity2() {

    /**
     * Values of the "type" extra; any other value, such as 1, matches neither branch in initView,
     * which leaves the submit and delete buttons without click listeners.
     */
    companion object {
        const val DEFAULT_TYPE = 0//新的地址
        const val EDIT_TYPE = 2//修改地址
    }

    private var isDefault: Int = 0//地址是否为默认地址 1是 0不是

    private val viewModel by viewModels<AddrManagerVm>()

    /**
     * Defaults to 0, so an intent without the extra opens the new-address form.
     */
    private val type by lazy { intent.getIntExtra("type", 0) }

    //地址数据
    private val addrBean by lazy { intent.getParcelableExtra<UserAddrBean.Info>("addrBean") }

    /**
     * Province starts at 1 while city and area start null, so submitting a new address without
     * picking a region sends these starting values. When editing, they start from addrBean's
     * region and a pick replaces them.
     */
    private var provinceId: Int = 1
    private var cityId: Int? = null
    private var areaId: Int? = null

    //省市区选择对话框
    private var regionDialog: RegionPickerDialog? = null

    //收货人
    private var consigneeName: String = ""

    //手机号
    private var mobile: String = ""

    //详细地址
    private var fullAddress: String = ""

    private lateinit var binding: AddrEditBinding
    override fun initView() {
        binding = AddrEditBinding.inflate(layoutInflater)
        regionDialog = RegionPickerDialog()
        //新增地址
        if (type == DEFAULT_TYPE) {
            binding.deleteView.visibility = View.GONE
            //新增地址相关监听
            binding.submitView.setOnClickListener {
                // Snapshots the fields at click time; the watchers keep them in step with the
                // boxes, so what the form shows when tapped is what gets sent.
                val checkAddrParams = CheckAddrParams(
                    viewModel,
                    consigneeName,
                    mobile,
                    provinceId,
                    cityId,
                    areaId,
                    fullAddress,
                    isDefault
                )
                // ObservableCreate makes checkAddrParams the ObservableOnSubscribe, so its
                // subscribe runs once per subscription, here on an IO thread.
                val loadAddrRequest = ObservableCreate(checkAddrParams)
                val successAction = AddAddrConsumer
                val errorAction = ErrorConsumer
                // Success goes to AddAddrConsumer and errors to ErrorConsumer, both delivered on
                // the main thread.
                loadAddrRequest.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(successAction, errorAction, Functions.EMPTY_ACTION)
            }
        } else if (type == EDIT_TYPE) {
            binding.deleteView.visibility = View.VISIBLE
            // With no addrBean extra this block is skipped: the delete button shows, but neither
            // button gets a listener and the form stays empty.
            addrBean?.let { formatAddrBean ->
                // The form and the fields submit reads start from the stored address: the
                // TextWatchers and the default box's listener are added later, in initListener.
                consigneeName = formatAddrBean.concat.orEmpty()
                mobile = formatAddrBean.mobile.orEmpty()
                fullAddress = formatAddrBean.full_address.orEmpty()
                provinceId = formatAddrBean.region_province
                cityId = formatAddrBean.region_city
                areaId = formatAddrBean.region_area
                isDefault = formatAddrBean.is_default
                // The checkbox is set before initListener attaches its listener, which is why
                // isDefault is assigned by hand on the line above.
                binding.defaultCheck.isChecked = isDefault == 1
                binding.consigneeEdit.text.append(formatAddrBean.concat)
                binding.mobileEdit.text.append(formatAddrBean.mobile)
                binding.regionAddress.text = formatAddrBean.region_address
                binding.fullAddressEdit.text.append(formatAddrBean.full_address)
                //编辑地址相关
                binding.submitView.setOnClickListener {
                    // Carries formatAddrBean.id so the stored address is targeted; the other
                    // values come from the fields at tap time, which start as the stored ones.
                    val checkAddrParams = CheckEditAddrParams(
                        viewModel,
                        formatAddrBean.id,
                        consigneeName,
                        mobile,
                        provinceId,
                        cityId,
                        areaId,
                        fullAddress,
                        isDefault
                    )
                    val loadAddrRequest = ObservableCreate(checkAddrParams)
                    // Edit and delete both close the screen on success, returning to the previous
                    // screen.
                    val successAction: (Any?) -> Unit = {
                        finish()
                    }
                    val errorAction = ErrorConsumer
                    loadAddrRequest.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(successAction, errorAction, Functions.EMPTY_ACTION)
                }
                //删除地址相关
                binding.deleteView.setOnClickListener {
                    // Only the id is sent; form contents play no part in a delete.
                    val checkAddrParams = CheckDeleteAddrParams(viewModel, formatAddrBean.id)
                    val loadAddrRequest = ObservableCreate(checkAddrParams)
                    val successAction: (Any?) -> Unit = {
                        finish()
                    }
                    val errorAction = ErrorConsumer
                    loadAddrRequest.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(successAction, errorAction, Functions.EMPTY_ACTION)
                }
            }

        }

        setContentView(binding.root)
    }

    /**
     * Relies on binding and regionDialog having been created in initView.
     */
    override fun initListener() {
        //地区选择对话框监听
        regionDialog?.listener = object : AddrDialogListener {
            // A province pick starts a new region: the label is reset to its name, and the detail
            // text is cleared, which through the fullAddressEdit watcher also empties fullAddress.
            // cityId and areaId keep their old values until the city and area callbacks replace
            // them.
            override fun region_province(province: Int, name: String) {
                binding.regionAddress.text = ""
                binding.regionAddress.append(name)
                provinceId = province
                //将清空后续的地址
                binding.fullAddressEdit.text.clear()
            }

            // City and area names are appended with no separator, so picking province P, then city
            // C, then area A leaves the label reading "PCA".
            override fun region_city(city: Int, name: String) {
                binding.regionAddress.append(name)
                cityId = city
            }

            override fun region_area(area: Int, name: String) {
                binding.regionAddress.append(name)
                areaId = area
            }

        }

        //获取收货人输入框的数据
        binding.consigneeEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Each change overwrites the field with the whole current text, so after the first
                // change consigneeName equals the box contents.
                consigneeName = s.toString()
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })

        //获取手机号输入框的数据
        binding.mobileEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                mobile = s.toString()
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        //获取详细地址输入框的数据
        binding.fullAddressEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                fullAddress = s.toString()
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })

        //获取地址是否为默认地址的数据
        binding.defaultCheck.setOnCheckedChangeListener { _, isChecked ->
            isDefault = if (isChecked) 1 else 0
        }

        // Tapping the region label opens the picker under the fragment tag "SelectTag".
        binding.regionAddress.setOnClickListener {
            regionDialog?.let { dialog -> dialog.show(supportFragmentManager, "SelectTag") }
        }

    }

}
