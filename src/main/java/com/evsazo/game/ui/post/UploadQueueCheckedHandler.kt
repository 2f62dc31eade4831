/*
 * Runs on each thumbnail upload callback. It reads the current list from the shared ref, and when
 * no item is still uploading, sets the fragment's thumbnailFile to the first returned request
 * file.
 */
package com.evsazo.game.ui.post

import kotlin.jvm.internal.Ref
import resource.Resource as UiResult

/**
 * 针对缩略图队列的完成回调：
 * - 当“缩略图队列”中的所有项都上传完成，则取返回结果的 reqFiles[0] 作为缩略图文件。
 */
class UploadQueueCheckedHandler(
    private val itemsRef: Ref.ObjectRef<ArrayList<media.UploadImageInfo>>,
    private val fragment: PostVideoFragment,
    private val result: UiResult<com.evsazo.game.ui.post.FileViewModel.FileUploadResult>
) : (media.UploadImageInfo) -> Unit {
    override fun invoke(item: media.UploadImageInfo) {
         // The ref is read on every call, so a list placed in it after construction is the one
         // checked. An empty list counts as finished.
         val uploadFinished = itemsRef.element.filter { it.uploading }.size == 0
                    if (uploadFinished) {
                        // The cast throws unless result is Success, and index 0 throws when
                        // reqFiles is empty.
                        val thumbnailReqFile = (result as UiResult.Success).data.reqFiles[0]
                        fragment.thumbnailFile = thumbnailReqFile
                    }
    }
}
