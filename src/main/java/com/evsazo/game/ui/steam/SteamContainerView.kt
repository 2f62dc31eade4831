/*
 * Composite FrameLayout that switches between an unbound state, where only the bind text shows,
 * and a bound state, where the account card and friend area show. It turns user taps into
 * callbacks. updateBindState is the only place that sets isBound and steamId. Those two values
 * later decide how the settings popup item looks and whether an unbind can go ahead, so that
 * method should run before the popup is used. A bind tap reaches onBindClick as type 0 with an
 * empty string, while an unbind runs popup item, then showUnbindDialog, then notifyBindWithId as
 * type 1. Friend data goes down to friendContainer, and privacy taps from infoLayout come up
 * through onPrivacyClick.
 */
package com.evsazo.game.ui.steam

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.evsazo.game.R
import com.evsazo.game.busibase.pop.http.body.resp.SteamAccountInfo
import com.evsazo.game.busibase.pop.http.body.resp.SteamFriend
import com.evsazo.game.busibase.pop.http.body.resp.SteamFriendListBean
import com.evsazo.game.busibase.view.ext.intColor
import com.evsazo.game.busibase.view.ext.startActivityEx
import com.evsazo.game.ui.activity.FeedBackActivity
import com.evsazo.game.ui.shop.OrderDialogHelper
import com.evsazo.game.utils.UiUtils
import app.ui.binding.SteamFriendBinding
import util.DensityUtils

/**
 * Steam 账户区域组合控件
 *
 * 行为说明：
 * - 未绑定：显示"Steam 绑定"文本，隐藏用户信息卡片与好友区域
 * - 绑定后：隐藏"Steam 绑定"文本，显示用户信息卡片与好友区域
 * - 点击"Steam 绑定"文本 => 向上抛出绑定请求
 * - 点击设置按钮 => 弹出窗口：意见反馈；绑定后可解绑
 * - 点击"隐私设置" => 由上层处理(此处仅回调)
 */
class SteamContainerView(
    context: Context, attribute: AttributeSet
) : FrameLayout(context, attribute) {


    /**
     * Inflated with attachToParent true, so the layout's views become children of this
     * FrameLayout.
     */
    private val binding: SteamFriendBinding =
        SteamFriendBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Holds the steamid of the last info given to updateBindState, and is null when that info was
     * null; notifyBindWithId sends it, falling back to an empty string.
     */
    var steamId:String? = ""

     /**
      * Set only by updateBindState; it picks the popup item's icon and colour and decides whether
      * showUnbindDialog does anything.
      */
     var isBound = false

    // 绑定请求回调：0 绑定（空串），1 解绑（附带 steamId）
     var onBindClick: ((Int, String) -> Unit)? = null

    /**
     * Receives the SteamAccountInfo that infoLayout reports when its privacy entry is tapped.
     */
    var onPrivacyClick: ((SteamAccountInfo) -> Unit)? = null

    init {
        // 点击"Steam 绑定" => 触发绑定请求
        binding.tvBindSteam.setOnClickListener {
                // Type 0 with an empty string is the bind request, the same call
                // notifyBindWithoutId makes.
                onBindClick?.invoke(0,"")
        }

        // 点击设置按钮 => 显示设置弹窗
        binding.ivSteamSetting.setOnClickListener { anchor -> showSettingPopup(binding.ivSteamSetting) }

        // 监听隐私设置点击
        binding.infoLayout.setOnPrivacyClick{
            dispatchPrivacyClick(it)
        }
    }

    /** 分发隐私点击 */
    fun dispatchPrivacyClick(info: SteamAccountInfo) {
        onPrivacyClick?.invoke(info)
    }

    /**
     * Hands the whole bean to friendContainer, which also updates its count text and the stored
     * page URL; setFriendList only replaces the avatars.
     */
    fun setFriendInfo(friendInfo: SteamFriendListBean) {
    binding.friendContainer.bindFriendList(friendInfo)
    }

    fun setFriendList(friendList: List<SteamFriend>) {
        binding.friendContainer.setFriendHeads(friendList)
    }

    /** 设置绑定状态，并自动切换显示 */
    fun updateBindState(info: SteamAccountInfo?) {
        // A null info is the unbound case: isBound becomes false, steamId becomes null and only
        // the bind text stays visible; the account card is filled only when info is non-null.
        val idStr = info?.steamid
        isBound = info != null
       steamId = idStr
        // “Steam 绑定” 可见性
        binding.tvBindSteam.visibility = if (isBound) GONE else VISIBLE
        // 信息容器可见性（仅 已绑定 时显示）
        binding.infoLayout.visibility = if (isBound) VISIBLE else GONE

        binding.friendContainer.visibility = if (isBound) VISIBLE else GONE

        if (info!==null){

           binding.infoLayout.bindAccountInfo(info)

        }
    }

    /**
     * Builds a new popup on each call; the window alpha is set to 0.3 while it shows, and the
     * dismiss listener sets it back to 1.
     */
    fun showSettingPopup(anchor: View) {
        var mPopupWindow: PopupWindow? = null
        mPopupWindow = PopupWindow()
        val popupView = LayoutInflater.from(context).inflate(R.layout.popup_steam_setting, null)
        UiUtils.setWindowAlpha(0.3f)
        mPopupWindow!!.setOnDismissListener { UiUtils.setWindowAlpha(1f) }
        val tvUnbind = popupView.findViewById<TextView>(R.id.pop_steam_bind)
        // 意见反馈
        popupView.findViewById<TextView>(R.id.pop_steam_feedback).setOnClickListener {
            openFeedback()
            mPopupWindow!!.dismiss()
        }
        // 解绑项（仅绑定后生效）
        popupView.findViewById<TextView>(R.id.pop_steam_bind).setOnClickListener {

        // Tapping this item while unbound only closes the popup, since showUnbindDialog checks
        // isBound.
        showUnbindDialog()

            mPopupWindow!!.dismiss()
        }
        // The item is shown in both states; isBound only picks its 28dp icon and text colour,
        // black when bound and light grey otherwise.
        if (isBound) {
            val unbindIcon = ContextCompat.getDrawable(context, R.drawable.ic_pop_steam_unbind)
            unbindIcon?.setBounds(0, 0, DensityUtils.dip2px(28), DensityUtils.dip2px(28))
            tvUnbind.setCompoundDrawables(unbindIcon, null, null, null)
            tvUnbind.setTextColor("#000000".intColor())
        } else {
            val bindIcon = ContextCompat.getDrawable(context, R.drawable.ic_pop_steam_bind)
            bindIcon?.setBounds(0, 0, DensityUtils.dip2px(28), DensityUtils.dip2px(28))
            tvUnbind.setCompoundDrawables(bindIcon, null, null, null)
            tvUnbind.setTextColor("#c7c7c7".intColor())
        }




        mPopupWindow!!.width = ViewGroup.LayoutParams.WRAP_CONTENT
        mPopupWindow!!.height = ViewGroup.LayoutParams.WRAP_CONTENT
        mPopupWindow!!.contentView = popupView
        // Together with focusable and outside-touchable, the background drawable lets a tap
        // outside the popup dismiss it.
        mPopupWindow!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        mPopupWindow!!.isOutsideTouchable = true
        mPopupWindow!!.isTouchable = true
        mPopupWindow!!.isFocusable = true

        // Shown below the anchor, shifted 55dp to the left.
        mPopupWindow!!.showAsDropDown(anchor, DensityUtils.dip2px(-55), 0)
    }
    /** 通知上层解绑（类型 1，附带 steamId） */
    fun notifyBindWithId() {
        // Type 1 marks an unbind; a null steamId is sent as an empty string.
        onBindClick?.invoke(1,steamId?:"")
    }
    /** 通知上层绑定（类型 0） */
    fun notifyBindWithoutId() {
        onBindClick?.invoke(0,"")
    }

    fun showUnbindDialog() {
        if (isBound) {
            // Needs an Activity context or the cast throws; notifyBindWithId is passed as the
            // dialog's second callback, and the first callback is empty.
            OrderDialogHelper.showUnbindConfirm(context as Activity, {}, { notifyBindWithId() })
        }
    }

    /** 跳转到意见反馈页面 */
    fun openFeedback() {
        (context as Activity).startActivityEx(FeedBackActivity::class.java)
    }
}
