package layoutbinding

import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/** The tab editor, built by TabsActivity from the views it looks up. */
class TabsBinding(private val rootView: LinearLayout, val backIcon: ImageView, val closeIcon: ImageView, val recyclerView: RecyclerView) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView
}
