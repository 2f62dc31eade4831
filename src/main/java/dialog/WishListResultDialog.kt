/*
 * Shows a centered result dialog for a wish-list add attempt, with its message text and icon
 * chosen from a success flag. newInstance stores the flag in the arguments bundle, and it is read
 * lazily on first use. The fragment must therefore be created through newInstance, or given
 * arguments, before its view is built. Each click on the confirm button that passes the throttle
 * dismisses the dialog and then notifies the listener given to setDismissListener, if any.
 */
package dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.binding.ShapeButtonBinding
import com.evsazo.game.busibase.base.BaseVbFragment
import com.evsazo.game.busibase.view.ext.clickFlow
import com.evsazo.game.busibase.view.ext.throttleFirst
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.util2.DisplayUtils
import androidx.viewbinding.ViewBinding

class WishListResultDialog : BaseVbFragment<ShapeButtonBinding>() {

    companion object {
        /**
         * Keeping the flag in the arguments means it is restored with the fragment, rather than
         * held only in a field.
         */
        fun newInstance(success: Boolean): WishListResultDialog {
            return WishListResultDialog().apply {
                arguments = Bundle().apply {
                    putBoolean(
                        "success", success
                    )
                }
            }
        }
    }

    private val success by lazy {
        // requireArguments throws if no arguments were set. A missing key makes getBoolean return
        // false, which picks the failure message and icon.
        requireArguments().getBoolean("success")
    }

    override fun height(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun width(): Int {
        return (DisplayUtils.getScreenWidth(requireContext()) * 0.7f).toInt()
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        return ShapeButtonBinding.inflate(inflater, container, false)
    }

    override fun disAmount(): Float? {
        return 0.7f
    }

    override fun isCancelable(): Boolean {
        return false
    }

    override fun cancelOutside(): Boolean {
        return false
    }

    override fun setGravity(): Int {
        return Gravity.CENTER
    }

    fun initView() {
        // Clicks are throttled with 300L before reaching onEach. The flow is collected in
        // lifecycleScope, so collection ends with the fragment's lifecycle.
        mViewBinding.tvConfirm.clickFlow()
            .throttleFirst(300L)
            .onEach {
                // dismissAllowingStateLoss lets the dismissal go ahead even after state has been
                // saved. The listener is then called, and nothing happens if none was set.
                dismissAllowingStateLoss()
                listener?.onDismissed()
            }.launchIn(lifecycleScope)
        mViewBinding.messageText.text = if (isSuccess()) {
            "愿望单添加成功!"
        } else {
            "似乎没有成功，原因可能是已加入愿望单或已拥有该游戏"
        }
        mViewBinding.iconImage.setImageResource(
            if (isSuccess()) com.netease.yunxin.kit.chatkit.ui.R.mipmap.icon_addsteamlist_ok
            else com.netease.yunxin.kit.chatkit.ui.R.mipmap.icon_addsteamlist_fail

        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun isSuccess(): Boolean {
        return success
    }

    fun setDismissListener(listener: DismissListener) {
        this.listener = listener
    }

    interface DismissListener {
        fun onDismissed()
    }

    /**
     * Stays null until setDismissListener is called. It is not stored in the arguments, so it is
     * not restored with the fragment.
     */
    private var listener: DismissListener? = null
}
