/*
 * Shows a swipeable list of image URLs, one zoomable PhotoView per page, filled by adding to the
 * public urls list. Tapping any photo finishes whichever activity ActivityTracker reports on top,
 * closing the viewer.
 */
package app.feed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.github.chrisbanes.photoview.PhotoView
import com.evsazo.game.R
import com.evsazo.game.base.ActivityTracker

class ImageViewerAdapter(val context: Context): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
	/**
	 * Callers fill this list directly; the page count tracks its size.
	 */
	val urls= arrayListOf<String>()
	inner class PhotoViewHolder(view:View):RecyclerView.ViewHolder(view)
	private fun closeViewer(view: View){
		// This finishes the top activity, not necessarily one tied to this adapter's context.
		ActivityTracker.getTopActivity().finish()
	}
	override fun getItemCount(): Int {
		return urls.size
	}

	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		with(holder.itemView){
			with(findViewById<PhotoView>(R.id.photo)){
				Glide.with(this.context).load(urls[position]).into(this)
				setOnClickListener {
					closeViewer(it)
				}
			}
		}
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
		// attachToRoot is false because RecyclerView attaches the row itself.
		return PhotoViewHolder(LayoutInflater.from(context).inflate(R.layout.item_photo_viewer,parent,false))
	}
}
