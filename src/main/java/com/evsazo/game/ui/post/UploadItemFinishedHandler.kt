package com.evsazo.game.ui.post

import resource.Resource as UiResult

/**
 * 当一个队列中的所有项完成时触发一次统一提交：
 * - 先检查“那些未上传的”数量是否为 0；
 * - 从 Success 中取回的 reqFiles 传给 submitPostRequest。
 */
class UploadItemFinishedHandler(
    private val items: ArrayList<media.UploadImageInfo>,
    private val fragment: PostVideoFragment,
    private val result: UiResult<com.evsazo.game.ui.post.FileViewModel.FileUploadResult>
) : (media.UploadImageInfo) -> Unit {
	override fun invoke(item: media.UploadImageInfo) {
		// Only the number of pending items matters; the passed item is ignored.
		val notUpLoadCount = items.filter { it.uploading }.size
		if (notUpLoadCount == 0) {
			// The whole list is passed; submitPostRequest sends its first entry as the file.
			fragment.submitPostRequest((result as UiResult.Success).data.reqFiles)
		}
	}
}
