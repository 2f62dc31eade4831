/*
 * Lets Html show images: getDrawable returns at once a LevelListDrawable holding the placeholder
 * at level 0, sized to the placeholder, and starts a Glide load. When the picture arrives it is
 * added at level 1 and selected, and the TextView's text is set again so it draws the new level.
 * The bounds stay at the placeholder's size, so the loaded picture is drawn in that box.
 */
package lc

import android.app.Activity
import android.graphics.drawable.Drawable
import android.graphics.drawable.LevelListDrawable
import android.text.Html
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.evsazo.game.R

/** Images of an HTML text: the placeholder at once, the loaded picture in its place when it arrives. */
class ImageGetter(private val activity: Activity, private val textView: TextView) : Html.ImageGetter {
    override fun getDrawable(source: String?): Drawable {
        val drawable = LevelListDrawable()
        // The !! throws if the placeholder resource cannot be loaded.
        val placeholder = ContextCompat.getDrawable(activity, R.mipmap.placeholderbig)!!
        drawable.addLevel(0, 0, placeholder)
        // The bounds are set before returning, because the span Html builds uses the drawable's
        // bounds for its size.
        drawable.setBounds(0, 0, placeholder.intrinsicWidth, placeholder.intrinsicHeight)
        Glide.with(activity).load(source).into(object : CustomTarget<Drawable>() {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                drawable.addLevel(1, 1, resource)
                drawable.level = 1
                // Assigning the same text makes the TextView lay out and draw again; without it
                // the placeholder could stay on screen until something else redraws.
                textView.text = textView.text
            }

            // Nothing needs releasing here, because the LevelListDrawable keeps its own reference
            // to the loaded picture.
            override fun onLoadCleared(placeholder: Drawable?) {}
        })
        return drawable
    }
}
