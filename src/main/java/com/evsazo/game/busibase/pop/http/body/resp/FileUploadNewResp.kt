/*
 * Holds a server reply with upload settings: bucket, endpoint, region and hosts, a temporary
 * Credential, and the key and domain of each file.
 */
package com.evsazo.game.busibase.pop.http.body.resp

import com.google.gson.annotations.SerializedName

class FileUploadNewResp {
    var bucket: String? = null
    /**
     * Reading this before Gson has set it throws UninitializedPropertyAccessException.
     */
    lateinit var credential: Credential
    var endpoint: String? = null
        private set
    var fileInfos: List<FileInfo>? = null
    var region: String? = null
        private set

    @SerializedName("uploadHost")
    var uploadHost: Array<String>? = null

    data class Credential(
        val accessKeyId: String,
        val accessKeySecret: String,
        val expiration: String,
        val securityToken: String
    )

    class FileInfo {

        var domain: String? = null
        var id: Long = 0L
        var key: String? = null

    }
}
