/*
 * A bottom sheet showing a video-only picker with a camera cell that reports back through the
 * activity-scoped PostActivityViewModel. A previewed video goes into pickedImage, a camera tap
 * sets videoPickRequest, and both close the sheet.
 */
package com.evsazo.game.ui.fragment.video

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.donkingliang.imageselector.entry.Image
import com.evsazo.game.busibase.view.PhotoPickContainerView
import com.evsazo.game.ui.post.view.PostActivityViewModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.netease.yunxin.kit.chatkit.ui.databinding.DialogChatPhotoSelectorBinding

/** Picks the video of a video post: the phone's videos in a grid; the camera cell asks to record one instead. */
class VideoPickDialogFragment : BottomSheetDialogFragment() {
    /**
     * Scoped to the activity so the values set here reach the screen that opened the sheet.
     * NewInstanceFactory needs a no-argument constructor.
     */
    private val viewModel by lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory())[PostActivityViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogChatPhotoSelectorBinding.inflate(inflater, container, false)
        binding.containerView.config(PhotoPickContainerView.PhotoConfig.Builder().onlyVideo(true).withCamera(true)
            .takeOnly(true).withMax(1).addPickListener(object : PhotoPickContainerView.PickListener {
                // Picks are not taken here; a video is chosen through its preview.
                override fun onPicked(images: List<Image>) {}

                override fun onClose() = dismiss()

                override fun openCamera() {
                    // Set before dismiss so the observer receives the request while the sheet
                    // closes.
                    viewModel.videoPickRequest.value = true
                    dismiss()
                }

                override fun onPreview(image: Image, position: Int) {
                    viewModel.pickedImage.value = image
                    dismiss()
                }
            }).build())
        return binding.root
    }
}
