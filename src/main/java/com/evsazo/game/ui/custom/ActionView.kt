/*
 * A frame that shows a Lottie animation above a title, with both read from XML attributes, and
 * plays the animation only while the view is selected. The constructor inflates the child layout,
 * loads the animation asset and title once, and attaches the result. After that, setSelected only
 * starts playback, or stops it and rewinds it to the first frame.
 */
package com.evsazo.game.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView

import com.airbnb.lottie.LottieAnimationView
import com.evsazo.game.R

class ActionView(context: Context, attributeSet: AttributeSet) : FrameLayout(context, attributeSet) {
    private var animationView: LottieAnimationView? = null
    private var titleView: TextView? = null
    private var animationName: String? = null

    init {
        // Inflated with a null parent, so the layout root's own layout params are not applied when
        // addView attaches it below.
        val root = LayoutInflater.from(context).inflate(R.layout.action_view_layout, null)
        animationView = root.findViewById(R.id.action_view_image)
        titleView = root.findViewById(R.id.action_view_title)
        val typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.ActionView)
        // If the name is null, plus still builds the asset name "null.json".
        animationName = typedArray.getString(R.styleable.ActionView_action_animationName)
        val title = typedArray.getString(R.styleable.ActionView_action_title)
        titleView?.text = title
        animationView?.let {
            it.setAnimation(animationName.plus(".json"))
        }
        addView(root)
        // Recycled only after both attributes have been read, because the typed array cannot be
        // used once recycled.
        typedArray.recycle()
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        if (selected) {
            animationView?.let {
                // Plays only when not already running, so a repeated select call leaves the
                // current playback alone.
                if (!it.isAnimating)
                    it.playAnimation()
            }
        } else {
            animationView?.let {
                // Deselecting cancels and rewinds to progress 0, so the next selection plays from
                // the first frame.
                it.cancelAnimation()
                it.progress = 0f
            }
        }
    }
}
