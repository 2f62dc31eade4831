/*
 * Uploads files to Alibaba Cloud OSS with temporary STS credentials, and asks FileUploadApi for
 * upload paths. initOssClient must be called before uploadFile or uploadFiles, because ossClient
 * is lateinit and any earlier access throws. uploadFiles chains single uploads: each file starts
 * only from the previous file's completion callback, so uploads run one at a time in list order. A
 * failure is counted and does not stop the chain. OssUploadCallback adapts the SDK's completion
 * callback to SingleFileCallback, and that is how per-file results reach callers.
 */
package com.evsazo.game.ui.post

import android.content.Context
import android.net.Uri
import androidx.annotation.Keep
import app.net.FileUploadApi
import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.alibaba.sdk.android.oss.signer.SignVersion
import resource.ResourceHelper

class UploadFileManager(
    private val context: Context
) {
    /**
     * Only the file count and type are sent, not the URIs; the API result is wrapped through
     * ResourceHelper.fromDataResult.
     */
    suspend fun getUploadFilePath(
        files: List<Uri>,
        type: String
    ) = ResourceHelper.fromDataResult(FileUploadApi.instance().fileUpload(files.size, type))

    private lateinit var ossClient: OSSClient // 阿里云OSS客户端实例

    fun initOssClient(
        endpoint: String,
        accessKeyId: String,
        accessKeySecret: String,
        securityToken:String,
        region: String
    ) {
        // Builds a credential provider from the temporary key id, secret and security token.
        val provider: OSSStsTokenCredentialProvider =
            OSSStsTokenCredentialProvider(accessKeyId,accessKeySecret, securityToken)
        val config = ClientConfiguration().apply {
            // 按需配置
            signVersion = SignVersion.V4 // v4
            // The connection timeout is in milliseconds, so this is 20 seconds.
            connectionTimeout = 20 * 1000
        }
        ossClient = OSSClient(context, endpoint, provider, config).apply {
           // The region is set on the client because V4 signing includes it.
           setRegion(region)
        }

    }

    // 定义回调接口
    @Keep
    interface SingleFileCallback {
        fun onProgress(currentSize: Long, totalSize: Long)
        fun onSuccess(result: PutObjectResult)
        fun onFailure(exception: Exception?)
    }


    // 定义外部回调类
    private class OssUploadCallback(
        private val callback: SingleFileCallback
    ) : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
        override fun onSuccess(request: PutObjectRequest?, result: PutObjectResult?) {
            callback.onSuccess(result!!)
        }

        override fun onFailure(
            request: PutObjectRequest?,
            clientException: ClientException?,
            serviceException: ServiceException?
        ) {
            // A client-side error is reported in preference to a service error; if both are null,
            // the callback receives null.
            callback.onFailure(clientException ?: serviceException)
        }
    }


    // 多文件上传方法（调用单个上传方法）
    fun uploadFiles(
        fileList: List<UploadFileInfo>,
        onProgress: ((index: Int, current: Long, total: Long) -> Unit)? = null,
        onSuccess: ((index: Int, result: PutObjectResult?) -> Unit)? = null,
        onFailure: ((index: Int, exception: Exception?) -> Unit)? = null,
        onAllDone: ((successCount: Int, failCount: Int) -> Unit)? = null
    ) {
        // An empty list reports (0, 0) at once and never touches ossClient.
        if (fileList.isEmpty()) {
            onAllDone?.invoke(0, 0)
            return
        }

        uploadFilesInOrder(
            currentIndex = 0,
            fileList = fileList,
            onAllDone = onAllDone,
            successCount = 0,
            failCount = 0,
            uploadFileManager = this,
            onProgress = onProgress,
            onSuccess = onSuccess,
            onFailure = onFailure
        )
    }

    // 辅助方法实现有序上传
    private fun uploadFilesInOrder(
        currentIndex: Int,
        fileList: List<UploadFileInfo>,
        onAllDone: ((successCount: Int, failCount: Int) -> Unit)?,
        successCount: Int,
        failCount: Int,
        uploadFileManager: UploadFileManager, // 传递管理器实例
        onProgress: ((index: Int, current: Long, total: Long) -> Unit)?,
        onSuccess: ((index: Int, result: PutObjectResult?) -> Unit)?,
        onFailure: ((index: Int, exception: Exception?) -> Unit)?
    ) {
        // Ends the chain. Example with 3 files where the second fails: onSuccess(0), onFailure(1),
        // onSuccess(2), then onAllDone(2, 1).
        if (currentIndex >= fileList.size) {
            onAllDone?.invoke(successCount, failCount)
            return
        }

        val info = fileList[currentIndex]
        uploadFileManager.uploadFile(
            info.bucketName,
            info.objectKey,
            info.uri,
            object : SingleFileCallback {
                // The trailing ?: Unit keeps the expression body's type Unit when no progress
                // lambda was supplied.
                override fun onProgress(currentSize: Long, totalSize: Long) =
                    onProgress?.invoke(currentIndex, currentSize, totalSize) ?: Unit

                override fun onSuccess(result: PutObjectResult) {
                    onSuccess?.invoke(currentIndex, result)
                    // The next index is started from inside this completion callback, which is
                    // what keeps the uploads sequential.
                    uploadFilesInOrder(
                        currentIndex + 1,
                        fileList,
                        onAllDone,
                        successCount + 1,
                        failCount,
                        uploadFileManager, // 继续传递
                        onProgress,
                        onSuccess,
                        onFailure
                    )
                }

                override fun onFailure(exception: Exception?) {
                    onFailure?.invoke(currentIndex, exception)
                    uploadFilesInOrder(
                        currentIndex + 1,
                        fileList,
                        onAllDone,
                        successCount,
                        failCount + 1,
                        uploadFileManager, // 继续传递
                        onProgress,
                        onSuccess,
                        onFailure
                    )
                }
            }
        )
    }

    // 定义文件上传信息数据类
    @Keep
    data class UploadFileInfo(
        val bucketName: String,
        val objectKey: String,
        val uri: Uri
    )

    // 单文件上传方法
    fun uploadFile(
        bucketName: String,
        objectKey: String,
        uri: Uri,
        callback: SingleFileCallback
    ) {
        val request = PutObjectRequest(bucketName, objectKey, uri).apply {
            // The SDK's current and total sizes for this request are forwarded unchanged to the
            // caller's onProgress.
            progressCallback =
                OSSProgressCallback<PutObjectRequest> { _, cur, total ->
                    callback.onProgress(cur, total)
                }


        }
        /**
         * asyncPutObject returns immediately; success or failure arrives later through
         * OssUploadCallback.
         */
        ossClient.asyncPutObject(request, OssUploadCallback(callback))
    }

}
