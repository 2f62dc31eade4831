package media

import android.net.Uri
import com.evsazo.game.busibase.pop.http.body.resp.FileUploadNewResp
import java.util.UUID

/** One picked file on its way to the object store: where it is on the phone, and the place the upload-address reply gave it. */
class UploadImageInfo {
    val uuid: String = UUID.randomUUID().toString()
    var name: String? = null
    var uri: Uri? = null
    var path: String? = null
    var isOrigin = false
    var mimeType = ""
    var fileInfo: FileUploadNewResp.FileInfo? = null
    var uploading = false
}
