/*
 * Shows a centered dialog fragment whose image plays a frame animation while its view exists. The
 * overrides give a width of 70 percent of the screen and a wrap-content height. onViewCreated
 * starts the AnimationDrawable and onDestroyView stops it, so the animation follows the view's
 * lifetime.
 */
package dialog

import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.ImageProgressBinding
import com.evsazo.game.busibase.base.BaseVbFragment
import app.util2.DisplayUtils
import androidx.viewbinding.ViewBinding

class LoadingAnimDialog : BaseVbFragment<ImageProgressBinding>() {
    override fun height(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun width(): Int {
        // A 1080-pixel-wide screen gives 756.0, and toInt drops any fraction.
        return (DisplayUtils.getScreenWidth(requireContext()) * 0.7f).toInt()
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        return ImageProgressBinding.inflate(inflater, container, false)
    }

    override fun setGravity(): Int {
        return Gravity.CENTER
    }

    fun initView() {
        // Only an AnimationDrawable can be started; any other drawable, or none, stays still.
        if (mViewBinding.imageView.drawable is AnimationDrawable) {
            (mViewBinding.imageView.drawable as AnimationDrawable).start()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the drawable that initView started, as the view is torn down.
        if (mViewBinding.imageView.drawable is AnimationDrawable) {
            (mViewBinding.imageView.drawable as AnimationDrawable).stop()

        }
    }
}
