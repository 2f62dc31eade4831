/*
 * Offers camera, photo and cancel choices in a bottom sheet and reports the chosen one through the
 * optional listener. The binding is inflated in onCreate, so onCreateView only returns its root.
 */
package app.share

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.CancelDialogBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.evsazo.game.listener.view.UploadImgDialogListener

class UploadImgDialog(var listener: UploadImgDialogListener? = null) : BottomSheetDialogFragment() {
    lateinit var binding: CancelDialogBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated by the framework (rotation, process restore) the sheet has lost its listener,
        // so it closes.
        if (savedInstanceState != null) dismiss()
        // Inflation still runs after the dismiss() above, so onCreateView has a binding to return.
        binding = CancelDialogBinding.inflate(layoutInflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(
        view: View, savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Each option calls the listener before dismissing. With a null listener the options only
        // close the sheet, and cancel never notifies the listener.
        binding.tvCancel.setOnClickListener {
            dismiss()
        }
        binding.tvFirst.setOnClickListener {
            listener?.onCamera()
            dismiss()
        }
        binding.tvSecond.setOnClickListener {
            listener?.onPhoto()
            dismiss()
        }
    }
}
