/*
 * Bottom sheet that offers camera, photo or cancel and reports the outcome through
 * PhotoPickerListener. Choosing an option sets photoChosen, calls onCamera or onPhoto, then
 * dismisses. onDismiss always ends with onResult(photoChosen), so the choice callback comes before
 * the result.
 */
package app.share

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.CancelConfirmBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class PhotoPickerSheet(listener: PhotoPickerListener) : BottomSheetDialogFragment() {

    private lateinit var bind: CancelConfirmBinding
    /**
     * Stays false on cancel or on any dismissal without a choice, so onResult(false) then reports
     * that no photo was chosen.
     */
    private var photoChosen = false
    private var listener = listener

    interface PhotoPickerListener {
        fun onCamera()
        fun onPhoto()
        fun onResult(hasPhoto: Boolean)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated in onCreate so that bind is ready when onCreateView returns its root.
        bind = CancelConfirmBinding.inflate(layoutInflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return bind.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener.onResult(photoChosen)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // titleText acts as the camera option and confirmText as the photo option.
        bind.cancelText.setOnClickListener {
            dismiss()
        }
        bind.titleText.setOnClickListener {
            photoChosen = true
            listener.onCamera()
            dismiss()
        }
        bind.confirmText.setOnClickListener {
            photoChosen = true
            listener.onPhoto()
            dismiss()
        }
    }
}
