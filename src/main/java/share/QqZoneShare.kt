package share

import android.app.Activity
import android.os.Bundle
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent

/** Shares a web page to Qzone through the QQ SDK: title, summary, its address and the pictures shown with it. */
object QqZoneShare {
    fun share(tencent: Tencent, activity: Activity, title: String?, summary: String?, targetUrl: String, images: ArrayList<String>, listener: IUiListener?) {
        val params = Bundle()
        params.putInt("req_type", 1)
        params.putString("title", title)
        params.putString("summary", summary)
        params.putString("targetUrl", targetUrl)
        params.putStringArrayList("imageUrl", images)
        tencent.shareToQzone(activity, params, listener)
    }
}
