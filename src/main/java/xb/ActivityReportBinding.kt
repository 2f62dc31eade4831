/*
 * Builds the report binding either from views a caller already has or, through inflate, by
 * inflating activity_report and looking up its two views.
 */
package xb

import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.evsazo.game.R

/** The report screen: a close icon over the list of reasons. */
class ActivityReportBinding(private val rootView: LinearLayout, val imageView: ImageView, val recyclerView: RecyclerView) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        fun inflate(inflater: LayoutInflater): ActivityReportBinding {
            val root = inflater.inflate(R.layout.activity_report, null, false) as LinearLayout
            // The ids imageView and recyclerView are found on the new root before the binding is
            // built around it.
            return ActivityReportBinding(root, root.findViewById(R.id.imageView), root.findViewById(R.id.recyclerView))
        }
    }
}
