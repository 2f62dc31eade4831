package app.community.listener

import android.view.View
import com.evsazo.game.api.beans.community.CommunityDynamicBean

//社区中动态 点赞、分享、删除、评论、更多
interface DynamicListener {
    /**
     * 评论动态（评论按钮：打开动态详情）
     */
    fun onDynamicLike(contents: CommunityDynamicBean.Content, itemPosition: Int)

    /**
     * 分享动态
     */
    fun onDynamicShare(contents: CommunityDynamicBean.Content, position: Int)

    /**
     * 收藏或取消收藏动态
     */
    fun onDynamicCollect(contents: CommunityDynamicBean.Content, position: Int)

    /**
     * 点赞或取消点赞动态
     */
    fun onDynamicZan(contents: CommunityDynamicBean.Content, position: Int)

    /**
     * 点击动态
     */
    fun onDynamicDetail(contents: CommunityDynamicBean.Content)

    /**
     * 点击更多
     */
    fun onDynamicMore(content: CommunityDynamicBean.Content, childPosition: Int, iv: View)
}
