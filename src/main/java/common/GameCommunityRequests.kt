package common

import app.api.TopicApi
import app.service.ServiceFactory
import com.evsazo.game.api.beans.BaseBean
import com.evsazo.game.api.beans.topic.DynamicReplyBean
import com.evsazo.game.ui.activity.GameDetailCommunityVm
import com.evsazo.game.utils.AppRepository
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe

// The requests of GameCommunityDetailActivity (the old game-forum post detail): its comments and
// following the post's author.

/** One page of the post's comments. */
class CommentsRequest(private val vm: GameDetailCommunityVm, private val token: String?, private val page: Int, private val postId: Int) :
    ObservableOnSubscribe<DynamicReplyBean> {
    override fun subscribe(emitter: ObservableEmitter<DynamicReplyBean>) {
        AppRepository.subscribeWith(ServiceFactory.create(TopicApi::class.java).getUnityComments(token, postId, page), emitter)
    }
}

/** Whether the user follows the post's author. */
class FollowStatusRequest(private val vm: GameDetailCommunityVm, private val token: String?, private val postId: Int) :
    ObservableOnSubscribe<BaseBean> {
    override fun subscribe(emitter: ObservableEmitter<BaseBean>) {
        AppRepository.subscribeWith(ServiceFactory.create(TopicApi::class.java).getUnityFollow(token, postId), emitter)
    }
}

/** Follows the post's author (type "1") or stops following. */
class FollowRequest(private val vm: GameDetailCommunityVm, private val token: String?, private val postId: Int, private val type: String?) :
    ObservableOnSubscribe<BaseBean> {
    override fun subscribe(emitter: ObservableEmitter<BaseBean>) {
        AppRepository.subscribeWith(ServiceFactory.create(TopicApi::class.java).followUnity(token, postId, type), emitter)
    }
}
