/*
 * Routes a tapped ContentItem by its content type id: either it starts a detail or web screen with
 * extras, or it posts a SwitchTabEvent and finishes activities down to MainActivity so that a main
 * tab shows. When an item has mustLogin set and the user is signed out, openContentItem opens the
 * login screen and keeps a closure in pendingCallback instead of routing. Whatever handles the end
 * of login must then call runPendingAfterLogin, which replays that closure only if login
 * succeeded. Types not matched by any branch fall to an empty else and do nothing.
 */
package content.action

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Log
import com.evsazo.game.base.ActivityTracker
import com.evsazo.game.busibase.pop.http.body.resp.Community
import com.evsazo.game.busibase.pop.http.body.resp.ContentItem
import com.evsazo.game.busibase.view.ext.startActivityEx
import com.evsazo.game.busibase.view.ext.startExternalActivity
import com.evsazo.game.community.ui.CommunityArticleDetailActivity
import com.evsazo.game.constant.SwitchTabEvent
import com.evsazo.game.ui.ContentType
import com.evsazo.game.ui.activity.CommunityActivity
import com.evsazo.game.ui.activity.GameMonthSellActivity
import com.evsazo.game.ui.activity.LiveWebV2Activity
import com.evsazo.game.ui.activity.LoginActivity
import com.evsazo.game.ui.activity.MainActivity
import com.evsazo.game.ui.activity.NewWebActivity
import com.evsazo.game.ui.activity.SteamHotActivity
import com.evsazo.game.ui.activity.SyTypeDetailActivity
import com.evsazo.game.ui.activity.WebActivity
import com.evsazo.game.ui.fragment.game.GameBannerTypeActivity
import com.evsazo.game.ui.fragment.game.GamePublishDetailActivity
import com.evsazo.game.ui.fragment.news.NewsDetailsActivity
import com.evsazo.game.ui.fragment.video.VideoDetailsActivity
import com.evsazo.game.ui.fragment.video.VideoSourceType
import com.evsazo.game.ui.post.PublishActivity
import com.evsazo.game.ui.widgets.NavigateType
import com.evsazo.game.utils.AppUtils
import com.evsazo.game.utils.NavigationPlace
import org.greenrobot.eventbus.EventBus

object ContentItemRouter {
    /**
     * Holds one deferred action. A second gated tap before login completes overwrites the first,
     * so only the most recent item is replayed.
     */
    var pendingCallback: (() -> Unit)? = null

    /**
     * The callback runs only when the user is now logged in. It is cleared in every case, so a
     * cancelled login never replays on a later call.
     */
    fun runPendingAfterLogin(context: Context) {
        if (AppUtils.isLoggedIn(context)) {
            pendingCallback?.invoke()
        }
        // The replayed openContentItem passes the mustLogin gate because the user is logged in, so
        // it stores no new callback that this line would wipe.
        pendingCallback = null
    }

    /**
     * 根据 ContentItem 打开对应的 Activity 或触发 UI 操作
     */
    fun openContentItem(
        activity: Activity,
        contentItem: ContentItem
    ) {

        // The closure captures both the activity and the item, so the activity stays referenced
        // until runPendingAfterLogin clears the slot.
        if (contentItem.mustLogin && !AppUtils.isLoggedIn(activity)) {
            AppUtils.startLoginActivity(activity)
            pendingCallback = {
                Log.d("ContentItemRouter", "click slide callback invoke")
                openContentItem(activity, contentItem)
            }
            return
        }

        // Each branch reads only the fields it needs. For example, contentId feeds VIDEO, NEWS,
        // REVIEW, WIKI and SY_PAGE, while url feeds ACTIVITY, LINK, NEWS and LIVE.
        when (ContentType.fromType(contentItem.contentTypeId)) {
            // 动态或文章 → CommunityArticleDetailActivity
            ContentType.DYNAMIC, ContentType.ARTICLE -> {
                // The id is sent as a String, but the type is sent as the raw contentTypeId.
                activity.startActivityEx<CommunityArticleDetailActivity>(
                    "id" to contentItem.contentId.toString(),
                    "type" to contentItem.contentTypeId
                )
            }


            // A null url makes contains return null, and since null == true is false, the screen
            // falls back to WebActivity. isNightMode is true only for fontStyle 1, and in
            // fullscreen the title extra is sent as null.
            ContentType.ACTIVITY -> {

                // 含 "/bridge-" 的链接使用 NewWebActivity
                activity.startActivityEx(
                    if (contentItem.url?.contains("/bridge-") == true) NewWebActivity::class.java else WebActivity::class.java,
                    "url" to contentItem.url,
                    "isNightMode" to (contentItem.fontStyle == 1),
                    "fullscreen" to contentItem.fullScreen,
                    "title" to if (contentItem.fullScreen) {
                        null
                    } else {
                        contentItem.title
                    },

                    )
            }

            // 视频 → VideoDetailsActivity
            ContentType.VIDEO -> {
                // Opens a single video chosen by contentId, not a list.
                activity.startActivityEx<VideoDetailsActivity>(
                    "mode" to VideoSourceType.Single,
                    "videoId" to contentItem.contentId
                )
            }
            // 外链 → 浏览器或 WebView
            ContentType.LINK -> {
                // With a null url nothing is opened and no error is raised.
                contentItem.url?.let { activity.startExternalActivity(url = it) }
            }

            ContentType.NEWS -> {
                // The raw contentTypeId and contentPage are forwarded as showType and toPage.
                activity.startActivityEx<NewsDetailsActivity>(
                    "webView" to contentItem.url,
                    "aid" to contentItem.contentId,
                    "showType" to contentItem.contentTypeId,
                    "toPage" to contentItem.contentPage
                )
            }

            ContentType.PUBLISH -> {
                // This branch checks login by itself and stores no pending callback, so after
                // logging in the user has to tap again unless mustLogin was also set. When
                // communities is null, an empty list is sent.
                if (!AppUtils.isLoggedIn(activity)) {
                    AppUtils.startLoginActivity(activity)
                } else {
                    // 将 Community 数组转换为列表
                    val cList: ArrayList<Community> = ArrayList(contentItem.communities?.toList() ?: emptyList())
                    // 启动 PublishActivity 并传递 cList
                    activity.startActivityEx<PublishActivity>("cList" to cList)
                }
            }

            // 社区页面 → CommunityActivity
            ContentType.C_PAGE -> {
                // The four CommunityActivity branches differ only in their keys and in position
                // (1, 0, 2, 3). If there are no communities, Community_id becomes "0".
                activity.startActivityEx<CommunityActivity>(
                    "Community_id" to (contentItem.communities?.firstOrNull()?.id ?: 0).toString(),
                    "gameId" to contentItem.gameId,
                    "position" to 1,
                )

            }

            ContentType.GAME_TOPIC -> {
                activity.startActivityEx<CommunityActivity>(
                    "Community_id" to (contentItem.communities?.firstOrNull()?.id ?: 0).toString(),
                    "gameId" to contentItem.gameId,
                    "position" to 0,
                )

            }
            // Sends only wikiId and position, with no Community_id or gameId.
            ContentType.GAME_WIKI -> {
                activity.startActivityEx<CommunityActivity>(
                    "wikiId" to contentItem.contentId,
                    "position" to 2,
                )

            }
            ContentType.GAME_ACHIEVEMENT -> {
                activity.startActivityEx<CommunityActivity>(
                    "steamId" to contentItem.contentId,
                    "position" to 3,
                )
            }
            ContentType.GAME_COMBINE -> {
                // Uses the gameConfig fields rather than contentId.
                activity.startActivityEx<GameBannerTypeActivity>(
                    "id" to contentItem.gameConfigId,
                    "name" to contentItem.gameConfigName
                )
            }

            // 首页 → 切换到主页
            ContentType.MAIN_PAGE -> {
                // Every tab branch repeats this pair of steps: post the event, then finishUntil
                // MainActivity. Only the NavigateType, the NavigationPlace and sometimes gameId
                // change.
                EventBus.getDefault().post(SwitchTabEvent(NavigateType.HOME,place = NavigationPlace.sygz))
                ActivityTracker.getInstance().finishUntil(MainActivity::class.java)
            }

            ContentType.MAIN_FIND -> {
                EventBus.getDefault().post(SwitchTabEvent(NavigateType.HOME,place = NavigationPlace.syfx))
                ActivityTracker.getInstance().finishUntil(MainActivity::class.java)
            }

            ContentType.MAIN_NEWS -> {
                EventBus.getDefault().post(SwitchTabEvent(NavigateType.HOME,place = NavigationPlace.syzx))
                ActivityTracker.getInstance().finishUntil(MainActivity::class.java)
            }

            ContentType.MAIN_VIDEO -> {
                EventBus.getDefault().post(SwitchTabEvent(NavigateType.HOME,place = NavigationPlace.sysp))
                ActivityTracker.getInstance().finishUntil(MainActivity::class.java)
            }

            ContentType.MAIN_STRIKE -> {
                EventBus.getDefault().post(SwitchTabEvent(NavigateType.HOME,place = NavigationPlace.sygl))
                ActivityTracker.getInstance().finishUntil(MainActivity::class.java)
            }

            // 社区 → 切换到社区
            ContentType.C_DYNAMIC -> {
                // The community sub-pages use the Chat navigate type with their own place values.
                EventBus.getDefault().post(SwitchTabEvent(NavigateType.Chat,place = NavigationPlace.sqdt))
                ActivityTracker.getInstance().finishUntil(MainActivity::class.java)
            }

            ContentType.C_HOT -> {
                EventBus.getDefault().post(SwitchTabEvent(NavigateType.Chat,place = NavigationPlace.sqrb))
                ActivityTracker.getInstance().finishUntil(MainActivity::class.java)
            }
            ContentType.C_ACTIVITY -> {
                EventBus.getDefault().post(SwitchTabEvent(NavigateType.Chat,place = NavigationPlace.sqhd))
                ActivityTracker.getInstance().finishUntil(MainActivity::class.java)
            }

            // 个人中心 → 如果未登录则触发登录页面
            ContentType.MINE -> {
                // A signed-out user is sent straight to LoginActivity, not through
                // AppUtils.startLoginActivity, and no callback is stored.
                if (AppUtils.isLoggedIn(activity)) {
                    EventBus.getDefault().post(SwitchTabEvent(NavigateType.ME,place = NavigationPlace.my))
                    ActivityTracker.getInstance().finishUntil(MainActivity::class.java)
                } else {
                    activity.startActivityEx<LoginActivity>()
                }
            }

            // 发现游戏 → 切换到游戏页
            ContentType.FIND_GAME -> {
                // The place is null, so only the tab itself is selected.
                EventBus.getDefault().post(SwitchTabEvent(NavigateType.GAME, place = null))
                ActivityTracker.getInstance().finishUntil(MainActivity::class.java)
            }
            // 游戏评论
            ContentType.REVIEW -> {
                // contentId is passed as the review id.
                activity.startActivityEx<GamePublishDetailActivity>(
                    "reviewId" to contentItem.contentId
                )
            }
            ContentType.LIVE -> {
                // Unlike ACTIVITY, the title is always sent here, and the url is used without the
                // bridge check.
                activity.startActivityEx<LiveWebV2Activity>(
                    "url" to contentItem.url,
                    "title" to contentItem.title,
                )
            }

            ContentType.HOME_GAME ->{
                // contentId is turned into a String gameId and carried on the event.
                EventBus.getDefault().post(SwitchTabEvent(NavigateType.HOME,place = NavigationPlace.home_game, gameId = contentItem.contentId.toString()))
                ActivityTracker.getInstance().finishUntil(MainActivity::class.java)
            }

            ContentType.STEAM_HOT ->{
                // This branch and GAME_SELL_LIST use a plain Intent with no extras.
                activity.startActivity(Intent(activity,SteamHotActivity::class.java))
            }

            ContentType.GAME_SELL_LIST ->{
                activity.startActivity(Intent(activity,GameMonthSellActivity::class.java))
            }

            ContentType.SY_PAGE->{
                // The key is "Id" with a capital I, and type is always 0.
                activity.startActivity(Intent(activity,SyTypeDetailActivity::class.java)
                    .putExtra("Id",contentItem.contentId)
                    .putExtra("type",0))
            }

            ContentType.FULI->{
                // Like FIND_GAME, this posts a null place.
                EventBus.getDefault().post(SwitchTabEvent(NavigateType.FULI, place = null))
                ActivityTracker.getInstance().finishUntil(MainActivity::class.java)
            }

            ContentType.Chat->{
                // Reuses the Chat tab, this time with the chat place.
                EventBus.getDefault().post(SwitchTabEvent(NavigateType.Chat,place = NavigationPlace.chat))
                ActivityTracker.getInstance().finishUntil(MainActivity::class.java)

            }

            else -> {
            }
        }
    }
}
