package com.evsazo.game.ui.fragment.video

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.evsazo.game.R
import app.net.MainApi
import app.util2.UserManager
import com.airbnb.lottie.LottieAnimationView
import com.google.gson.JsonObject
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import testsupport.BackendJobTest

/** Short videos: paging through the list, comments. */
@RunWith(RobolectricTestRunner::class)
class VideoJobsTest : BackendJobTest() {

    /** Signed in, the video page opened on the list from video 3002. */
    private fun openVideoList(): VideoDetailsFragment {
        signIn(10002, "阿澈")
        val intent = Intent(RuntimeEnvironment.getApplication(), VideoDetailsActivity::class.java)
            .putExtra("mode", VideoSourceType.List).putExtra("videoId", 3002L)
        val activity = Robolectric.buildActivity(VideoDetailsActivity::class.java, intent).setup().get()
        return waitFor { activity.supportFragmentManager.fragments.firstOrNull() as? VideoDetailsFragment }
    }

    @Test
    fun listPagesToTheSecondVideoAndItsCommentSheetTakesAComment() {
        val fragment = openVideoList()
        waitFor { fragment.adapter.data.size.takeIf { it >= 3 } }
        assertEquals(3002L, fragment.adapter.data[0].id)
        fragment.viewBinding.viewPager.setCurrentItem(1, false)
        waitFor { fragment.currentIndex.takeIf { it == 1 } }
        // No media plays under Robolectric: the player holds the second video's stream (through the cache proxy).
        val mediaId = fragment.videoView.player.currentMediaItem!!.mediaId
        assertEquals(true, mediaId.endsWith(fragment.adapter.data[1].url!!.substringAfterLast('/')))

        // Its comment button opens the sheet with the video's comment; a comment sent there goes on top and to the backend.
        fragment.adapter.findViewAtPosition(1)!!.findViewById<View>(R.id.llngr).performClick()
        val sheet = waitFor { fragment.childFragmentManager.fragments.firstNotNullOfOrNull { it as? VideoCommentDialogFragment } }
        val comments = sheet.binding.recyclerView
        waitFor { comments.adapter?.itemCount?.takeIf { it >= 1 } }
        val before = comments.adapter!!.itemCount
        sheet.onMoreReplyClick(null, "弹幕好评", "", 0)
        waitFor { comments.adapter!!.itemCount.takeIf { it == before + 1 } }
        val sent = server.store().comments().single { it.get("content").asString == "弹幕好评" }
        assertEquals(fragment.adapter.data[1].id, sent.get("contentId").asLong)
        assertEquals(10002L, sent.get("userId").asLong)

        // A long press deletes the comment: refused for another user (it stays), done for its writer.
        val row = comments.getChildAt(0)
        UserManager.getInstance().setAuthToken(server.store().tokenFor(10003))
        row.performLongClick()
        waitFor { ShadowToast.getLatestToast()?.view?.let { it as? TextView ?: it.findViewById(android.R.id.message) }?.text?.toString()?.takeIf { it == "无权删除" } }
        assertEquals(1, server.store().comments().count { it.get("content").asString == "弹幕好评" })
        UserManager.getInstance().setAuthToken(server.store().tokenFor(10002))
        row.performLongClick()
        waitFor { comments.adapter!!.itemCount.takeIf { it == before } }
        assertEquals(0, server.store().comments().count { it.get("content").asString == "弹幕好评" })
    }

    @Test
    fun likeAndCollectTapsAreStoredApartAndUndoneByASecondTap() {
        val fragment = openVideoList()
        val page = waitFor { fragment.adapter.findViewAtPosition(0)?.takeIf { it.isShown } }
        val like = page.findViewById<View>(R.id.llfavor)
        val collect = page.findViewById<View>(R.id.llcollect)
        // Video 3002 has no likes or collects; a count shows the backend's tally once the page asks for it again.
        fun tap(control: View, word: String, then: String) {
            Thread.sleep(500) // ClickThrottle drops a tap within 500 ms of the last
            tapShown(control, word)
            waitFor { texts(control).takeIf { it == listOf(then) } }
        }
        val stored = { runBlocking { MainApi.getInstance().getVideoMetrics(3002) }.data!!.let { it.likeFlag to it.collectFlag } }
        tap(collect, "收藏", "1")
        tap(like, "赞", "1")
        assertEquals(listOf("1"), texts(collect)) // the like leaves the collect
        assertEquals(1 to 1, stored())
        tap(collect, "1", "收藏")
        tap(like, "1", "赞")
        assertEquals(0 to 0, stored())
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theFollowMarkOnTheAvatarIsDrawnAndTakesAFingerAndTheCommentCountHasItsIcon() {
        signIn(10004, "官方小编") // follows nobody, so 攻略君's video 3002 offers the follow mark
        val intent = Intent(RuntimeEnvironment.getApplication(), VideoDetailsActivity::class.java)
            .putExtra("mode", VideoSourceType.List).putExtra("videoId", 3002L)
        val activity = Robolectric.buildActivity(VideoDetailsActivity::class.java, intent).setup().get()
        val fragment = waitFor { activity.supportFragmentManager.fragments.firstOrNull() as? VideoDetailsFragment }
        val page = waitFor { fragment.adapter.findViewAtPosition(0)?.takeIf { it.isShown } }
        val mark = waitFor { page.findViewById<LottieAnimationView>(R.id.hot_full).takeIf { it.composition != null } }
        val root = activity.window.decorView
        val shot = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888).also { root.draw(Canvas(it)) }
        fun rect(v: View) = IntArray(2).also { v.getLocationInWindow(it) }.let { Rect(it[0], it[1], it[0] + v.width, it[1] + v.height) }
        fun drawn(r: Rect, ground: Int) = (r.left until r.right).sumOf { x -> (r.top until r.bottom).count { y -> shot.getPixel(x, y) != ground } }
        val dp = activity.resources.displayMetrics.density
        // The mark stands out from the avatar it lies on, over a finger-sized part of its 20dp.
        val avatar = rect(page.findViewById(R.id.follow_view))
        assertTrue(mark.isShown && mark.width >= 20 * dp && mark.height >= 20 * dp)
        assertTrue(drawn(rect(mark), shot.getPixel(avatar.left + 1, avatar.top + 1)) > 12 * dp * 12 * dp)
        // The comment count has its icon on the black page.
        val icon = page.findViewById<ViewGroup>(R.id.llngr).first(ImageView::class.java)!!
        assertTrue(icon.isShown && drawn(rect(icon), Color.BLACK) > 16 * dp * 16 * dp)
        // A finger on the mark follows the author.
        finger(mark)
        waitFor { server.store().follows(10004, 10003).takeIf { it } }
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp-xxhdpi")
    fun aCommentSheetScrolledToItsEndLoadsTheNextTwentyComments() {
        // 25 comments on video 3002: the sheet asks for 20 at a time.
        val stored = server.store().field<MutableList<JsonObject>>("comments")
        val added = (1..25).map { n ->
            JsonObject().apply {
                addProperty("id", 7700L + n); addProperty("contentId", 3002L); addProperty("replyId", 0)
                addProperty("userId", 10003L); addProperty("content", "第${n}条评论"); addProperty("createTime", "2025-06-02 10:00:00")
            }
        }
        synchronized(server.store()) { stored.addAll(added) }
        try {
            val fragment = openVideoList()
            val page = waitFor { fragment.adapter.findViewAtPosition(0)?.takeIf { it.isShown } }
            page.findViewById<View>(R.id.llngr).performClick()
            val sheet = waitFor { fragment.childFragmentManager.fragments.firstNotNullOfOrNull { it as? VideoCommentDialogFragment } }
            val comments = sheet.binding.recyclerView
            waitFor { comments.adapter?.itemCount?.takeIf { it >= 20 } }
            // A finger pushes the list up until its last row is in full view; the rest then follows.
            repeat(20) {
                if (comments.adapter!!.itemCount >= 25) return@repeat
                drag(comments, comments.width / 2f, comments.height * 0.8f, comments.height * 0.2f)
                repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
            }
            waitFor { comments.adapter!!.itemCount.takeIf { it >= 25 } }
        } finally {
            synchronized(server.store()) { stored.removeAll(added) }
        }
    }

    /** A comment or introduction sheet open when the page is restored (after the process was ended) is closed on the new page, not a crash. */
    @Test
    fun aCommentOrIntroductionSheetOpenAcrossARestoreCloses() {
        signIn(10002, "阿澈")
        val intent = Intent(RuntimeEnvironment.getApplication(), VideoDetailsActivity::class.java)
            .putExtra("mode", VideoSourceType.List).putExtra("videoId", 3002L)
        for ((control, sheet) in listOf(R.id.llngr to VideoCommentDialogFragment::class.java, R.id.cl_author to VideoIntroductionDialogFragment::class.java)) {
            val controller = Robolectric.buildActivity(VideoDetailsActivity::class.java, intent).setup()
            val fragment = waitFor { controller.get().supportFragmentManager.fragments.firstOrNull() as? VideoDetailsFragment }
            waitFor { fragment.adapter.findViewAtPosition(0)?.takeIf { it.isShown } }.findViewById<View>(control).performClick()
            waitFor { find(fragment.childFragmentManager, sheet) }
            val saved = Bundle().also { controller.pause().stop().saveInstanceState(it) }
            val restored = Robolectric.buildActivity(VideoDetailsActivity::class.java, intent).setup(saved).get()
            val again = waitFor { restored.supportFragmentManager.fragments.firstOrNull() as? VideoDetailsFragment }
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(null, find(again.childFragmentManager, sheet))
        }
    }
}
