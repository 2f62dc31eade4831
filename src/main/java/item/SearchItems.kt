/*
 * Builds row binders for the old search page: a plain title row, and per section one row that
 * lists all of that section's results as tappable lines of text. SearchResultsItem does the
 * drawing, and each subclass only supplies a result's title and the SearchFragment handler that
 * opens it, with that section's fields. Every results row uses the same view type, so a recycled
 * holder may still carry lines from another section's earlier bind.
 */
package item

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import binder.BaseBinder
import com.evsazo.game.R
import com.evsazo.game.api.beans.splash.SearchBean.Data.SearchList
import com.evsazo.game.ui.adapter.binder.BinderSampleViewType
import com.evsazo.game.ui.fragment.SearchFragment

/** A section title of the old search page (单机, 网游, 手游, 攻略, 新闻). */
class TitleItem(context: Context, private val title: String) : BaseBinder<BinderSampleViewType>(BinderSampleViewType.TITLE) {
    /**
     * This is the platform's one-line list layout, and text1 is its only TextView.
     */
    override fun getLayoutId(): Int = android.R.layout.simple_list_item_1

    override fun createViewHolder(view: View): RecyclerView.ViewHolder = object : RecyclerView.ViewHolder(view) {}

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder.itemView.findViewById<TextView>(android.R.id.text1).text = title
    }
}

/** The results of one section of the old search page by title; a tap opens the result through the fragment. */
abstract class SearchResultsItem<T>(private val context: Context, private val results: List<T>) :
    BaseBinder<BinderSampleViewType>(BinderSampleViewType.NEWS_ONE_PIC_ITEM) {
    abstract fun title(result: T): String
    abstract fun open(result: T)

    override fun getLayoutId(): Int = R.layout.item_search_results

    override fun createViewHolder(view: View): RecyclerView.ViewHolder = object : RecyclerView.ViewHolder(view) {}

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast requires item_search_results to have a LinearLayout root, and it throws
        // otherwise.
        val box = holder.itemView as LinearLayout
        // Clearing first stops a recycled holder from keeping the lines of its previous bind; an
        // empty results list leaves an empty box.
        box.removeAllViews()
        for (result in results) {
            // Each line captures its own result, so a tap opens exactly the result whose title it
            // shows.
            box.addView(TextView(context).apply { text = title(result); setOnClickListener { open(result) } })
        }
    }
}

class SingleGameItem(context: Context, games: List<SearchList.Dj>, private val host: SearchFragment) : SearchResultsItem<SearchList.Dj>(context, games) {
    override fun title(result: SearchList.Dj) = result.title
    /**
     * Only the single-game section converts aid with toInt before handing it on; the online and
     * mobile sections pass aid unchanged.
     */
    override fun open(result: SearchList.Dj) = host.onClickDj(result.aid.toInt(), result.arcurl, result.litpic, result.showtype)
}

class OnlineGameItem(context: Context, games: List<SearchList.Ol>, private val host: SearchFragment) : SearchResultsItem<SearchList.Ol>(context, games) {
    override fun title(result: SearchList.Ol) = result.title
    override fun open(result: SearchList.Ol) = host.onClickOl(result.aid, result.arcurl, result.litpic, result.showtype)
}

class MobileGameItem(context: Context, games: List<SearchList.Sy>, private val host: SearchFragment) : SearchResultsItem<SearchList.Sy>(context, games) {
    override fun title(result: SearchList.Sy) = result.title
    override fun open(result: SearchList.Sy) = host.onClickShy(result.aid, result.arcurl, result.litpic, result.showtype)
}

class GuideItem(context: Context, guides: List<SearchList.Gl>, private val host: SearchFragment) : SearchResultsItem<SearchList.Gl>(context, guides) {
    override fun title(result: SearchList.Gl) = result.title
    /**
     * Guides and news both open through onClickNews, with the web view URL in place of an id and a
     * picture.
     */
    override fun open(result: SearchList.Gl) = host.onClickNews(result.arcurl, result.showtype, result.webviewurl)
}

class NewsItem(context: Context, news: List<SearchList.New>, private val host: SearchFragment) : SearchResultsItem<SearchList.New>(context, news) {
    override fun title(result: SearchList.New) = result.title
    override fun open(result: SearchList.New) = host.onClickNews(result.arcurl, result.showtype, result.webviewurl)
}
