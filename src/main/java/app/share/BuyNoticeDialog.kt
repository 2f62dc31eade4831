/*
 * Shows a platform's purchase notice in a bottom sheet that opens fully expanded and cannot be
 * dragged or swiped away; its confirm button dismisses it. The binding is inflated in onCreate, so
 * onCreateView only returns its root. The title and body are filled in onViewCreated from the
 * constructor arguments, and a null notice leaves the body empty.
 */
package app.share

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import app.ui.binding.ConfirmDialogBinding2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.netease.yunxin.kit.chatkit.ui.R

class BuyNoticeDialog(var platform: String, var notice: String?) : BottomSheetDialogFragment() {
    lateinit var binding: ConfirmDialogBinding2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.TransparentDialog)
        binding = ConfirmDialogBinding2.inflate(layoutInflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        (dialog as BottomSheetDialog?)?.let { dialog ->
            val bottomSheet = dialog.findViewById<FrameLayout>(com.donkingliang.imageselector.R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                val behavior = BottomSheetBehavior.from(bottomSheet)
                behavior.setHideable(false)
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
                behavior.setDraggable(false)
                behavior.setPeekHeight((resources.displayMetrics.heightPixels * 0.85).toInt())
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.titleText.text = "${platform}游戏购买须知"
        binding.contentText.text = notice
        binding.sureButton.setOnClickListener { dismiss() }
    }
}
