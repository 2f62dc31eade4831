/*
 * Shows the Uris in photoList as bare ImageViews, followed by one trailing add cell. The owner
 * fills photoList directly, and taps are passed to the listener as delete or add requests.
 */
package adapter

import android.net.Uri
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.evsazo.game.R
import com.evsazo.game.listener.view.PhotoListListener

/** The picked pictures of PostDynamicActivity, then an add cell; tapping a picture removes it. */
class PhotoAdapter(private val listener: PhotoListListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val photoList = mutableListOf<Uri>()

    /**
     * The count is one more than the list, so the add cell always exists. An empty list shows only
     * the add cell.
     */
    override fun getItemCount() = photoList.size + 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        object : RecyclerView.ViewHolder(ImageView(parent.context)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val image = holder.itemView as ImageView
        // Positions 0 to size - 1 are pictures, and position size is the add cell. With 3 photos,
        // position 3 is the add cell.
        if (position < photoList.size) {
            image.setImageURI(photoList[position])
            image.setOnClickListener { listener.delPhoto(holder.bindingAdapterPosition) }
        } else {
            image.setImageResource(R.drawable.bg_add_post_photo_placeholder_big)
            image.setOnClickListener { listener.addPhoto() }
        }
    }
}
