/*
 * Callbacks from topic and post feed rows to the hosting screen, covering opening topics, posts,
 * comments, pictures and user pages, as well as likes, favorites, the more menu and sharing.
 * Members with empty default bodies are optional, so an implementer overrides only the ones its
 * rows use. Every member without a body must be implemented.
 */
package com.evsazo.game.listener.view

import android.view.View
import binder.BaseBinder
import com.evsazo.game.api.beans.bbs.BbsListBean
import com.evsazo.game.api.beans.splash.SplashDynamicBean
import com.evsazo.game.ui.adapter.binder.BinderSampleViewType
import java.util.ArrayList

/**
 * Of the share arguments only content is non-null, so an override must null-check the title, the
 * link, the image and both type strings.
 */
interface TopicFragmentListener {
    //点击话题
    fun clickTopic(topicId: Int, position: Int)

    //点赞话题
    fun itemZanTopic(topicId: Int, position: Int) {}

    //显示图片
    fun openPic(pics: ArrayList<String>, view: View, show_positon: Int)

    //打开话题动态评论详情页
    fun clickTopicComment(dynamic: SplashDynamicBean.Data.DynamicList) {}
    //打开动态详情
    fun clickDynamic(data: SplashDynamicBean.Data.DynamicList)

    //点赞
    fun itemZanBbs(bbsId: Int, type: Int, position: Int) {}
    //动态点赞: type 1 点赞, 2 取消
    fun itemZan(id: Int, type: Int)

    //收藏
    fun itemFavorite(position: Int)

    //更多
    fun itemMoreAction(
        position: Int,
        uid: Int,
        bid: Int,
        binder: BaseBinder<BinderSampleViewType>
    )

    //话题动态点击
    fun clickTopicDynamic(bbs: BbsListBean) {}

    //帖子动态点击
    fun clickBbsDynamic(bbs: BbsListBean) {}

    //帖子点击
    fun clickBbs(bbs: BbsListBean) {}

    //所有话题点击
    fun clickAllTopic();

    //用户头像点击
    fun clickUserHead(userId: Int)

    //分享
    fun share(
        content: String,
        title: String?,
        share_link: String?,
        image: String?,
        typeName: String?,
        type: String?
    ) {}
}
