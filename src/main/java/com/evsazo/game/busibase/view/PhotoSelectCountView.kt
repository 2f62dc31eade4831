/*
 * Action bar for an image picker, with an original-image checkbox and a finish button. The
 * checkbox label shows the total size of the selected files, and the finish button shows how many
 * are selected. calculateFileSize must run after the selection changes to keep the size in the
 * label current. Checking the box, by hand or through modeChange, updates originMode and refreshes
 * the label.
 */
package com.evsazo.game.busibase.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.binding.CheckBoxBinding
import com.donkingliang.imageselector.entry.Image
import java.io.File

class PhotoSelectCountView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null
) :
    FrameLayout(context, attr) {
    private val mViewBinding = CheckBoxBinding.inflate(LayoutInflater.from(context), this, true)
    var originMode = false
    var finish: (() -> Unit)? = null
    var mSize = 0L
    /**
     * Scales by 1024 per unit. For example, 500 gives "500 B" and 2048 gives "2.00KB"; 3145728
     * gives kb 3072 and mb 3.0, so "3.00MB".
     */
    private fun formatSize(size: Long): String {
        val kb = size / 1024
        if (kb < 1) {
            return size.toString() + " B"
        }
        val mb = kb / 1024.0
        if (mb < 1) {
            val resultSize = String.format("%.2f", kb.toDouble())
            return "${resultSize}KB"
        }
        val gb = mb / 1024
        if (gb < 1) {
            val resultSize = String.format("%.2f", mb)
            return "${resultSize}MB"
        }
        val resultSize = String.format("%.2f", gb)
        return "${resultSize}GB"
    }

    init {
        mViewBinding.checkbox.setOnCheckedChangeListener { buttonView, isChecked ->
            originMode = isChecked
            setFileSizeView()
        }
        mViewBinding.installAction.setOnClickListener {
            finish?.invoke()
        }
    }

    private fun setFileSizeView() {
        if (mViewBinding.checkbox.isChecked && mSize > 0) {
            mViewBinding.menuItem.text = "原图(${formatSize(mSize)})"
        } else {
            mViewBinding.menuItem.text = "原图"
        }
    }

    fun calculateFileSize(selectedImage: ArrayList<Image>) {
        mSize = 0
        for (i in selectedImage.indices) {
            val image = selectedImage[i]
            // File.length returns 0 for a path that does not exist, so such an image adds nothing
            // to the total.
            val file = File(image.path)
            mSize += file.length()
        }
        setFileSizeView()
    }

    fun modeChange(originMode: Boolean) {
        this.originMode = originMode
        mViewBinding.checkbox.isChecked = originMode
    }

    fun viewCount(total: Int) {
        mViewBinding.installAction.text = "完成($total)"
        // With nothing selected, the button is dimmed and disabled, so finish cannot fire.
        mViewBinding.installAction.alpha = if (total == 0) 0.4F else 1F
        mViewBinding.installAction.isEnabled = total != 0
    }
}
