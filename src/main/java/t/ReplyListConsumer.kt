package t

import com.evsazo.game.ui.activity.ModifierCommentDetailActivity
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

/** Once a page of replies is asked for, the pull-to-refresh and load-more indicators close. */
class ReplyListConsumer(private val host: ModifierCommentDetailActivity, private val index: Int) : Consumer<Disposable> {
    override fun accept(d: Disposable) {
        host.binding.refresh.finishRefresh()
        host.binding.refresh.finishLoadMore()
    }
}
