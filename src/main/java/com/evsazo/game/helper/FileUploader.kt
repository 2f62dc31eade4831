package com.evsazo.game.helper

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.evsazo.game.busibase.pop.http.body.ReqFile
import com.evsazo.game.busibase.pop.http.body.resp.FileUploadNewResp
import com.evsazo.game.ui.post.UploadFileManager
import media.UploadImageInfo

/**
 * Puts picked files into the object store named by an upload-address reply, through the app's OSS client
 * (UploadFileManager). Results come back on the main thread as the ReqFile a post sends.
 */
class FileUploader {
    private lateinit var manager: UploadFileManager
    private lateinit var resp: FileUploadNewResp
    private val cancelled = HashSet<String>()

    fun setup(context: Context, resp: FileUploadNewResp) {
        this.resp = resp
        manager = UploadFileManager(context)
        manager.initOssClient(resp.endpoint ?: "", resp.credential.accessKeyId, resp.credential.accessKeySecret,
            resp.credential.securityToken, resp.region ?: "")
    }

    fun upload(info: UploadImageInfo, view: IUploadView) {
        val fileInfo = info.fileInfo!!
        val file = ReqFile(info.path, fileInfo.domain + fileInfo.key, fileInfo.domain + fileInfo.key, 1, null, null, fileInfo.id, 0, 0L)
        info.uploading = true
        manager.uploadFile(resp.bucket ?: "", fileInfo.key ?: "", info.uri!!, object : UploadFileManager.SingleFileCallback {
            override fun onProgress(currentSize: Long, totalSize: Long) {}

            override fun onSuccess(result: PutObjectResult) = done { view.onSuccess(0, file) }

            override fun onFailure(exception: Exception?) = done { view.onFail(0, file, exception?.message ?: "上传失败") }

            private fun done(report: () -> Unit) {
                Handler(Looper.getMainLooper()).post {
                    info.uploading = false
                    if (!cancelled.contains(info.uuid)) report()
                }
            }
        })
    }

    /** A cancelled file's upload still runs to its end, but its result is not reported. */
    fun cancel(info: UploadImageInfo) {
        cancelled.add(info.uuid)
    }

    interface IUploadView {
        fun onFail(type: Int, info: ReqFile, msg: String)
        fun onSuccess(type: Int, info: ReqFile)
    }
}
