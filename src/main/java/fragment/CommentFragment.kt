/*
 * Lists the first page of comments for one page address. onCreateView builds a bare RecyclerView
 * with the adapter, and onViewCreated starts a signed request for page 1 using the saved access
 * token and the "arcurl" argument. The result replaces the adapter's list. The request is disposed
 * in onDestroyView, so a reply arriving after the view is gone is dropped.
 */
package fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.ArticleCommentApi
import app.service.ServiceFactory
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evsazo.game.R
import com.evsazo.game.api.beans.splash.ArticleCommentBean
import com.evsazo.game.ui.viewmodel.signedWapapp
import com.evsazo.game.utils.AppUtils
import io.reactivex.rxjava3.disposables.Disposable

/**
 * The 评论 tab of the legacy article and shop game pages: the first page of comments on the page
 * named by the "arcurl" argument, each with its author and text.
 */
class CommentFragment : Fragment() {
    private var request: Disposable? = null

    /**
     * The adapter belongs to the fragment, not the view, so it outlives a recreated RecyclerView.
     */
    private val adapter = object : BaseQuickAdapter<ArticleCommentBean.Data.ReplyList, BaseViewHolder>(R.layout.item_article_comment) {
        override fun convert(holder: BaseViewHolder, item: ArticleCommentBean.Data.ReplyList) {
            holder.setText(R.id.tv_nickname, item.user.nickname)
            holder.setText(R.id.tv_content, item.content)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(inflater.context)
            // The qualifier is needed because inside apply, a bare adapter would mean the
            // RecyclerView's own property.
            adapter = this@CommentFragment.adapter
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // If the argument is missing, null is sent as arcurl.
        val arcurl = arguments?.getString("arcurl")
        // The lambda receives time, addStr and sign for the request. Errors are only printed, and
        // the list keeps whatever it showed before.
        request = signedWapapp { time, addStr, sign ->
            ServiceFactory.create(ArticleCommentApi::class.java)
                .getComments(AppUtils.getSavedAccessToken(), time, addStr, sign, arcurl, 1)
        }.subscribe({ adapter.setList(it.data.list) }, { it.printStackTrace() })
    }

    override fun onDestroyView() {
        request?.dispose()
        super.onDestroyView()
    }
}
