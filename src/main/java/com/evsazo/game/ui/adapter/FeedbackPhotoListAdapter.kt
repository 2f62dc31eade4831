/*
 * Backs a RecyclerView of picked photo Uris followed by an add-photo cell, which shows only while
 * fewer than maxNumber photos are held. The adapter owns the photo list, and adds and removals go
 * through addPhotoUri and removeData, which refresh the whole list. Clicks on a photo's delete
 * button or on the add cell are only forwarded to the listener.
 */
package com.evsazo.game.ui.adapter

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.evsazo.game.R
import com.evsazo.game.listener.view.PhotoListListener

class FeedbackPhotoListAdapter(
    val listener: PhotoListListener?,
    var maxNumber: Int  // 最多添加多少张图片
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    enum class Type {
        Photo, AddPhoto
    }

    val photos: MutableList<Uri> = mutableListOf()

    /**
     * Uris past the limit are dropped silently.
     */
    fun addPhotoUri(uri: Uri) {
        if (photos.size < maxNumber) {
            photos.add(uri)
            notifyDataSetChanged()
        }
    }

    /**
     * Example: maxNumber 3 with 2 photos gives 3 items, the last being the add cell; with 3 photos
     * the add cell disappears.
     */
    override fun getItemCount(): Int = if (photos.size < maxNumber) photos.size + 1 else photos.size

    override fun getItemViewType(position: Int): Int =
        if (position < photos.size) Type.Photo.ordinal else Type.AddPhoto.ordinal

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        when (holder) {
            is PhotoViewHolder -> {
                photos[i].run {
                    holder.itemView.apply {
                        findViewById<ImageView>(R.id.delete).setOnClickListener {
                            // The position is captured at bind time and stays correct because
                            // every change calls notifyDataSetChanged, which rebinds all cells.
                            listener?.delPhoto(i)
                        }
                        Glide.with(holder.itemView).load(this@run).centerCrop().into(findViewById<ImageView>(R.id.photo))
                    }
                }
            }

            else -> {
                holder.itemView.setOnClickListener {
                    listener?.addPhoto()
                }
            }
        }
    }

    override fun onCreateViewHolder(
        viewGroup: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder = if (viewType == Type.Photo.ordinal) {
        PhotoViewHolder(
            LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.item_feedback_photo_content, viewGroup, false)
        )
    } else {
        AddPhotoViewHolder(
            LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.item_feedback_add_photo, viewGroup, false)
        )
    }

    /**
     * Indexes at or past the photo count, such as the add cell's, are ignored.
     */
    fun removeData(i: Int) {
        if (i < photos.size) {
            photos.removeAt(i)
            notifyDataSetChanged()
        }
    }

    inner class PhotoViewHolder(view: View) : RecyclerView.ViewHolder(view)

    inner class AddPhotoViewHolder(view: View) : RecyclerView.ViewHolder(view)

}
