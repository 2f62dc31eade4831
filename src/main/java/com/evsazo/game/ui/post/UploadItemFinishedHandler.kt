package com.evsazo.game.ui.post

import qb.UiResult

/**
 * 当一个队列中的所有项完成时触发一次统一提交：
 * - 先检查“那些未上传的”数量是否为 0；
 * - 从 Success 中取回的 reqFiles 传给 submitPostWithFiles。
 */
class UploadItemFinishedHandler(
    private val items: ArrayList<nb.UploadImageInfo>,
    private val fragment: PostVideoFragment,
    private val result: UiResult<com.evsazo.game.ui.post.FileViewModel.FileUploadResult>
) : (nb.UploadImageInfo) -> Unit {
	override fun invoke(item: nb.UploadImageInfo) {
		// Only the number of pending items matters; the passed item is ignored.
		val notUpLoadCount = items.filterNot { it.isUploaded }.size
		if (notUpLoadCount == 0) {
			// Every reqFile is submitted, not just the first.
			fragment.submitPostWithFiles(reqFiles = (result as UiResult.Success).data.reqFiles)
		}
	}
}
