/*
 * Declares callbacks for actions on video items: opening or sharing a video, following its author,
 * opening a community reference, like-state and count changes, page selection and watch-time
 * position reports.
 */
package com.evsazo.game.ui.fragment.video

import com.evsazo.game.busibase.pop.http.body.resp.Community
import com.evsazo.game.busibase.pop.http.body.resp.VideoDetailsBean

interface VideoActionListener {
    //点击视频信息 
    fun onItemClick(item: VideoDetailsBean)

    //点击分享按钮
    fun onShareClick(item: VideoDetailsBean)

    //关注用户
    fun setFollowState(followUid: Long, isFollow: Boolean)

    //点击社区引用
    fun onCommunityClick(community: Community)

    //通知监听器某个视频的点赞状态发生变化
    fun onLikeStateChanged(videoId: Long, isChange: Boolean)

    //更新分享或点赞数量
    fun updateCount(videoId: Long, num: Int)

    //选择第几个
    fun onPageSelected(position: Int)

    //观看时长
    fun onPositionChanged(position: Int)
}
