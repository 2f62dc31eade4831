package com.evsazo.game.home

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.core.graphics.ColorUtils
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
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import testsupport.BackendJobTest
import testsupport.isButton
import testsupport.wordsOffCard

/** The wiki agent (Home → 攻略 → 问问小智): its answers and their like/unlike feedback. */
@RunWith(RobolectricTestRunner::class)
class WikiAgentJobTest : BackendJobTest() {

    @Test
    fun twoQuestionsAreAnsweredAndAnAnswerTakesALikeThenAnUnlike() {
        val (_, chat, page) = openAgent()
        // Each question is typed and sent; its answer is streamed into its own row.
        val rows = listOf("你好", "在吗").map { ask(page, it) }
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

    /** Opens 问问小智 from Home → 攻略: the main window, the agent's sheet and its page, once the greeting offers the 攻略 scene's quick questions. */
    private fun openAgent(): Triple<MainActivity, ChatDialogFragment, ChatListBinding> {
        signIn(10001, "小星")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().visible().get()
        val home = waitFor { find(main.supportFragmentManager, HomePageFragment::class.java)?.takeIf { it.view != null } }
        val tabs = MainPagerBinding.bind(home.requireView()).tabLayout
        (tabs.getTabAt(waitFor { (0 until tabs.tabCount).firstOrNull { tabs.getTabAt(it).text == "攻略" } }).parent as View).performClick()
        val gl = waitFor { find(main.supportFragmentManager, HomeGLFragment::class.java)?.takeIf { it.view != null } }
        tapControl(waitFor { shown(gl.field<SearchListPageBinding>("binding").glAiLayout.root, "问问小智") })
        val chat = waitFor { find(gl.childFragmentManager, ChatDialogFragment::class.java)?.takeIf { it.view != null } }
        val page = chat.field<ChatListBinding>("binding")
        waitFor { shown(page.recyclerView, "新手先玩什么？") }
        return Triple(main, chat, page)
    }

    /** Types and sends [q] on the agent's [page]: the row its answer is streamed into. */
    private fun ask(page: ChatListBinding, q: String): View {
        val input = page.chatButton.field<SearchInputBinding>("binding")
        input.messageInput.setText(q)
        tapControl(input.firstIcon)
        val answer = "关于「$q」，暂时没有找到相关的游戏或资讯，可以换个说法试试。"
        return waitFor { (0 until page.recyclerView.childCount).map { page.recyclerView.getChildAt(it) }.firstOrNull { shown(it, answer) != null } }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // drawn pixels measured
    @Config(qualifiers = "w360dp-h780dp-xxhdpi")
    fun theAgentsQuestionAndAnswerReadOnWhatIsDrawnUnderThem() {
        val (main, chat, page) = openAgent()
        val row = ask(page, "你好").also { settle() }
        // The screen as shown: the 攻略 page, the dim the sheet's window casts, then its full-size window.
        val sheet = chat.requireDialog().window!!
        val shot = Bitmap.createBitmap(main.window.decorView.width, main.window.decorView.height, Bitmap.Config.ARGB_8888)
        val screen = Canvas(shot).apply { main.window.decorView.draw(this) }
        if (sheet.attributes.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND != 0) screen.drawColor(Color.argb((sheet.attributes.dimAmount * 255).toInt(), 0, 0, 0))
        sheet.decorView.draw(screen)
        for (word in listOf(shown(page.recyclerView, "你好") as TextView, shown(row, "关于「你好」，暂时没有找到相关的游戏或资讯，可以换个说法试试。") as TextView)) {
            val at = IntArray(2).also { word.getLocationInWindow(it) }
            // What lies under the words: the colour most of their box shows.
            val under = (at[0] until at[0] + word.width).flatMap { x -> (at[1] until at[1] + word.height).map { y -> shot.getPixel(x, y) } }
                .groupingBy { it }.eachCount().maxBy { it.value }.key
            assertTrue(word.text.toString(), ColorUtils.calculateContrast(word.currentTextColor, under) >= 4.5)
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp-xxhdpi")
    fun theUnlikeReasonsLieOnACardAndAFingerOnTheSkipMarkSkipsThem() {
        val (_, chat, page) = openAgent()
        val row = ask(page, "在吗").also { settle() }
        tapControl(row.findViewById<ImageFilterView>(R.id.badge_view))
        val why = waitFor { find(chat.childFragmentManager, ChatFeedbackDialogFragment::class.java)?.takeIf { it.view != null } }
        val card = why.requireDialog().window!!.decorView
        waitFor { shown(card, "答非所问")?.takeIf { it.width > 0 } }
        assertEquals(listOf<String>(), wordsOffCard(card))
        assertTrue(isButton(shown(card, "提交")!!))
        // A finger on the skip mark sends an unlike with no reason and closes the reasons.
        finger(card.findViewById<View>(R.id.image_back))
        waitFor { server.store().received().firstOrNull { it.get("kind").asString == "ai-feedback" && it.get("feedbackType").asString == "0" && !it.has("dislikeReason") } }
        assertFalse(why.isAdded)
    }
}
