package com.evsazo.game.home

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.utils.widget.ImageFilterView
import app.ui.binding.ChatListBinding
import app.ui.binding.MainPagerBinding
import app.ui.binding.SearchInputBinding
import app.ui.binding.SearchListPageBinding
import com.evsazo.game.R
import com.evsazo.game.ui.activity.MainActivity
import com.evsazo.game.ui.fragment.HomeGLFragment
import com.evsazo.game.ui.fragment.HomePageFragment
import com.evsazo.game.ui.liaoliao.chat.dialog.ChatDialogFragment
import com.evsazo.game.ui.liaoliao.chat.dialog.ChatFeedbackDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testsupport.BackendJobTest

/** The wiki agent (Home → 攻略 → 问问小智): its answers and their like/unlike feedback. */
@RunWith(RobolectricTestRunner::class)
class WikiAgentJobTest : BackendJobTest() {

    @Test
    fun twoQuestionsAreAnsweredAndAnAnswerTakesALikeThenAnUnlike() {
        signIn(10001, "小星")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val home = waitFor { find(main.supportFragmentManager, HomePageFragment::class.java)?.takeIf { it.view != null } }
        val tabs = MainPagerBinding.bind(home.requireView()).tabLayout
        (tabs.getTabAt(waitFor { (0 until tabs.tabCount).firstOrNull { tabs.getTabAt(it).text == "攻略" } }).parent as View).performClick()
        val gl = waitFor { find(main.supportFragmentManager, HomeGLFragment::class.java)?.takeIf { it.view != null } }
        tapControl(waitFor { shown(gl.field<SearchListPageBinding>("binding").glAiLayout.root, "问问小智") })
        val chat = waitFor { find(gl.childFragmentManager, ChatDialogFragment::class.java)?.takeIf { it.view != null } }
        val page = chat.field<ChatListBinding>("binding")
        val input = page.chatButton.field<SearchInputBinding>("binding")
        // The greeting offers the 攻略 scene's quick questions.
        waitFor { shown(page.recyclerView, "新手先玩什么？") }
        // Each question is typed and sent; its answer is streamed into its own row.
        val rows = listOf("你好", "在吗").map { q ->
            input.messageInput.setText(q)
            tapControl(input.firstIcon)
            val answer = "关于「$q」，暂时没有找到相关的游戏或资讯，可以换个说法试试。"
            waitFor { (0 until page.recyclerView.childCount).map { page.recyclerView.getChildAt(it) }.firstOrNull { shown(it, answer) != null } }
        }
        val like = rows[1].findViewById<ImageFilterView>(R.id.avatar_view)
        val unlike = rows[1].findViewById<ImageFilterView>(R.id.badge_view)
        tapControl(like)
        assertEquals(1f to 0f, like.crossfade to unlike.crossfade)
        waitFor { server.store().received().firstOrNull { it.get("kind").asString == "ai-feedback" && it.get("feedbackType").asString == "1" } }
        tapControl(unlike)
        assertEquals(0f to 1f, like.crossfade to unlike.crossfade)
        // An unlike asks why, with the reasons the agent offers.
        val why = waitFor { find(chat.childFragmentManager, ChatFeedbackDialogFragment::class.java)?.takeIf { it.view != null } }
        assertTrue("答非所问" in texts(why.requireView()))
        // The reason tapped stands out from the others.
        tapControl(shown(why.requireView(), "答非所问")!!)
        val chosen = waitFor { (shown(why.requireView(), "答非所问") as TextView).takeIf { it.isSelected } }
        assertTrue(chosen.currentTextColor != (shown(why.requireView(), "其他") as TextView).currentTextColor)
    }
}
