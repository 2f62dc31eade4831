/*
 * Runs file uploads for the post screen in two steps. fetchUploadList asks UploadFileManager for
 * upload targets and publishes the outcome through uploadResultFlow. uploadFile then takes that
 * reply, sets up the OSS client from its credentials and sends each local Uri to its matching key.
 * The successful files are published once, through fileInfoFlow, after the whole batch ends. Both
 * steps run on Dispatchers.IO in viewModelScope, and uploadFile needs the reply from the first
 * step.
 */
package com.evsazo.game.ui.post

import android.app.Application
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.evsazo.game.busibase.pop.http.body.resp.FileUploadNewResp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import resource.Resource
import com.evsazo.game.busibase.pop.http.body.ReqFile
import event.MutableEvent
import media.UploadImageInfo

class FileViewModel (application: Application): AndroidViewModel(application) {

    //上传文件管理器
    private val uploadFileManager = UploadFileManager(application)

    //上传文件获取结果 私有
    private val uploadResult = MutableStateFlow<Resource<FileUploadNewResp>>(Resource.initial())

    //文件上传成功后的dataList 私有
    private val fileInfoList = MutableStateFlow<List<FileUploadNewResp.FileInfo>?>(null)

    //提供接口 让UI拿到dataList context
    val fileInfoFlow: StateFlow<List<FileUploadNewResp.FileInfo>?> = fileInfoList.asStateFlow()


    //提供接口 让UI拿到upload的 context
    val uploadResultFlow: StateFlow<Resource<FileUploadNewResp>>
        get() = uploadResult.asStateFlow()

    /** Upload places for a picked video (VideoFileViewModel.startUpload fills them): for its upload on pick, and again on publish. */
    val videoUrlResult = MutableEvent<Resource<FileUploadResult>>()
    val fileUrlResult = MutableEvent<Resource<FileUploadResult>>()

    /** The upload-address reply, the ReqFile each picked file will be sent as, and the files to upload. */
    class FileUploadResult(val data: FileUploadNewResp?, val reqFiles: ArrayList<ReqFile>, val postList: ArrayList<UploadImageInfo>)

    /**
     * 获取上传列表
     *
     * @param uris
     * @param type
     */
    fun fetchUploadList(uris: List<Uri>, type: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // Loading is emitted first so observers can react before the manager call returns; the
            // Resource it gives then replaces it.
            uploadResult.value = Resource.Loading()
            uploadResult.value = uploadFileManager.getUploadFilePath(uris, type)
        }
    }


    /**
     * 上传oss文件，存储图片
     *
     * @param fileUploadNewResp 上传文件服务器上的信息
     * @param uris              需要上传localUri列表
     */
    fun uploadFile(fileUploadNewResp: FileUploadNewResp?, uris: List<Uri>) {
        viewModelScope.launch(Dispatchers.IO) {

            // A null reply does nothing: no client is set up and fileInfoFlow keeps its current
            // value.
            fileUploadNewResp?.let {
                // A missing endpoint or region falls back to an empty string; the credential
                // fields are passed as they are.
                uploadFileManager.initOssClient(
                    it.endpoint ?: "",
                    it.credential.accessKeyId,
                    it.credential.accessKeySecret,
                    it.credential.securityToken,
                    it.region ?: ""
                )
                // Uris and fileInfos are paired by index, so the batch runs only on equal counts;
                // 3 Uris with 2 fileInfos uploads nothing and emits nothing.
                if((it.fileInfos?.size ?: 0) == uris.size){
                    val uploadFileInfoList = ArrayList<UploadFileManager.UploadFileInfo>()
                    for ((index, uri) in uris.withIndex()) {
                        val fileInfo = fileUploadNewResp.fileInfos?.getOrNull(index)
                        fileInfo?.let { info ->
                            uploadFileInfoList.add(
                                UploadFileManager.UploadFileInfo(
                                    fileUploadNewResp.bucket ?: "", info.key ?: "", uri
                                )
                            )
                        }
                    }

                    // This local list shadows the field of the same name, which is why onAllDone
                    // reaches the field through this@FileViewModel.
                    val fileInfoList = ArrayList<FileUploadNewResp.FileInfo>()

                    uploadFileManager.uploadFiles(
                        uploadFileInfoList,
                        onSuccess = { index: Int, request ->
                            fileUploadNewResp.fileInfos?.let {
                                // Entries are appended in the order success callbacks fire, so the
                                // published list may differ from Uri order; failures add nothing.
                                fileInfoList.add(it[index])
                            }
                        },
                        onFailure = {index: Int, clientException ->

                        },
                        onAllDone = {successCount: Int, resultCode: Int ->
                            //全部上传结束后 通知UI上传的结果 成功的文件列表
                            this@FileViewModel.fileInfoList.value = fileInfoList
                        }
                    )

                }
            }
        }
    }
}
