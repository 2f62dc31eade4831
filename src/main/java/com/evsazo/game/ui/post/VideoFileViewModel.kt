/*
 * Turns a list of picked images into upload records. One backend call requests one file entry per
 * image, and each returned entry is paired with the image at the same index to build a ReqFile and
 * an UploadImageInfo. The work runs in a flow on the IO dispatcher inside viewModelScope, and the
 * success or error lands in a MutableEvent for observers.
 */
package com.evsazo.game.ui.post

import androidx.lifecycle.viewModelScope
import com.donkingliang.imageselector.entry.Image
import com.evsazo.game.base.BaseViewModel
import com.evsazo.game.busibase.pop.http.common.AppException
import com.evsazo.game.busibase.pop.http.body.ReqFile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import event.MutableEvent
import media.UploadImageInfo
import app.net.FileUploadApi
import resource.ResourceHelper
import resource.Resource as UiResult

class VideoFileViewModel : BaseViewModel() {
    val fileResults = MutableEvent<UiResult<FileViewModel.FileUploadResult>>()

    fun uploadImages(fileList: List<Image>, type: String) {
        startUpload(fileList, type)
    }

    /**
     * Results go to the given event, which defaults to fileResults; entry i from the server is
     * matched to fileList[i], and index + 1 is passed to ReqFile as a 1-based position.
     */
    fun startUpload(fileList: List<Image>, type: String, fileResults: MutableEvent<UiResult<FileViewModel.FileUploadResult>> = this.fileResults) {
        viewModelScope.launch {
            flow<UiResult<FileViewModel.FileUploadResult>> {
                val result = FileUploadApi.getInstance().fileUpload(fileList.size, type)
                // Records are built only for a successful reply with at least one file info;
                // anything else becomes an AppException carrying the reply's error code and
                // message.
                if (result.isSuccess() && !result.data?.fileInfos.isNullOrEmpty()) {
                    val reqFileList = ArrayList<ReqFile>()
                    val imageInfoList = ArrayList<UploadImageInfo>()
                    result.data?.fileInfos!!.forEachIndexed { index, info ->
                        val image = fileList[index]
                        val name = image.name
                        // keep the original extension, default to .jpg
                        val suffix = if (name.contains(".")) {
                            name.substring(image.name.lastIndexOf("."))
                        } else {
                            ".jpg"
                        }
                        // Domain plus key plus suffix forms one URL, which is passed twice to
                        // ReqFile.
                        val url = info.domain + info.key + suffix
                        reqFileList.add(
                            ReqFile(
                                image.path,
                                url,
                                url,
                                index + 1,
                                image.width,
                                image.height,
                                info.id,
                                if (image.isCover) 1 else 0,
                                0L
                            )
                        )
                        imageInfoList.add(UploadImageInfo().apply {
                            this.name = image.name
                            this.uri = image.uri
                            this.path = image.path
                            this.isOrigin = image.origin
                            this.mimeType = image.mimeType ?: ""
                            // value unused
                            info.key
                            this.fileInfo = info
                        })
                    }
                    emit(UiResult.success(FileViewModel.FileUploadResult(result.data, reqFileList, imageInfoList)))
                } else {
                    // This branch posts to the event directly rather than emitting, so this error
                    // never passes through collect.
                    fileResults.post(UiResult.error(AppException(result.getErrorCode(), result.getErrorMsg())))
                }
            }.flowOn(Dispatchers.IO)
                .catch { emit(ResourceHelper.error(it)) }
                .collect { fileResults.setValue(it) }
        }
    }
}
