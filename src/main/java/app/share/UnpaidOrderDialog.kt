/*
 * Shows a full-screen prompt that cannot be cancelled, asks the server whether an order is paid,
 * and routes on the answer. onCreate gets a ShopViewModel only when ctx is a FragmentActivity, and
 * either button then calls checkPayStatus with orderSn. A paid order opens
 * ShopOrderPaySuccessActivity. An unpaid order shows a toast and opens
 * ShopOrderUnPayDetailActivity. Any reply or error dismisses the dialog. Without a view model, no
 * request is made and the dialog stays open.
 */
package app.share

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.util2.ToastUtils2
import app.ui.binding.LoadingDialogBinding
import app.util2.DisplayUtils
import com.evsazo.game.base.ActivityTracker
import com.evsazo.game.busibase.view.ext.gone
import com.evsazo.game.busibase.view.ext.visible
import com.evsazo.game.ui.activity.CommunityActivity
import com.evsazo.game.ui.activity.ShopOrderPaySuccessActivity
import com.evsazo.game.ui.activity.ShopOrderUnPayDetailActivity
import com.evsazo.game.ui.viewmodel.ShopViewModel
import com.evsazo.game.utils.AppUtils

//未付款提示
class UnpaidOrderDialog(val ctx: Context, private val orderSn:String) : Dialog(ctx) {

    lateinit var bind: LoadingDialogBinding
    private var viewModel: ShopViewModel? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bind = LoadingDialogBinding.inflate(layoutInflater)
        if(ctx is FragmentActivity){
            // Scoped to the activity, so it is the same ShopViewModel instance the host activity
            // gets.
            viewModel = ViewModelProvider(ctx as FragmentActivity).get(ShopViewModel::class.java)
        }
        setContentView(bind.root)
        initViews()
    }

    /**
     * The window is set to match the parent with a clear background, so only the centred
     * layoutShape card looks like a dialog.
     */
    override fun onStart() {
        super.onStart()
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.decorView?.setBackgroundColor(Color.TRANSPARENT)
        val params = window?.attributes
        params?.width = WindowManager.LayoutParams.MATCH_PARENT
        params?.height = WindowManager.LayoutParams.MATCH_PARENT
        params?.gravity = Gravity.CENTER
        window?.attributes = params
    }


    private fun initViews(){
        bind.layoutShape.visible()
        // The card takes 72% of the screen width, truncated; a 1080 px screen gives 777.6, which
        // becomes 777.
        bind.layoutShape.layoutParams.width = (DisplayUtils.getScreenWidth(ctx) * 0.72).toInt()
        bind.textLeft.setOnClickListener {
            checkPayStatus(orderSn)
        }
        // The right button swaps the card for layoutContent before the request; the left button
        // keeps the card visible.
        bind.textRight.setOnClickListener {
            bind.layoutContent.visible()
            bind.layoutShape.gone()
            checkPayStatus(orderSn)
        }
    }

    //刷新当前的支付状态
    @SuppressLint("CheckResult")
    fun checkPayStatus(orderSn:String?){
      val api =  viewModel?.fetchOrderDetail(orderSn)
       api?.apply {
           subscribe({ newBaseBean ->
               dismiss()
               if (newBaseBean.isSuccess && newBaseBean.data != null) {
                   // A value counts as paid only if it reads "true" in any letter case; a missing
                   // key gives null and takes the unpaid branch.
                   val isPay = newBaseBean.data!!["isPay"]?.toBoolean()
                   val orderDetailNo = newBaseBean.data!!["orderDetailNo"]
                   if (isPay == true) {
                       ctx.startActivity(
                           Intent(
                               ctx,
                               ShopOrderPaySuccessActivity::class.java
                           )
                       )
                       // The host activity is finished after opening the success screen, unless it
                       // is a CommunityActivity.
                       if(ctx is Activity && ctx !is CommunityActivity){
                           (ctx as Activity).finish()
                       }
                   } else {
                       ToastUtils2.showDefaultToast("未付款")
                       // The order detail number is passed on as the "orderSn" extra of the detail
                       // screen.
                       openOrderDetail(orderDetailNo)
                   }
               } else {
                   ToastUtils2.showDefaultToast(newBaseBean.msg)
               }
           }) { throwable ->
               ToastUtils2.showDefaultToast(AppUtils.getErrorMessage(throwable))
               dismiss()
           }
       }
    }

    private fun openOrderDetail(orderSn:String?){
        // If the unpaid detail screen is already on top, no second copy is launched.
        if (ActivityTracker.getTopActivity() is ShopOrderUnPayDetailActivity){

        }else{
            ctx.startActivity(Intent(ctx,ShopOrderUnPayDetailActivity::class.java).putExtra("orderSn",orderSn))
        }
    }

}
