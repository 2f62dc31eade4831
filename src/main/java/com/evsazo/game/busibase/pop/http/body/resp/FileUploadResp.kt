/*
 * Describes one uploaded file, and fileSize has no default, so every caller must pass it.
 */
package com.evsazo.game.busibase.pop.http.body.resp

class FileUploadResp(
    var localPath: String? = null,
    var filename: String? = null,
    var filePath: String? = null,
    var thumbnailPath: String? = null,
    val sort: Int = 0,
    val fileSize: Long
)
