/*
 * Turns a JSON string that names a destination into in-app navigation. navigation parses the
 * string and maps its "path" field through NavigationPlace.fromValue. For most places it then
 * starts an activity from the top activity reported by ActivityTracker, with extras read from the
 * same JSON. For the others it posts a SwitchTabEvent on the default EventBus and then calls
 * finishUntil with MainActivity. The Steam case first fetches a URL asynchronously before it opens
 * a web page, and failures on the synchronous paths are caught inside navigation, so callers see
 * no exception.
 */
package com.evsazo.game.utils

import android.app.Activity
import android.content.Intent
import android.util.Log

import app.util.JsonParser

import com.evsazo.game.base.ActivityTracker
import com.evsazo.game.busibase.bean.AddTopicBean
import com.evsazo.game.busibase.bean.web.CommonExtraBean
import com.evsazo.game.busibase.pop.http.body.resp.Community
import com.evsazo.game.busibase.view.ext.startActivityEx
import com.evsazo.game.busibase.view.ext.toast
import com.evsazo.game.community.ui.CommunityArticleDetailActivity
import com.evsazo.game.constant.SwitchTabEvent
import com.evsazo.game.ui.activity.CommunityActivity
import com.evsazo.game.ui.activity.MainActivity
import com.evsazo.game.ui.activity.NewWebActivity
import com.evsazo.game.ui.activity.UserCenterActivity
import com.evsazo.game.ui.fragment.video.VideoDetailsActivity
import com.evsazo.game.ui.post.PublishActivity
import com.evsazo.game.ui.steam.SteamViewModel
import com.evsazo.game.ui.widgets.NavigateType

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import org.greenrobot.eventbus.EventBus

import org.json.JSONObject

import app.util2.ToastUtils2

import resource.Resource

/**
 * Holds no state; the only entry point is the companion's navigation, which is called without an
 * instance.
 */
class NavigationUtils {

    companion object {

        /**
         * 跳转到目的地
         */
        fun navigation(params : String){
            // Any JSONException from a missing or mistyped key lands in the catch at the end, so a
            // bad payload leaves the user where they are with only a printed stack trace.
            try {
                // Writes the raw payload to stdout and, on the next line, to logcat under the tag
                // "marlow".
                println("wangzhan------params====$params")
                Log.d("marlow","web carry param=${params}")
                // For example, {"path":"grzx","userId":42} gives pathName "grzx", and the
                // user-centre branch then reads 42 from this same object.
                val jsonObject = JSONObject(params)
                val pathName = jsonObject.getString("path")
                when(NavigationPlace.fromValue(pathName)){


                    // The top activity is captured before the coroutine runs, so the web page
                    // opens over whichever activity was on top when the request arrived, not when
                    // the URL comes back.
                    NavigationPlace.steam ->{ //绑定steam账号
                        var ativity = ActivityTracker.getTopActivity()
                        GlobalScope.launch(Dispatchers.Main) {
                            val viewModel = SteamViewModel()
                            // Collects the flow returned for argument 0 on the main dispatcher.
                            // Each Success emission opens the web page with the returned URL and
                            // bindsteam set, and each Error emission shows its message as a toast.
                            viewModel.getSteamLoginAdd(0).onEach { resp ->
                                if (resp is Resource.Success) {
                                    ativity.startActivityEx(
                                        NewWebActivity::class.java,
                                        "url" to resp.data,
                                        "bindsteam" to true,
                                        "title" to "绑定Steam账号"
                                    )
                                } else if (resp is Resource.Error) {
                                    resp.error.errorMsg.toast()
                                }
                            }.launchIn(this).start()
                        }
                    }

                    // communityID is read as a string and passed with position 1; if the key is
                    // missing, getString throws before any activity starts.
                    NavigationPlace.sqzy ->{  //跳社区
                        val ativity = ActivityTracker.getTopActivity()

                        ativity.startActivityEx(CommunityActivity::class.java,
                            "position" to 1,
                            "Community_id" to jsonObject.getString("communityID")
                        )



                    }


                    // userId is read with getInt, so a missing key aborts the jump through the
                    // outer catch.
                    NavigationPlace.grzx ->{ //个人中心
                        val ativity = ActivityTracker.getTopActivity()
                        ativity.startActivityEx(UserCenterActivity::class.java,
                            "user_id" to jsonObject.getInt("userId")
                        )
                    }
                    // Tab cases post the event first and then call finishUntil. The event carries
                    // the target tab plus the NavigationPlace used as the sub-location within that
                    // tab.
                    NavigationPlace.sqdt ->{ //社区动态
                        EventBus.getDefault().post(SwitchTabEvent(NavigateType.Chat,NavigationPlace.sqdt))
                        ActivityTracker.getInstance().finishUntil(MainActivity::class.java)
                    }

                    NavigationPlace.sqrb ->{ //社区排行
                        EventBus.getDefault().post(SwitchTabEvent(NavigateType.Chat,NavigationPlace.sqrb))

                        ActivityTracker.getInstance().finishUntil(MainActivity::class.java)
                    }

                    NavigationPlace.sqhd ->{
                        EventBus.getDefault().post(SwitchTabEvent(NavigateType.Chat,NavigationPlace.sqhd))
                        ActivityTracker.getInstance().finishUntil(MainActivity::class.java)
                    }

                    // The GAME tab is the only tab case posted with a null sub-location.
                    NavigationPlace.zyx -> { //游戏厅
                        EventBus.getDefault().post(SwitchTabEvent(NavigateType.GAME, null))
                        ActivityTracker.getInstance().finishUntil(MainActivity::class.java)
                    }

                    NavigationPlace.sygz -> { //首页关注
                        EventBus.getDefault().post(SwitchTabEvent(NavigateType.HOME,NavigationPlace.sygz))
                        ActivityTracker.getInstance().finishUntil(MainActivity::class.java)
                    }

                    // syfx has no branch of its own; both values send syzx as the sub-location.
                    NavigationPlace.syzx,NavigationPlace.syfx -> { //两者都跳首页 syzx 标签
                        EventBus.getDefault().post(SwitchTabEvent(NavigateType.HOME,NavigationPlace.syzx))
                        ActivityTracker.getInstance().finishUntil(MainActivity::class.java)
                    }

                    NavigationPlace.sysp -> { //首页视频
                        EventBus.getDefault().post(SwitchTabEvent(NavigateType.HOME,NavigationPlace.sysp))
                        ActivityTracker.getInstance().finishUntil(MainActivity::class.java)
                    }

                    NavigationPlace.sygl -> { //首页攻略
                        EventBus.getDefault().post(SwitchTabEvent(NavigateType.HOME,NavigationPlace.sygl))
                        ActivityTracker.getInstance().finishUntil(MainActivity::class.java)
                    }

                    // The ME tab is posted with sqhd as its sub-location, the same value the sqhd
                    // branch sends for the Chat tab.
                    NavigationPlace.my -> { //我的
                        EventBus.getDefault().post(SwitchTabEvent(NavigateType.ME,NavigationPlace.sqhd))
                        ActivityTracker.getInstance().finishUntil(MainActivity::class.java)
                    }

                    // If anything fails inside runCatching, such as unparseable commonArray JSON,
                    // PublishActivity still opens, only without preselected communities or topics.
                    NavigationPlace.publish -> { //发帖

                        val ativity = ActivityTracker.getTopActivity()

                        runCatching {
                            if (jsonObject.has("commonArray")){
                                // Each entry is sorted by its type field. "topic" entries become
                                // AddTopicBean and "community" entries become Community, and any
                                // other type is dropped. For example, one topic and one community
                                // entry give one item in each list.
                                var commonList = JsonParser.getInstance().fromJsonList(jsonObject.getString("commonArray"), CommonExtraBean::class.java)
                                var topicList = commonList.filter { it.type == "topic" }
                                var communityList = commonList.filter { it.type == "community" }
                                var topics = arrayListOf<Community>()
                                var addTopics = arrayListOf<AddTopicBean>()
                                communityList.forEach {
                                    // The icon is the community's thumbnail.
                                    topics.add(Community(it.id,it.name,it.icon))
                                }
                                topicList.forEach {
                                    // The id is converted with toLong, and the last three
                                    // AddTopicBean fields are set to zero.
                                    addTopics.add(AddTopicBean(it.id.toLong(),it.name,0,0,0))
                                }
                                // Both lists are passed even when one is empty; a commonArray
                                // holding only topics sends an empty cList.
                                ativity.startActivityEx(PublishActivity::class.java, "cList" to topics, "topicList" to addTopics)
                            }else{
                                ativity.startActivityEx(PublishActivity::class.java)
                            }

                        }.onFailure {
                            ativity.startActivityEx(PublishActivity::class.java)
                        }

                    }

                    // twxq and wzxq share the article page. id is passed as a string and type as
                    // an int, and both keys are required.
                    NavigationPlace.twxq ,NavigationPlace.wzxq -> { //文章详情

                        val ativity = ActivityTracker.getTopActivity()
                        ativity.startActivity(
                            Intent(ativity, CommunityArticleDetailActivity::class.java)
                                .putExtra("id", jsonObject.getString("id"))
                                .putExtra("type", jsonObject.getInt("type"))
                        )

                    }
                    // Here id is read as a long under the extra videoId, unlike the article
                    // branch, which reads it as a string.
                    NavigationPlace.spxq -> { //视频详情
                        val ativity = ActivityTracker.getTopActivity()
                        ativity.startActivity(
                            Intent(ativity, VideoDetailsActivity::class.java)
                                .putExtra("videoId", jsonObject.getLong("id"))
                        )
                    }
                    // If communityID is missing, the first launch throws before starting, and the
                    // fallback opens the page with gameId alone. A missing id throws again inside
                    // onFailure and reaches the outer catch.
                    NavigationPlace.yxzy -> { //游戏社区
                        val ativity = ActivityTracker.getTopActivity()
                        runCatching {
                            ativity.startActivityEx(CommunityActivity::class.java,
                                "Community_id" to jsonObject.getString("communityID"),
                                "gameId" to jsonObject.getInt("id")
                            )
                        }.onFailure {
                            ativity.startActivityEx(CommunityActivity::class.java,
                                "gameId" to jsonObject.getInt("id")
                            )
                        }

                    }

                    NavigationPlace.jlsp -> { //任务-看视频
                        val ativity = ActivityTracker.getTopActivity()

                    }

                    // Goes to the Chat tab with chat as the sub-location, through the same
                    // post-then-finishUntil steps.
                    NavigationPlace.chat -> { //在线聊天
                        EventBus.getDefault().post(SwitchTabEvent(NavigateType.Chat,NavigationPlace.chat))
                        ActivityTracker.getInstance().finishUntil(MainActivity::class.java)
                    }




                    else -> {
                        // Reached for any place that fromValue returns without a branch here, and
                        // shows a toast asking the user to update to the latest version.
                        ToastUtils2.showDefaultToast("暂不支持的跳转类型，请更新到最新版本")
                    }


                }
            }catch (e:Exception){
                // This catches parsing errors and anything the synchronous launches throw. Errors
                // raised later inside the Steam coroutine are not caught here.
                e.printStackTrace()
            }

        }


    }

}
