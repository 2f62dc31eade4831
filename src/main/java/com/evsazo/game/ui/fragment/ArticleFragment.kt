/*
 * Shows one article held by ArticleVm, with the title in a TextView and the body rendered as HTML
 * in a WebView, then asks the view model to load it.
 */
package com.evsazo.game.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.evsazo.game.R

/** The 正文 page of ArticleActivity: the article at "arcurl" (title and body), loaded into the screen's ArticleVm. */
class ArticleFragment : Fragment() {
    /**
     * Scoped to the host activity, so every fragment of that activity reading ArticleVm sees the
     * same loaded data.
     */
    private val vm by activityViewModels<ArticleVm>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_article, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        vm.titleData.observe(viewLifecycleOwner) { view.findViewById<TextView>(R.id.article_title).text = it }
        vm.bodyData.observe(viewLifecycleOwner) {
            view.findViewById<WebView>(R.id.article_web).loadDataWithBaseURL(null, it, "text/html", "utf-8", null)
        }
        // Asked on each view creation; with no arguments, a null URL is passed.
        vm.loadArticle(arguments?.getString("arcurl"))
    }
}
