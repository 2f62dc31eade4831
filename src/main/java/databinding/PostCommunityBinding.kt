/*
 * Keeps the views of the post-writing screen exactly as the caller passes them in. Nothing here
 * finds or checks a view, and getRoot returns the FrameLayout given first.
 */
package databinding

import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/** The write-a-forum-post screen, built by PostCommunity from its own lookups. */
class PostCommunityBinding(
    private val rootView: FrameLayout,
    val linearLayout: LinearLayout,
    val imageView: ImageView,
    val editText: EditText,
    val secondEditText: EditText,
    val recyclerView: RecyclerView,
    val textView: TextView,
    val secondImageView: ImageView
) : ViewBinding {
    override fun getRoot(): FrameLayout = rootView
}
