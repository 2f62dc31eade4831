package app.community.listener

import android.view.View
import binder.BaseBinder
import recycler.BinderAdapter
import com.evsazo.game.busibase.bean.SearchCommunityResp
import com.evsazo.game.ui.adapter.binder.BinderSampleSection
import com.evsazo.game.ui.adapter.binder.BinderSampleViewType

//搜索的社区 社区页面
interface SearchCommunityListener<T> {

    /**
     * 关闭按钮点击事件
     */
    fun close(
        bean: T,
        childPosition: Int,
        iv: View,
        binder: BaseBinder<BinderSampleViewType>
    )

    /**
     * 关注事件
     */
    fun follow(
        bean: SearchCommunityResp,
        childPosition: Int,
        adapter: BinderAdapter<BinderSampleSection, BinderSampleViewType>
    )

    /**
     * 点击徽标
     */
    fun clickBadge(badge: T)

    /**
     * 进入社区详情
     */
    fun onClickCommunity(communityId: Long)


    /**
     * 进入帖子详情
     */
    fun clickToDetail(data: T)

    /**
     * 进入用户页面
     */
    fun clickToUser(data: T)

    /**
     * 评论事件
     */
    fun commentClick(data: T, position: Int)

    /**
     * 赞事件
     */
    fun zanClick(data: T, position: Int)

    /**
     * 收藏事件
     */
    fun collectClick(data: T, position: Int)

    /**
     * 分享事件
     */
    fun shareClick(data: T, position: Int)
}
