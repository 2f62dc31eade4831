/*
 * Runs on each status change of an item in the video upload list. It updates the fragment's status
 * view while the fragment is added. Once no item remains un-uploaded, it hands the first returned
 * request file to the fragment as the uploaded video.
 */
package com.evsazo.game.ui.post

import android.util.Log
import qb.UiResult

/**
 * 上传队列中每个文件状态变化时的统一处理：
 * 1) fragment 仍附着时，更新 statusView 的 UI 状态
 * 2) 当所有项全部上传完成后：取返回的 reqFiles[0] 作为 uploadedVideoFile
 */
class UploadItemHandler(
    private val fragment: PostVideoFragment,
    private val items: ArrayList<nb.UploadImageInfo>,
    private val result: UiResult<com.evsazo.game.ui.post.FileViewModel.FileUploadResult>
) : (nb.UploadImageInfo) -> Unit {
	override fun invoke(item: nb.UploadImageInfo) {
		if (fragment.isAdded) {
			PostVideoFragment.getViewBindingOf(fragment)!!.statusView.setStatus(item.status)
		}
		
		// An empty list counts as all done. Every later call made while all items are uploaded
		// sets the video file again.
		val allDone = items.filterNot { it.isUploaded }.isEmpty()
		if (allDone) {
			// The cast throws unless result is Success, and index 0 throws when reqFiles is empty.
			val first = (result as UiResult.Success).data.reqFiles[0]
			fragment.setUploadedVideoFile(first)
			Log.d("berlin", "视频全部传完了")
		}
	}
}
