/*
 * Turns an incoming link into navigation, either to a native detail screen or to a web container.
 * setLinkIntent stores the intent, and routeLinkIntent decodes its data string and hands it to
 * routeUrl. routeUrl reads the query parameters and chooses a destination by type. If login is
 * required and the user is not logged in, routeUrl stores a callback that runPendingCallback
 * replays after login. The last web url and share code stay in this singleton, so
 * resumePendingShare can later report the share and reopen the page once.
 */
package com.evsazo.game.ui.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.webkit.URLUtil
import com.evsazo.game.base.ActivityTracker
import com.evsazo.game.busibase.bean.advert.ShareIdReq
import com.evsazo.game.busibase.view.ext.startActivityEx
import com.evsazo.game.busibase.view.ext.urlParams
import com.evsazo.game.community.ui.CommunityArticleDetailActivity
import com.evsazo.game.constant.SwitchTabEvent
import com.evsazo.game.ui.ContentType
import com.evsazo.game.ui.fragment.game.GamePublishDetailActivity
import com.evsazo.game.ui.fragment.news.NewsDetailsActivity
import com.evsazo.game.ui.fragment.video.VideoDetailsActivity
import com.evsazo.game.ui.fragment.video.VideoSourceType
import com.evsazo.game.ui.widgets.NavigateType
import com.evsazo.game.utils.AppUtils
import com.evsazo.game.utils.NavigationPlace
import com.evsazo.game.utils.isOwnWebPage
import app.init.BaseActivity2
import app.net.MainApi
import app.util2.UrlUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import org.greenrobot.eventbus.EventBus
import io.reactivex.rxjava3.schedulers.Schedulers
import java.lang.ref.WeakReference
import java.net.URLDecoder

/**
 * Deep link and shared link routing.
 * Parses URL parameters (type, id, url, shareCode, isMustlogin, etc.)
 * and navigates to the appropriate destination (native page or WebView).
 */
object DeepLinkRouter {

    /**
     * Set by setLinkIntent and read by routeLinkIntent; it is not cleared after routing, so each
     * call to routeLinkIntent routes the same link again.
     */
    private var mLinkIntent: Intent? = null

    /**
     * Web target of the last routed link. It is kept together with shareCode for
     * resumePendingShare, and openWebPage resets both to empty.
     */
    private var url: String = ""
    var shareCode: String = ""
        private set
    private var hideTitle = false

    /** Callback deferred until the user logs in. */
    private var pendingCallback: (() -> Unit)? = null

    /**
     * The share code is added only while a current uid exists; with no uid the url is returned
     * unchanged.
     */
    fun appendShareCode(url: String, shareCode: String?): String {
        return if (AppUtils.getCurrentUid() != null)
            UrlUtils.appendQueryParams(url, mapOf("shareCode" to shareCode))
        else url
    }

    /**
     * The deferred route runs only if the user is now logged in. The callback is cleared either
     * way, so a cancelled login drops it rather than replaying it on a later call.
     */
    fun runPendingCallback(context: Context) {
        if (AppUtils.isLoggedIn(context))
            pendingCallback?.invoke()
        pendingCallback = null
    }

    /**
     * Returns an empty string when the url has no shareCode key, so callers can test isNotEmpty.
     */
    private fun parseShareCode(clickedUrl: String): String {
        val params = clickedUrl.urlParams()
        var code = ""
        if (params.containsKey("shareCode")) runCatching {
            code = params["shareCode"].toString()
        }
        return code
    }

    /**
     * Route a deep link URL to the appropriate destination.
     * Supports keys: type, id, url, isMustlogin, isFullscreen, shareCode, awardDate, Community_id
     */
    private fun routeUrl(url: String, activity: BaseActivity2) {
        // Each parameter keeps its default (false, "", -1 or 0) when it is absent or fails to
        // parse; for example, type=abc leaves type at -1, so routing falls through to the web
        // branches.
        val params = url.urlParams()

        var isMustlogin = false
        if (params.containsKey("isMustlogin")) runCatching {
            isMustlogin = params["isMustlogin"].toString().toBoolean()
        }

        var isFullscreen = false
        if (params.containsKey("isFullscreen")) runCatching {
            isFullscreen = params["isFullscreen"].toString().toBoolean()
        }

        var webUrl = ""
        if (params.containsKey("url")) runCatching {
            webUrl = params["url"].toString()
        }

        var type = -1
        if (params.containsKey("type")) {
            try {
                type = params["type"].toString().toInt()
            } catch (e: Exception) {
            }
        }

        var id: Long = 0
        if (params.containsKey("id")) runCatching {
            id = params["id"].toString().toLong()
        }

        var awardDate: Int = 0
        if (params.containsKey("awardDate")) runCatching {
            awardDate = params["awardDate"].toString().toInt()
        }

        val sc = parseShareCode(url)
        Log.d("router", "web url=$webUrl shareCode=$sc id=$id")
        // Stored before the login check, so a deferred route still leaves url and shareCode
        // available to resumePendingShare.
        shareCode = sc
        this.url = webUrl

        var communityId = ""
        if (params.containsKey("Community_id")) runCatching {
            communityId = params["Community_id"].toString()
        }

        // A share link opens LoginActivity directly, while any other link uses AppUtils' login
        // flow. The replay callback holds the activity weakly, so it does nothing if that activity
        // has been collected by then.
        if (isMustlogin && !AppUtils.isLoggedIn(activity)) {
            if (sc.isNotEmpty()) {
                activity.startActivityEx(LoginActivity::class.java)
            } else {
                AppUtils.startLoginActivity(activity)
            }
            val activityRef = WeakReference(activity)
            pendingCallback = {
                Log.d("router", "click slide callback invoke")
                activityRef.get()?.let { routeUrl(url, it) }
            }
            return
        }

        // A type of zero or more that matches no branch opens nothing, and the web fallbacks below
        // are never tried for it.
        if (type >= 0) when (type) {
            in listOf(ContentType.DYNAMIC.type, ContentType.ARTICLE.type) ->
                activity.startActivityEx(CommunityArticleDetailActivity::class.java, "id" to id.toString(), "type" to type)
            ContentType.ACTIVITY.type -> {
                var activityUrl = webUrl
                if (id != 0L) {
                    activityUrl = if (activityUrl.contains("?")) "$activityUrl&id=${id}"
                    else "$activityUrl?id=${id}"
                }
                if (awardDate != 0) {
                    activityUrl = if (activityUrl.contains("?")) "$activityUrl&awardDate=${awardDate}"
                    else "$activityUrl?awardDate=${awardDate}"
                }
                // Urls containing "/bridge-" open NewWebActivity and all others open WebActivity;
                // the web fallback and openWebPage apply the same test.
                val cls = if (activityUrl.contains("/bridge-")) NewWebActivity::class.java else WebActivity::class.java
                activity.startActivityEx(
                    cls,
                    "url" to activityUrl,
                    "shareCode" to sc,
                    "title" to if (isFullscreen) null else "3DM游戏"
                )
                // The share is reported with the extended url, which includes id and awardDate.
                if (sc.isNotEmpty()) reportShare(activityUrl, sc)
            }
            ContentType.VIDEO.type ->
                activity.startActivityEx(VideoDetailsActivity::class.java, "mode" to VideoSourceType.Single, "videoId" to id)
            ContentType.NEWS.type ->
                activity.startActivityEx(NewsDetailsActivity::class.java, "webView" to webUrl, "aid" to id, "showType" to type)
            ContentType.REVIEW.type ->
                activity.startActivityEx(GamePublishDetailActivity::class.java, "reviewId" to id)
            ContentType.GAME_TOPIC.type ->
                activity.startActivityEx(CommunityActivity::class.java, "Community_id" to communityId, "gameId" to id, "position" to 0)
            ContentType.GAME_WIKI.type ->
                activity.startActivityEx(CommunityActivity::class.java, "Community_id" to communityId, "position" to 2)
            ContentType.LIVE.type, 16 -> {
                var liveUrl = webUrl
                val liveParams = mutableMapOf<String, Any?>().apply {
                    params.forEach { if (it.key != "url") this[it.key] = it.value }
                }
                liveParams.forEach { (k, v) ->
                    liveUrl = if (!liveUrl.contains("?")) "$liveUrl?$k=$v" else "$liveUrl&$k=$v"
                }
                activity.startActivityEx(LiveWebV2Activity::class.java, "url" to liveUrl)
            }
            // A logged-in user gets a sticky SwitchTabEvent, which a subscriber registering later
            // still receives, before ActivityTracker finishes activities up to MainActivity.
            ContentType.MINE.type -> {
                if (AppUtils.isLoggedIn(activity)) {
                    val event = SwitchTabEvent(NavigateType.ME, NavigationPlace.my)
                    EventBus.getDefault().postSticky(event)
                    ActivityTracker.getInstance().finishUntil(MainActivity::class.java)
                } else {
                    activity.startActivityEx(LoginActivity::class.java)
                }
            }
        } else if (webUrl.isNotEmpty() && !isOwnWebPage(webUrl)) {
            // Only the app's own web pages open in its web container; another site's opens in the browser
            if (URLUtil.isNetworkUrl(webUrl)) activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(webUrl)))
        } else {
            // Reached when type is negative and webUrl is empty or one of the app's own pages.
            // With an empty webUrl, openUrl becomes only "?k=v&..." built from the other
            // parameters.
            var openUrl = webUrl
            val extraParams = mutableMapOf<String, Any?>().apply {
                params.forEach { if (it.key != "url") this[it.key] = it.value }
            }
            extraParams.forEach { (k, v) ->
                openUrl = if (!openUrl.contains("?")) "$openUrl?$k=$v" else "$openUrl&$k=$v"
            }
            val cls = if (webUrl.contains("/bridge-")) NewWebActivity::class.java else WebActivity::class.java
            activity.startActivityEx(
                cls,
                "url" to openUrl,
                "fullscreen" to isFullscreen,
                "title" to if (isFullscreen) null else "3DM游戏",
                "shareCode" to sc
            )
            // Unlike the activity branch, the share is reported with the bare webUrl, not with
            // openUrl.
            if (sc.isNotEmpty()) reportShare(webUrl, sc)
        }
    }

    /**
     * The whole data string is URL-decoded once before its parameters are read. Any exception
     * thrown during routing is logged and swallowed, so a bad link simply does nothing.
     */
    fun routeLinkIntent(activity: BaseActivity2) {
        try {
            val intent = mLinkIntent ?: return
            if (intent.data != null) {
                val clickedUrl = URLDecoder.decode(intent.dataString)
                routeUrl(clickedUrl, activity)
            }
        } catch (e: Exception) {
            Log.d("router", "linked exception")
        }
    }

    fun setLinkIntent(intent: Intent) {
        mLinkIntent = intent
    }

    /**
     * Nothing is sent unless both values are non-empty. The request url carries the share code
     * appended, while baseUrl keeps the plain url. The call runs on the io scheduler, its result
     * arrives on the main thread, and both success and failure are only logged.
     */
    fun reportShare(webUrl: String?, shareCode: String?) {
        if (webUrl != null && webUrl.isNotEmpty() && shareCode != null && shareCode.isNotEmpty()) {
            val request = ShareIdReq().apply {
                url = if (webUrl.contains("?")) "$webUrl&shareCode=$shareCode" else "$webUrl?shareCode=$shareCode"
                this.shareCode = shareCode
                baseUrl = webUrl
            }
            MainApi.apiService.assistShare(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ Log.d("router", "分享助力成功: shareCode=$shareCode url=$webUrl") },
                    { Log.d("router", "share report failed: ${it.message}") })
        }
    }

    /**
     * Does nothing unless a share code is still stored, so a link can be resumed only once before
     * openWebPage clears it.
     */
    fun resumePendingShare(activity: BaseActivity2) {
        if (shareCode.isNotEmpty()) {
            reportShare(url, shareCode)
            openWebPage(activity)
        }
    }

    /**
     * Only the app's own web pages are opened, but the stored url, share code and title flag are
     * cleared even when no page opens.
     */
    private fun openWebPage(activity: BaseActivity2) {
        val cls = if (url.contains("/bridge-")) NewWebActivity::class.java else WebActivity::class.java
        if (isOwnWebPage(url)) activity.startActivityEx(cls, "url" to url, "shareCode" to shareCode, "title" to if (!hideTitle) "3DM游戏" else null)
        url = ""
        shareCode = ""
        hideTitle = false
    }
}
