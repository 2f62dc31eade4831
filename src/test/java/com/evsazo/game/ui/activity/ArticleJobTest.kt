package com.evsazo.game.ui.activity

import android.content.Intent
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evsazo.game.R
import fragment.CommentFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.BackendJobTest

/** The old guide pages: a game's guide list opens the article page with its title, body and comments. */
@RunWith(RobolectricTestRunner::class)
class ArticleJobTest : BackendJobTest() {

    @Test
    fun guideOpensArticleWithBodyAndComments() {
        val intent = Intent().putExtra("aid", 30001).putExtra("showtype", 1).putExtra("name", "攻略")
        val list = Robolectric.buildActivity(GameOtherGongLveActivity::class.java, intent).setup().get()
        val recycler = list.findViewById<RecyclerView>(R.id.zl_recycler)
        waitFor { recycler.findViewHolderForAdapterPosition(0)?.itemView }.performClick()

        val article = Robolectric.buildActivity(ArticleActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
        assertEquals("新手开荒全攻略", waitFor { article.findViewById<TextView>(R.id.article_title).text.toString().ifEmpty { null } })
        assertTrue(shadowOf(article.findViewById<WebView>(R.id.article_web)).lastLoadDataWithBaseURL.data.contains("第一步"))
        val comments = article.supportFragmentManager.fragments.filterIsInstance<CommentFragment>().single().view as RecyclerView
        assertEquals(2, waitFor { comments.adapter!!.itemCount.takeIf { it > 0 } })
    }
}
