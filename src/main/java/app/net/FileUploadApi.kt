/*
 * Retrofit interface with one suspend GET that asks for upload addresses for fileNum files of the
 * given type; the companion offers create() and its aliases.
 */
package app.net

import app.service.ServiceFactory
import com.evsazo.game.busibase.pop.http.body.resp.FileUploadNewResp
import com.evsazo.game.busibase.pop.http.common.DataResult
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * 组合文件上传片段
 *
 */
interface FileUploadApi {

    companion object ServiceHolder {
        fun create(): FileUploadApi = ServiceFactory.create(FileUploadApi::class.java)

        // The names callers use for create()
        fun getInstance(): FileUploadApi = create()
        /**
         * Both aliases call create() again and add nothing of their own.
         */
        fun instance(): FileUploadApi = create()
    }

    /**
     * 获取文件上传地址
     */
    @GET("/api/3dm-file/url")
    suspend fun fileUpload(@Query("fileNum") fileNum: Int, @Query("type") type: String): DataResult<FileUploadNewResp>

}
