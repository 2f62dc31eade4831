/*
 * Pages the fans of one user into a binder list with pull to refresh and load more, and lets each
 * row follow back or open that user's page. The binding must be inflated in initData before
 * createContentView reads it, since a lateinit read before then throws. initView attaches the
 * adapter and asks for the first page, and loadData observes the view model's fansData and wires
 * the refresh, load-more and error-retry triggers. The page counter is shared by all of these:
 * refresh and retry reset it to 1, load more raises it, and a failed later page lowers it again.
 */
package ic

import android.content.Intent
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.feed.UserFansBinder
import app.init.BaseFragment
import app.ui.binding.RecyclerRefreshBinding
import app.util2.ToastUtils2
import com.evsazo.game.api.beans.personalCenter.UserFansBean
import com.evsazo.game.listener.view.FollowListener
import com.evsazo.game.ui.activity.FansAndFollowVm
import com.evsazo.game.ui.activity.UserCenterActivity
import com.evsazo.game.ui.adapter.binder.BinderSampleSection
import com.evsazo.game.ui.adapter.binder.BinderSampleViewType
import com.evsazo.game.utils.AppUtils
import recycler.BinderAdapter
import resource.Resource

/** The fans of the user in the "user_id" argument, 20 a page, with follow back (FansActivity's list as a tab). */
class FansFragment : BaseFragment(), FollowListener<UserFansBean.Content> {
    private val viewModel by viewModels<FansAndFollowVm>()
    private val adapter = BinderAdapter<BinderSampleSection, BinderSampleViewType>()
    /**
     * Falls back to 0 when the arguments or the key are missing; load treats 0 as an error and
     * sends no request.
     */
    private val userId by lazy { arguments?.getInt("user_id", 0) ?: 0 }
    /**
     * The 1-based page of the latest request; the observer reads it to tell a first page from a
     * later one.
     */
    private var page = 1
    private lateinit var bind: RecyclerRefreshBinding

    override fun initData() {
        bind = RecyclerRefreshBinding.inflate(layoutInflater)
    }

    override fun createContentView(): View = bind.root

    override fun initView() {
        bind.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        bind.recyclerView.adapter = adapter
        load()
    }

    override fun loadData() {
        viewModel.fansData.observe(this) {
            // Both spinners are stopped on every result, because one observer serves refresh and
            // load more alike.
            bind.refreshLayout.finishRefresh()
            bind.refreshLayout.finishLoadMore()
            // A failed later page steps page back, so the next load more asks for that page again;
            // only a failed first page shows the error view.
            when (it) {
                is Resource.ErrorState -> if (page > 1) page-- else bind.progressWidget.showError()
                is Resource.Success -> {
                    val data = it.data
                    // A first page replaces the rows, and later pages append to them.
                    if (page == 1) adapter.clearSection(BinderSampleSection.ITEM)
                    // The empty view shows only for an empty first page; an empty later page
                    // leaves the earlier rows showing.
                    if (page == 1 && data?.content.isNullOrEmpty()) bind.progressWidget.showEmpty() else bind.progressWidget.showContent()
                    adapter.addItems(BinderSampleSection.ITEM, data?.content.orEmpty().map { c -> UserFansBinder(c, this) })
                    // Load more stays on while pages remain: page 2 of 3 allows it, and page 3 of
                    // 3 ends it; null data turns it off.
                    bind.refreshLayout.setEnableLoadMore(data != null && page < data.totalPages)
                }
                else -> {}
            }
        }
        bind.refreshLayout.setOnRefreshListener { page = 1; load() }
        bind.refreshLayout.setOnLoadMoreListener { page++; load() }
        bind.progressWidget.setOnErrorViewClickListener { page = 1; load() }
    }

    private fun load() {
        // Pages hold 20 fans each.
        if (userId != 0) viewModel.getUserFansList(userId, page, 20) else bind.progressWidget.showError()
    }

    override fun clickItem(data: UserFansBean.Content) {
        // A fan without a nickname gets a toast instead of a user page.
        if (data.nickname.isEmpty()) ToastUtils2.showDefaultToast("TA很神秘 空间暂未开放")
        else startActivity(Intent(context, UserCenterActivity::class.java).putExtra("user_id", data.uid))
    }

    override fun addFollow(data: UserFansBean.Content, position: Int) = setFollow(data, position, true)

    override fun removeFollow(data: UserFansBean.Content, position: Int) = setFollow(data, position, false)

    /** Follow flags as FansActivity keeps them: 3 following back, 2 not. */
    private fun setFollow(data: UserFansBean.Content, position: Int, follow: Boolean) {
        // On success the row's flag is set and its binder rebuilt at the same position, so the
        // button redraws; on failure only a toast with the error message shows.
        val done: (Result<*>) -> Unit = {
            if (it.isSuccess) {
                data.followFlag = if (follow) 3 else 2
                adapter.updateItem(BinderSampleSection.ITEM, UserFansBinder(data, this), position)
            }
            it.exceptionOrNull()?.let { ex -> ToastUtils2.showDefaultToast(AppUtils.getErrorMessage(ex)) }
        }
        if (follow) viewModel.follow(data.uid, done) else viewModel.cancel(data.uid, done)
    }
}
