/*
 * Shows a badge's details in a bottom sheet built from a JSON string and lets the user wear that
 * badge. onCreate inflates the binding and gets the ViewModel, onCreateView only returns that
 * root, and onViewCreated fills it with one row per task entry. The wear button sends the badge's
 * router value through the ViewModel. Success posts a BadgeWornEvent on the default EventBus and
 * closes the sheet, while other outcomes only show a toast.
 */
package app.share

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.lifecycle.ViewModelProvider

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.netease.yunxin.kit.chatkit.ui.R
import com.evsazo.game.ui.viewmodel.BadgeViewModel
import com.evsazo.game.utils.AppUtils

import app.ui.binding.ItemDescBinding
import app.ui.binding.TipDialogBinding
import app.util2.ImageLoader

import app.event.BadgeWornEvent

import io.reactivex.rxjava3.functions.Consumer

import org.greenrobot.eventbus.EventBus

import app.util2.ToastUtils2

import util.DensityUtils

import org.json.JSONObject

class BadgeDetailDialog constructor(
    val jsonData: String = ""
) : BottomSheetDialogFragment() {

    /**
     * Inflated in onCreate rather than onCreateView, so it already exists when onCreateView simply
     * returns its root.
     */
    private lateinit var binding: TipDialogBinding
    private lateinit var badgeViewModel: BadgeViewModel
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated by the framework (rotation, process restore) the sheet has lost its badge, so it
        // closes.
        if (savedInstanceState != null) dismiss()
        setStyle(STYLE_NORMAL, R.style.TransparentDialog)
        binding = TipDialogBinding.inflate(layoutInflater)
        badgeViewModel = ViewModelProvider(this)[BadgeViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
       return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        fillContent()
    }

    private fun fillContent() {
        try {
            // Expects an object shaped like {"data": {img, desc, params, router}}. An empty or
            // malformed jsonData throws here, and a missing "data" or "params" throws on first
            // use. The catch swallows all of these, keeping whatever was filled before the
            // failure, and the wear button is only wired if parsing gets to the end.
            val data = JSONObject(jsonData).optJSONObject("data")
            val singleBadge = data.optString("img")
            val desc = data.optString("desc")
            val array = data.optJSONArray("params")
            val router = data.optInt("router")
            binding.textView.text = desc
            ImageLoader.getInstance().loadPlain(singleBadge,binding.imageView)
            // Each params entry becomes one row with an 8dp top margin. For example, two entries
            // with taskStatus true and false give two rows, and only the first shows the wearing
            // icon.
            for (i in 0 until array.length()){
                val childData = array.optJSONObject(i)
                val childBinding = ItemDescBinding.inflate(layoutInflater)
                childBinding.descText.text = childData.optString("taskDesc")
                childBinding.icon.visibility = if(childData.optBoolean("taskStatus")) View.VISIBLE else View.GONE
                childBinding.icon.setImageResource(com.netease.yunxin.kit.chatkit.ui.R.drawable.wearing_icon)
                val childParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                childParams.topMargin = DensityUtils.dpToPx(8)
                binding.linearLayout.addView(childBinding.root,childParams)
            }
            binding.shapeTextView.setOnClickListener {
                wearBadge(router)
            }
        }catch (e:Throwable){
            // 数据格式错误时忽略
        }
    }

    @SuppressLint("CheckResult")
    private fun wearBadge(router: Int) {
        // If the ViewModel returns a null stream, nothing is sent and no toast appears.
        badgeViewModel.wearBadge(router)?.subscribe({
            if(it.isSuccess){
                ToastUtils2.showDefaultToast("佩戴成功!")
                EventBus.getDefault().post(BadgeWornEvent())
                dismiss()
            }else{
                // A non-success reply keeps the sheet open and shows the reply's msg.
                ToastUtils2.showDefaultToast(it.msg)
            }
        },ErrorConsumer)
    }


    /**
     * A stateless singleton shared by every sheet that turns a stream error into a toast via
     * AppUtils.getErrorMessage, leaving the sheet open.
     */
    object ErrorConsumer : Consumer<Throwable> {
        override fun accept(it: Throwable) {
            showError(it)
        }

        private fun showError(it: Throwable) {
            ToastUtils2.showDefaultToast(AppUtils.getErrorMessage(it))
        }

    }

}
