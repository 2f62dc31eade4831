/*
 * Holds the RxJava sources and UI callbacks of DynamicDetailActivity. Most request sources hand a
 * call on the file's lazily created TopicApi to AppRepository.subscribeWith together with their
 * emitter. FollowSource differs: it runs the suspending member follow calls under runBlocking and
 * wraps the result in a BaseBean. DynamicInfoObserver fills the screen from the loaded moment and
 * starts reply page 1, and LoadMoreHandler advances activity.page for later pages. The follow
 * button reads data and followState, which the observer sets, so it does nothing until the moment
 * has loaded.
 */
package callbacks

import android.view.View
import android.widget.Toast
import app.api.TopicApi
import app.service.ServiceFactory
import app.util2.ImageLoader
import com.evsazo.game.api.beans.BaseBean
import com.evsazo.game.api.beans.topic.DynamicDetailBean
import com.evsazo.game.api.beans.topic.DynamicReplyBean
import com.evsazo.game.constant.Constant
import com.evsazo.game.ui.activity.DynamicDetailActivity
import com.evsazo.game.ui.activity.DynamicDetailVm
import com.evsazo.game.utils.AppRepository
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import kotlinx.coroutines.runBlocking

// The requests and handlers of DynamicDetailActivity (the old moment detail): its wapapp calls, the
// moment shown when it loads, paging of the replies, and the follow, comment and like taps.

private val api by lazy { ServiceFactory.create(TopicApi::class.java) }

/**
 * Loads the moment itself through the file's shared api, which is created on its first use.
 */
class DynamicInfoSource(private val token: String?, private val dynamicId: Int) : ObservableOnSubscribe<DynamicDetailBean> {
    override fun subscribe(emitter: ObservableEmitter<DynamicDetailBean>) {
        AppRepository.subscribeWith(api.getDynamicInfo(token, dynamicId), emitter)
    }
}

/**
 * Loads one page of a moment's replies; pages are numbered from 1, as DynamicInfoObserver and
 * LoadMoreHandler use them.
 */
class ReplyListSource(private val token: String?, private val dynamicId: Int, private val page: Int) : ObservableOnSubscribe<DynamicReplyBean> {
    override fun subscribe(emitter: ObservableEmitter<DynamicReplyBean>) {
        AppRepository.subscribeWith(api.getDynamicReplies(token, dynamicId, page), emitter)
    }
}

/** Likes a reply (type 1) or takes the like back (type 2). */
class PraiseSource(
    private val vm: DynamicDetailVm, private val token: String?, private val dynamicId: Int, private val replyId: Int, private val type: Int
) : ObservableOnSubscribe<BaseBean> {
    /**
     * type is passed straight through, so the caller chooses between like and take back.
     */
    override fun subscribe(emitter: ObservableEmitter<BaseBean>) {
        AppRepository.subscribeWith(api.zanDynamicReply(token, dynamicId, replyId, type), emitter)
    }
}

/** Follows the author (status "1") or stops following, through the member follow calls. */
class FollowSource(private val vm: DynamicDetailVm, private val token: String?, private val uid: Int, private val status: String?) :
    ObservableOnSubscribe<BaseBean> {
    override fun subscribe(emitter: ObservableEmitter<BaseBean>) {
        val userApi = vm.repository.userApi()
        // runBlocking holds the subscribing thread until the suspending call returns. Any status
        // other than "1", null included, takes the unfollow path.
        val result = runBlocking { if (status == "1") userApi.followUser(uid) else userApi.cancelFollowUser(uid) }
        // A null code becomes -1 before isSuccess judges the result.
        val bean = BaseBean().apply { code = result.code ?: -1; msg = result.msg }
        if (bean.isSuccess) emitter.onNext(bean) else emitter.onError(IllegalStateException(bean.msg))
        // onError disposes the emitter, so this onComplete is ignored after a failure and the
        // stream ends only once.
        emitter.onComplete()
    }
}

/** Shows the loaded moment (author, follow state, text, pictures, likes), then loads its first page of replies. */
class DynamicInfoObserver(private val activity: DynamicDetailActivity, private val token: String?, private val dynamicId: Int) :
    Observer<DynamicDetailBean> {
    override fun onSubscribe(d: Disposable) {
        // The subscription joins the activity's disposables, so it is disposed along with the
        // screen's other requests.
        activity.disposables.add(d)
    }

    override fun onNext(bean: DynamicDetailBean) {
        val data = bean.data
        // ButtonClickAdapter reads activity.data; until this line runs, a tap on the follow button
        // returns early.
        activity.data = data
        val bind = activity.bind
        ImageLoader.getInstance().loadCircle(data.author.avatarstr, bind.avatar)
        bind.avatar.setOnClickListener { activity.clickUser(data.author.uid.toString()) }
        bind.nickname.text = data.author.nickname
        bind.content.text = data.body
        bind.zanNum.text = data.zan.toString()
        bind.nineGrid.setPictureListener(activity)
        bind.nineGrid.setUrlList(data.morepic)
        // A hasFollow of 1 or 2 counts as followed and gives followState 1; every other value
        // gives 0.
        activity.followState = if (data.author.hasFollow == 1 || data.author.hasFollow == 2) 1 else 0
        bind.followText.text = if (activity.followState == 1) "已关注" else "关注"
        // A hasFollow of 3 hides the follow button entirely.
        bind.followButton.visibility = if (data.author.hasFollow == 3) View.GONE else View.VISIBLE
        // page is reset to 1 before the first reply page loads, so LoadMoreHandler's first
        // increment asks for page 2.
        activity.page = 1
        activity.loadReplies(token, dynamicId, 1)
    }

    override fun onError(e: Throwable) {
        e.printStackTrace()
        // If the error has no message, a generic load-failed text is shown instead.
        Toast.makeText(activity, e.message ?: "加载失败", Toast.LENGTH_SHORT).show()
    }

    override fun onComplete() {}
}

/** The next page of replies. */
class LoadMoreHandler(private val activity: DynamicDetailActivity, private val token: String?, private val type: Int) : OnLoadMoreListener {
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // page is raised before the call, so after page 1 the request asks for page 2.
        activity.page++
        activity.loadReplies(token, activity.dynamicId, activity.page)
    }
}

/** The comment icon: a reply to the moment itself. */
class ViewClickAdapter(private val activity: DynamicDetailActivity, private val type: Int) : View.OnClickListener {
    /**
     * Reply target 0 with an empty name stands for the moment itself and not for one of its
     * replies.
     */
    override fun onClick(v: View) = activity.reply(0, "")
}

/** The follow button: follows the author, or stops following when already followed. */
class ButtonClickAdapter(private val activity: DynamicDetailActivity, private val type: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        val data = activity.data ?: return
        // The token is read again on each tap from the user-data preferences; mode 0 is
        // MODE_PRIVATE.
        val token = activity.getSharedPreferences(Constant.userData, 0).getString("accessToken", null)
        // The status sent is the opposite of followState. When followed (1) it sends "0", which
        // FollowSource turns into an unfollow; otherwise it sends "1", a follow.
        activity.followUser(token, data.author.uid, if (activity.followState == 1) "0" else "1")
    }
}

/** A request's result or error handed to the screen's function. */
class CouponSelectConsumer<T : Any>(private val action: (T) -> Unit, private val type: Int) : Consumer<T> {
    /**
     * The stored function runs on each value the subscription delivers.
     */
    override fun accept(t: T) = action(t)
}

/**
 * Like CouponSelectConsumer, this only passes each value on to the function it was given.
 */
class ResultConsumerAdapter<T : Any>(private val action: (T) -> Unit, private val type: Int) : Consumer<T> {
    override fun accept(t: T) = action(t)
}

/**
 * Passes a subscription's error on to the given function.
 */
class ErrorConsumerAdapter(private val action: (Throwable) -> Unit, private val type: Int) : Consumer<Throwable> {
    override fun accept(t: Throwable) = action(t)
}

/**
 * Passes a subscription's error on to the given function, as ErrorConsumerAdapter does.
 */
class RemoveGoodsSubscriber(private val action: (Throwable) -> Unit, private val type: Int) : Consumer<Throwable> {
    override fun accept(t: Throwable) = action(t)
}
