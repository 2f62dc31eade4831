/*
 * Robolectric tests drive the community and publishing screens against the test server reached as
 * server. They build real activities, wait for fragments and lists to appear, and tap views as a
 * user would. They then check what the server's store holds or what the screens show. Most tests
 * call signIn first so requests carry a token, and openEditor, tapInSight and dragUp bring
 * controls into view before they are tapped. Replies and contents added through the API stay in
 * the store, and two tests undo their direct edits to the store's maps.
 */
package com.evsazo.game.community

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Rect
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.webkit.WebView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.FragmentActivity
import app.community.binder.CommunityCommentBinder2
import app.community.binder.CommunitySquareAdapter
import app.share.BadgeDialog2
import app.service.ServiceFactory
import app.tabs.TabsFragment
import app.ui.binding.FragmentRecyclerBinding
import app.ui.binding.ListRefreshBinding
import app.ui.binding.PostEditBinding
import app.ui.binding.RefreshListBinding
import app.ui.binding.CoordinatorListBinding2
import app.ui.binding.SlidingTabPagerBinding
import app.util2.UserManager
import com.evsazo.game.greendao.UserInfo
import com.evsazo.game.R
import com.evsazo.game.api.beans.JsonReqBuilder
import com.evsazo.game.api.beans.community.CommunityReplyListBean
import com.evsazo.game.api.beans.track.BITrackPage
import com.evsazo.game.community.adapter.CommunityActivityAdapter
import com.evsazo.game.community.ui.ArticleDetailFragment
import com.evsazo.game.community.ui.CommunityArticleDetailActivity
import com.evsazo.game.community.ui.CommunityCommunityItemFragment
import com.evsazo.game.community.ui.CommunityDynamicDetailContainer
import com.evsazo.game.community.ui.CommunityDetailWebFragment
import com.evsazo.game.community.ui.CommunitySquareActivity
import com.evsazo.game.community.vm.CommunityVM
import com.evsazo.game.ui.activity.CommunityActivity
import com.evsazo.game.ui.adapter.binder.BinderSampleSection
import com.evsazo.game.ui.activity.MainActivity
import com.evsazo.game.ui.fragment.CommunityDynamicFragment
import com.evsazo.game.ui.fragment.CommunityFragment
import com.evsazo.game.ui.fragment.CommunitySquareFragment
import com.evsazo.game.ui.post.PostCommunitySelectDialogFragment
import com.evsazo.game.ui.post.PostDynamicFragment
import com.evsazo.game.ui.post.PostPreviewActivity
import com.evsazo.game.ui.post.PublishActivity
import com.evsazo.game.ui.post.topic.PostAddTopicDialogFragment
import com.evsazo.game.ui.widgets.BottomActionGroup
import com.evsazo.game.ui.widgets.LayoutCommunityHeader
import app.api.CommunityApi
import app.net.MainApi
import com.evsazo.game.busibase.pop.http.body.MomentInfoReq
import com.evsazo.game.busibase.pop.http.body.ReqFile
import androidx.core.view.children
import kotlinx.coroutines.runBlocking
import app.ui.binding.DialogActionBinding
import app.ui.binding.PostEditorBinding
import app.ui.binding.TabPagerBinding3
import com.donkingliang.imageselector.entry.Image
import com.evsazo.game.ui.post.PostArticleFinishActivity
import com.evsazo.game.ui.post.PostArticleFinishFragment
import com.evsazo.game.ui.post.PostArticleFragment
import com.evsazo.game.ui.post.view.PostActivityViewModel
import androidx.lifecycle.ViewModelProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration
import recycler.BinderAdapter
import testsupport.BackendJobTest
import testsupport.isButton
import testsupport.verticalSpan
import testsupport.wordsOffCard
import com.evsazo.game.busibase.view.CommonCenterDialog
import org.robolectric.shadows.ShadowDialog
import org.junit.Assert.assertFalse

/** Communities, their moments and topics, an article's comments, publishing a moment. */
@RunWith(RobolectricTestRunner::class)
class CommunityPublishJobsTest : BackendJobTest() {

    // As the login keeps it: the token and the user (without a stored user the token counts as signed out).
    // Each test has a new application, while the singleton still holds the first one's preferences.
    private fun signIn() = UserManager.getInstance().run {
        // The editor is taken from the same preferences object, so reads and writes of the
        // singleton go to this application's userData file (mode 0 is MODE_PRIVATE).
        preferences = RuntimeEnvironment.getApplication().getSharedPreferences("userData", 0).also { editor = it.edit() }
        // The token must be set before saveUserInfo: the apply block copies authToken into
        // user_token, and the token belongs to uid 10001, the uid the saved user carries.
        setAuthToken(server.store().tokenFor(10001))
        saveUserInfo(UserInfo().apply { uid = 10001; nickname = "小星"; avatarstr = ""; user_token = authToken })
    }

    /**
     * Asks the server directly whether community id is followed: the communityList of every
     * hot-square group is flattened, a null list counting as empty, and first throws
     * NoSuchElementException if no community has that id.
     */
    private fun squareFollows(id: Long) = ServiceFactory.create(CommunityApi::class.java).getHotSquare().blockingFirst()
        .data!!.flatMap { it.communityList.orEmpty() }.first { it.id == id }.follow

    /**
     * The latest toast's view is either a TextView itself or holds one under android.R.id.message;
     * the !! fails the test when the toast has no view.
     */
    private fun latestToast(): String =
        ShadowToast.getLatestToast().view!!.let { (it as? TextView ?: it.findViewById(android.R.id.message)).text.toString() }

    private fun openEditor(): Pair<Activity, PostEditBinding> {
        // Community 1 passed here is the one the editor starts with, which is why the published
        // moments in these tests carry 1 among their communityIds.
        val intent = Intent(RuntimeEnvironment.getApplication(), PublishActivity::class.java).putExtra("title", "星海远征").putExtra("id", 1L)
        val publish = Robolectric.buildActivity(PublishActivity::class.java, intent).setup().get()
        // Waits for the PostDynamicFragment's view, then binds the moment editor to it.
        val editor = waitFor { find(publish.supportFragmentManager, PostDynamicFragment::class.java)?.view }
        return publish to PostEditBinding.bind(editor)
    }

    /** Wholly in sight: neither its window nor a scrolling parent cuts it off. */
    private fun inSight(v: View) = v.isShown && Rect().let { v.getGlobalVisibleRect(it) && it.width() == v.width && it.height() == v.height }

    /** A finger drags the page up over [area], as a user does to see what lies below. */
    private fun dragUp(area: View) {
        // The area's top-left in window pixels. Worked example: an area at window y 200 that is
        // 800px tall is dragged at its centre x from y 800 up to y 400, half its height.
        val at = IntArray(2).also { area.getLocationInWindow(it) }
        drag(area.rootView, at[0] + area.width / 2f, at[1] + area.height * 3 / 4f, at[1] + area.height / 4f, 4)
    }

    /** Taps [target] once it is in sight, dragging [area] up until it is, until the tap gives [result] (a tap within 500ms of the last is dropped). */
    private fun <T> tapInSight(area: View, target: () -> View?, result: () -> T?): T = waitFor {
        val v = target()
        // Each pass taps the target once it is non-null and fully in sight and returns result();
        // otherwise it drags the area up and yields null so waitFor runs the block again. A null
        // result after a tap also repeats the pass, so the target can be tapped more than once.
        if (v != null && inSight(v)) { v.performClick(); result() } else { dragUp(area); null }
    }

    @Test
    fun followingACommunityFromTheSquareShowsItFollowedThereAndInTheStandIn() {
        signIn()
        val square = Robolectric.buildActivity(CommunitySquareActivity::class.java).setup().get()
        val list = ListRefreshBinding.bind(waitFor { find(square.supportFragmentManager, CommunitySquareFragment::class.java)?.view })
        // The block yields null until the list's adapter is a CommunitySquareAdapter with data;
        // takeIf turns an empty adapter into null.
        val adapter = waitFor { (list.firstRecycler.adapter as? CommunitySquareAdapter)?.takeIf { it.data.isNotEmpty() } }
        // indexOfFirst gives -1 if every community is already followed, and data[-1] then throws,
        // so the store must hold an unfollowed community.
        val row = adapter.data.indexOfFirst { it.follow == 0 }
        // The wait below reads follow on this same object, so it passes only if the tap updates
        // the list's item in place.
        val community = adapter.data[row]
        // findViewHolderForAdapterPosition is null until the row is laid out; the tap goes to the
        // row's fsv_community view, not to the row itself.
        waitFor { list.firstRecycler.findViewHolderForAdapterPosition(row) }.itemView.findViewById<android.view.View>(R.id.fsv_community).performClick()
        waitFor { community.follow.takeIf { it == 1 } }
        // squareFollows asks the server afresh, so this checks that the follow reached the store
        // and not only the screen.
        assertEquals(1, squareFollows(community.id))
    }

    @Test
    fun aSquareWithNoCommunitiesYetAsksTheServerForItOnlyOnce() {
        // With the store's communities map cleared, the square is empty for every request until
        // the finally block refills it.
        val communities = server.store().field<MutableMap<Long, com.google.gson.JsonObject>>("communities")
        // A LinkedHashMap copy keeps the entries and their order for putAll in finally.
        val kept = LinkedHashMap(communities)
        communities.clear()
        try {
            val square = Robolectric.buildActivity(CommunitySquareActivity::class.java).setup().get()
            val page = waitFor { find(square.supportFragmentManager, CommunitySquareFragment::class.java)?.takeIf { it.view != null } }
            val loads = mutableListOf<Any?>()
            // communityVM$delegate is the backing field Kotlin generates for a by-delegated
            // property; its value is the fragment's view model, and every value its squareLiveData
            // emits is recorded.
            page.field<Lazy<CommunityVM>>("communityVM\$delegate").value.squareLiveData.observeForever { loads.add(it) }
            // The test waits for the first emission before any counting starts.
            waitFor { loads.takeIf { it.isNotEmpty() } }
            // 40 rounds of 50ms looper time plus 25ms of real sleep give a repeated request about
            // 2s of clock time and 1s of real time to show up as a second emission.
            repeat(40) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50)); Thread.sleep(25) }
            assertEquals(1, loads.size)
        } finally {
            communities.putAll(kept)
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aMomentOfThirteenLinesAndThreePicturesInTwoCommunitiesComesFirstInTheMomentsFeed() {
        signIn()
        // The heights 1440 + i give 1441 to 1443, so no two pictures are identical; the final
        // check compares their byte lengths in order.
        val pictures = (1..3).map { i ->
            File(RuntimeEnvironment.getApplication().cacheDir, "moment$i.png").apply {
                // use closes the stream once compress has written it; PNG is lossless, so the
                // quality of 100 has no effect.
                outputStream().use { Bitmap.createBitmap(1080, 1440 + i, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
            }
        }
        val (publish, editor) = openEditor()
        // Thirteen numbered lines joined by newlines make the editor content tall, which the
        // in-sight checks below depend on.
        val text = (1..13).joinToString("\n") { "星海远征今天开新服了，第${it}行" }
        editor.etTitle.setText(text)
        // The add tile, below the text, opens the system picker, which answers with a picture; the next tile is the add tile again.
        for ((i, picture) in pictures.withIndex()) {
            // After i pictures, position i holds the add tile; its tap starts an activity for
            // result, and the wait ends when that started intent can be read.
            val pick = tapInSight(editor.scrollView, { editor.imageList.findViewHolderForAdapterPosition(i)?.itemView }) { shadowOf(publish).nextStartedActivityForResult }
            // receiveResult answers the pick's own intent with RESULT_OK and a file Uri, as the
            // system picker would.
            shadowOf(publish).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        }
        // A picked picture opens in the preview, whose back icon closes it.
        shadowOf(publish).clearNextStartedActivities()
        // Position 0 now holds the first picture, whose tap starts the preview without asking for
        // a result.
        val shown = tapInSight(editor.scrollView, { editor.imageList.findViewHolderForAdapterPosition(0)?.itemView }) { shadowOf(publish).nextStartedActivity }
        val preview = Robolectric.buildActivity(PostPreviewActivity::class.java, shown).setup().get()
        // The title reads position/count, so 1/3 confirms the first of three pictures; ifEmpty
        // keeps the wait going while the title is still blank.
        assertEquals("1/3", waitFor { preview.findViewById<TextView>(R.id.title_3).text.toString().ifEmpty { null } })
        // A width above 0 shows the back icon was laid out before it is clicked.
        preview.findViewById<View>(R.id.iv_back).also { assertTrue(it.width > 0) }.performClick()
        assertTrue(preview.isFinishing)
        // The bars stay in sight below the long text and the pictures.
        val topic = editor.softPanel.findViewById<View>(R.id.topic_button)
        // all requires every one of the four controls to be fully in sight.
        assertTrue(listOf(editor.cancelText, editor.confirmButton, editor.tvCommunity, topic).all { inSight(it) })
        // 添加社区 opens the picker, whose list of communities takes a tap.
        val picker = tapInSight(editor.scrollView, { editor.tvCommunity }) { find((publish as FragmentActivity).supportFragmentManager, PostCommunitySelectDialogFragment::class.java) }
        // The picker hosts a CommunitySquareFragment in its child fragment manager, and that
        // fragment's list is bound to pick from.
        val square = ListRefreshBinding.bind(waitFor { find(picker.childFragmentManager, CommunitySquareFragment::class.java)?.view })
        // Only laid-out rows are searched; the first one whose texts contain 综合讨论 is picked.
        val row = waitFor { square.firstRecycler.children.firstOrNull { "综合讨论" in texts(it) } }
        assertTrue(inSight(row))
        row.performClick()
        // The pick has landed once the bottom bar has two children: the starting community and the
        // new one.
        waitFor { editor.bottomBar.takeIf { it.childCount == 2 } }
        editor.confirmButton.performClick()
        // Publishing closes the editor, so the wait blocks until isFinishing is true.
        waitFor { publish.isFinishing.takeIf { it } }

        // A bare FragmentActivity hosts the moments feed fragment on its own, so that fragment's
        // view model can be read.
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, CommunityDynamicFragment()).commitNow()
        // The feed's CommunityVM is read with the fragment as its owner.
        val feed = ViewModelProvider(find(host.supportFragmentManager, CommunityDynamicFragment::class.java)!!)[CommunityVM::class.java]
        // first() must be the moment just published, so the feed has to list the newest moment
        // first.
        val first = waitFor { feed.dynamicLiveData.value }.content.first()
        assertEquals(text, first.content)
        // communityIds is serialised as a JSON array: 1, the community the editor began with, and
        // 4, from the pick.
        assertEquals("[1,4]", server.store().content(first.id)!!.get("communityIds").toString())
        // The pictures went through the upload path into the stand-in's object store.
        assertEquals(pictures.map { it.length().toInt() }, first.files!!.map { server.store().`object`(it.filePath.substringAfter("uploads/"))!!.size })
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun anArticleWithALongBodyTwoPicturesAndACoverPublishedFromTheArticleTabIsFirstInTheAuthorsArticles() {
        signIn()
        // A cover and two body pictures, 1080 to 1082 wide so none are identical; destructuring
        // takes the three in that order.
        val (cover, body1, body2) = listOf("cover.png" to 1080, "body1.png" to 1081, "body2.png" to 1082).map { (name, width) ->
            File(RuntimeEnvironment.getApplication().cacheDir, name).apply {
                outputStream().use { Bitmap.createBitmap(width, 1440, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
            }
        }
        val intent = Intent(RuntimeEnvironment.getApplication(), PublishActivity::class.java).putExtra("title", "星海远征").putExtra("id", 1L)
        val publish = Robolectric.buildActivity(PublishActivity::class.java, intent).setup().get()
        // The first child of the content view is the tab pager's root.
        val tabs = TabPagerBinding3.bind(publish.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        // The test waits for all three tab pages, then setCurrentItem without smooth scrolling
        // goes straight to the article tab at index 1.
        waitFor { tabs.pager.adapter?.takeIf { it.count == 3 } }
        tabs.pager.setCurrentItem(1, false)
        val editor = PostEditorBinding.bind(waitFor { find(publish.supportFragmentManager, PostArticleFragment::class.java)?.view })
        editor.titleInput.setText("星海远征舰船改装全攻略")
        // Thirty numbered steps, each ending in a newline, make a long body.
        editor.contentEditor.setText((1..30).joinToString("") { "第${it}步：先升级引擎，再换护盾，最后装上跃迁模块就能远航。\n" })
        // The picker hands the body's pictures to the editor through the activity's view model.
        ViewModelProvider(publish)[PostActivityViewModel::class.java].cachedImages.value =
            arrayListOf(body1, body2).mapTo(ArrayList()) { Image(it.path, 0L, it.name, "image/png", Uri.fromFile(it), 1080, 1440) }
        // The picture toolbar, 取消 and 下一步 stay in sight below the long body.
        settle()
        // iv_image is the picture toolbar's button inside the bottom container.
        assertTrue(listOf(editor.bottomContainer.findViewById<View>(R.id.iv_image), editor.cancelText, editor.postText).all { inSight(it) })
        editor.postText.performClick()
        // Robolectric does not start activities by itself, so the finish page is built from the
        // intent the post tap started for a result.
        val finish = Robolectric.buildActivity(PostArticleFinishActivity::class.java, shadowOf(publish).nextStartedActivityForResult.intent).setup().get()
        // The view of the finish page's fragment is bound as a DialogActionBinding.
        val page = DialogActionBinding.bind(waitFor { find(finish.supportFragmentManager, PostArticleFinishFragment::class.java)?.view })
        // Without the album permission, 添加封面 first asks in a note: its words read on its card, its message above
        // 不允许 / 允许, which are buttons; 不允许 closes it.
        tapControl(shown(page.root, "添加封面")!!)
        // The note is the latest dialog shown, and the cast fails the test if it is of another
        // kind.
        val note = ShadowDialog.getLatestDialog() as CommonCenterDialog
        val noteView = note.window!!.decorView
        // Both texts must be found on the note, and !! fails the test otherwise.
        val (message, refuse) = listOf("我们需要访问您的相册，以便您能调用照片去社区发表内容", "不允许").map { shown(noteView, it)!! }
        // Waiting for layout gives the span and button checks below real sizes.
        waitFor { refuse.takeIf { it.width > 0 } }
        assertEquals(listOf<String>(), wordsOffCard(noteView))
        // The message's last row above the first row of 不允许 places the message wholly above the
        // buttons.
        assertTrue(isButton(refuse) && isButton(shown(noteView, "允许")!!) && verticalSpan(message).last < verticalSpan(refuse).first)
        tapControl(refuse)
        assertFalse(note.isShowing)
        // The crop screen's result reaches the page through the activity's view model; the cover shows once loaded.
        ViewModelProvider(finish)[PostActivityViewModel::class.java].photoUri.value = Uri.fromFile(cover)
        // The cover's image view sits in the first child of the frame container.
        val shownCover = page.frameContainer.getChildAt(0).findViewById<View>(R.id.iv_icon_3)
        // Glide stores its Request as a view tag under glide_custom_view_target_tag; isComplete
        // tells the cover's load has finished.
        waitFor { (shownCover.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag) as? com.bumptech.glide.request.Request)?.takeIf { it.isComplete } }
        // Below the cover, 更换 is brought into sight by a drag, while 取消, 发布, 单图 and 三图 stay reachable.
        waitFor { shown(page.frameContainer, "更换")?.takeIf { inSight(it) } ?: null.also { dragUp(page.root) } }
        // Cancel and confirm must still be fully in sight after the drag.
        assertTrue(listOf(page.textCancel, page.buttonConfirm).all { inSight(it) })
        page.buttonConfirm.performClick()
        waitFor { finish.isFinishing.takeIf { it } }

        // The publications of user 10001, the one signed in, read from the server; first() must be
        // the new article.
        val mine = ServiceFactory.create(CommunityApi::class.java).getUserPublications("10001", "1", 1).blockingFirst().data!!.content!!.first()
        assertEquals("星海远征舰船改装全攻略", mine.title)
        // The cover and the body's pictures went through the upload path into the stand-in's object store.
        assertEquals(listOf(cover, body1, body2).map { it.length().toInt() },
            mine.files!!.map { server.store().`object`(it.filePath!!.substringAfter("uploads/"))!!.size })
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp-xxhdpi")
    fun aSecondTapOnAddCommunityKeepsThePickerOpenAndTheMomentGoesToBothPicks() {
        signIn()
        val (publish, editor) = openEditor()
        editor.etTitle.setText("两个社区的玩家都来看看")
        // The editor's own 星海远征 is taken off with its ×, leaving room for two picks through 添加社区
        // (星海远征 first again: the community tab's test expects these tests' moments there).
        finger(editor.bottomBar.getChildAt(0).findViewById(R.id.close_button))
        // Each pass opens the picker, picks one name and waits for the picker to close.
        for (name in listOf("星海远征", "综合讨论")) {
            // The block returns the picker only once its dialog is showing; until then it taps
            // 添加社区 and settles, so a tap that does not open it is tried again.
            val picker = waitFor { find((publish as FragmentActivity).supportFragmentManager, PostCommunitySelectDialogFragment::class.java)
                ?.takeIf { it.dialog?.isShowing == true } ?: null.also { finger(editor.tvCommunity); settle() } }
            // The picker stays open until a community is picked in it.
            settle()
            // The picker is still open after settling, so it must not close on its own.
            assertTrue(picker.dialog!!.isShowing)
            val square = ListRefreshBinding.bind(waitFor { find(picker.childFragmentManager, CommunitySquareFragment::class.java)?.view })
            // Taps the first laid-out row whose texts include the name.
            finger(waitFor { square.firstRecycler.children.firstOrNull { name in texts(it) } })
            // The pass ends when the dialog is no longer showing; a null dialog also counts as
            // closed, through ?: true.
            waitFor { picker.dialog?.isShowing?.takeIf { !it } ?: true }
        }
        // Each bar child's texts, in bar order, must be exactly the two picks in the order they
        // were made.
        assertEquals(listOf("星海远征", "综合讨论"), (0 until editor.bottomBar.childCount).flatMap { texts(editor.bottomBar.getChildAt(it)) })
        finger(editor.confirmButton)
        waitFor { publish.isFinishing.takeIf { it } }
        // single fails if no stored content or more than one mentions the text, so this also shows
        // the moment was stored once.
        assertEquals("[1,4]", server.store().contents().single { "两个社区的玩家都来看看" in it.toString() }.get("communityIds").toString())
    }

    @Test
    fun anArticleOpenedFromItsCommunityFeedListsItsComments() {
        signIn()
        val api = ServiceFactory.create(CommunityApi::class.java)
        for (text in listOf("改装路线很实用", "材料那段再补充点")) {
            // Two replies are added through the API first, so article 2101 has them besides the
            // comment the store already held.
            api.addArticleReply(JsonReqBuilder().withParam("content", text).withParam("articleId", "2101").build()).blockingFirst()
        }
        val community = Robolectric.buildActivity(CommunityActivity::class.java, Intent().putExtra("Community_id", "1").putExtra("position", 1)).setup().get()
        val feed = RefreshListBinding.bind(waitFor { find(community.supportFragmentManager, CommunityCommunityItemFragment::class.java)?.view }).recyclerView
        // The unchecked cast fixes the adapter's section type so getAllItem can be called on it.
        val rows = feed.adapter as BinderAdapter<BinderSampleSection, *>
        // The block waits until some ITEM row is bound to article 2101; takeIf keeps the wait
        // going while the index is -1.
        val row = waitFor { rows.getAllItem(BinderSampleSection.ITEM).indexOfFirst { (it as? CommunityCommentBinder2)?.item?.id == 2101L }.takeIf { it >= 0 } }
        // scrollToPosition brings the row into view so it gets a view holder.
        feed.scrollToPosition(row)
        // A height above 0 means the row is laid out; tapping it starts the detail activity read
        // below.
        waitFor { feed.findViewHolderForAdapterPosition(row)?.itemView?.takeIf { it.height > 0 } }.performClick()

        // The activity is built from the intent the tap started.
        val article = Robolectric.buildActivity(CommunityArticleDetailActivity::class.java, shadowOf(community).nextStartedActivity).setup().get()
        // The wait ends once the web detail fragment has a view.
        val detail = waitFor { find(article.supportFragmentManager, CommunityDetailWebFragment::class.java)?.takeIf { it.view != null } }
        // The page's script tells the app it has loaded.
        val web = detail.bind.webContainer.getChildAt(0) as WebView
        // The object registered as the android bridge is fetched from the shadow WebView and its
        // notifyComplete is called by reflection; isAccessible is set because a public method of a
        // non-public class still needs it.
        shadowOf(web).getJavascriptInterface("android").let { it.javaClass.getMethod("notifyComplete").apply { isAccessible = true }.invoke(it) }
        val comments = detail.bind.commentList.adapter as BinderAdapter<BinderSampleSection, *>
        val shown = waitFor { comments.getAllItem(BinderSampleSection.ITEM).takeIf { it.isNotEmpty() } }
        // Newest first: the two replies added above, the last added first, then the comment
        // already in the store.
        assertEquals(listOf("材料那段再补充点", "改装路线很实用", "收藏了，感谢整理"), shown.map { it.field<CommunityReplyListBean.Content>("comment").content })
    }

    @Test
    fun aMomentOpenedFromItsCommunityFeedListsItsComments() {
        signIn()
        val api = ServiceFactory.create(CommunityApi::class.java)
        for (text in listOf("恭喜出金", "传说级引擎掉率高吗")) {
            // Two replies to moment 2001 are added through the API before the page opens.
            api.addMomentReply(JsonReqBuilder().withParam("content", text).withParam("momentId", "2001").build()).blockingFirst()
        }
        val community = Robolectric.buildActivity(CommunityActivity::class.java, Intent().putExtra("Community_id", "1").putExtra("position", 1)).setup().get()
        val feed = RefreshListBinding.bind(waitFor { find(community.supportFragmentManager, CommunityCommunityItemFragment::class.java)?.view }).recyclerView
        val rows = feed.adapter as BinderAdapter<BinderSampleSection, *>
        val row = waitFor { rows.getAllItem(BinderSampleSection.ITEM).indexOfFirst { (it as? CommunityCommentBinder2)?.item?.id == 2001L }.takeIf { it >= 0 } }
        // As in the article's test: the row is bound as the list binds it, then tapped.
        rows.createViewHolder(feed, rows.getItemViewType(row)).also { rows.bindViewHolder(it, row) }.itemView.performClick()

        // Moments open in the same detail activity as articles, here with ArticleDetailFragment.
        val moment = Robolectric.buildActivity(CommunityArticleDetailActivity::class.java, shadowOf(community).nextStartedActivity).setup().get()
        val detail = waitFor { find(moment.supportFragmentManager, ArticleDetailFragment::class.java)?.takeIf { it.view != null } }
        val comments = detail.bind.commentList.adapter as BinderAdapter<BinderSampleSection, *>
        val shown = waitFor { comments.getAllItem(BinderSampleSection.ITEM).takeIf { it.isNotEmpty() } }
        // Newest first: the second reply added comes before the first.
        assertEquals(listOf("传说级引擎掉率高吗", "恭喜出金"), shown.map { it.field<CommunityReplyListBean.Content>("comment").content })
    }

    @Test
    fun aMomentsPageShowsItsFourPicturesAtASizeOneSees() {
        signIn()
        val text = "基地建设四格图"
        // Each picture is 1080 by 720, a 3:2 ratio, which the final check looks for.
        val pictures = (1..4).map { ReqFile("", "https://img.example/m/g$it.jpg", "https://img.example/m/g$it.jpg", it, 1080, 720, 0, 0, 0) }
        // The moment is added straight through the API, in community 1, without the editor.
        runBlocking { MainApi.instance().addMoment(MomentInfoReq("", text, arrayOf(1L), "", "", "", pictures)) }
        val community = Robolectric.buildActivity(CommunityActivity::class.java, Intent().putExtra("Community_id", "1").putExtra("position", 1)).setup().get()
        val feed = RefreshListBinding.bind(waitFor { find(community.supportFragmentManager, CommunityCommunityItemFragment::class.java)?.view }).recyclerView
        // The feed scrolls 200px at a time until a laid-out row shows the text, then that row is
        // tapped.
        waitFor { feed.children.firstOrNull { text in texts(it) } ?: null.also { feed.scrollBy(0, 200) } }.performClick()

        val moment = Robolectric.buildActivity(CommunityArticleDetailActivity::class.java, shadowOf(community).nextStartedActivity).setup().get()
        // first finds the detail container among the window's views; its secondary recycler is the
        // picture grid.
        val grid = waitFor { moment.window.decorView.first(CommunityDynamicDetailContainer::class.java) }.binding.secondaryRecyclerView
        val density = moment.resources.displayMetrics.density
        // Two by two, each picture 3:2 and about half the page wide.
        val shown = waitFor { grid.children.toList().takeIf { it.size == 4 } }.map { it.findViewById<View>(R.id.image) }
        // Each picture must be wider than half the grid less 8dp, and its height times 3 within
        // 3px of its width times 2. Worked example at density 3: a 1080px grid needs widths above
        // 516, and a 520-wide picture passes at height 346 (1038 against 1040) or 347 (1041).
        assertTrue(shown.all { it.width > grid.width / 2 - 8 * density && Math.abs(it.height * 3 - it.width * 2) <= 3 })
    }

    @Test
    fun pullingTheCommunityNewsTabToRefreshShowsEachNewsItemOnce() {
        val community = Robolectric.buildActivity(CommunityActivity::class.java, Intent().putExtra("Community_id", "1").putExtra("position", 1)).setup().get()
        // The 新闻 tab is tapped once it is shown.
        tapControl(waitFor { shown(community.window.decorView, "新闻") })
        val news = RefreshListBinding.bind(waitFor { find(community.supportFragmentManager, com.evsazo.game.community.ui.CommunityCommunityNewsFragment::class.java)?.view })
        // titles reads the news adapter's data, counting a null title as empty.
        fun titles() = (news.recyclerView.adapter as com.evsazo.game.ui.fragment.news.NewsDetailAdapter).data.map { it.title.orEmpty() }
        val before = waitFor { titles().takeIf { it.isNotEmpty() } }
        // A news item of this community is published meanwhile; the pull shows it with the others, each once.
        val contents = server.store().field<MutableMap<Long, com.google.gson.JsonObject>>("contents")
        // deepCopy keeps item 1001 unchanged while the copy, given id 1099 and a new title,
        // becomes a fresh news item of the same kind.
        contents[1099] = contents[1001]!!.deepCopy().apply { addProperty("id", 1099); addProperty("title", "星海远征今晚停服维护") }
        // autoRefresh starts the pull-to-refresh, as a user's pull would.
        news.refreshLayout.autoRefresh()
        val after = waitFor { titles().takeIf { "星海远征今晚停服维护" in it } }
        // Comparing sorted lists ignores order but counts duplicates, so any item shown twice
        // fails the check.
        assertEquals((before + "星海远征今晚停服维护").sorted(), after.sorted())
        contents.remove(1099)
    }

    @Test
    fun aCommunityPageDrawsItsFeedRowsWithTheirWords() {
        // Community 3 this time, whose feed holds the row text checked below.
        val community = Robolectric.buildActivity(CommunityActivity::class.java, Intent().putExtra("Community_id", "3").putExtra("position", 1)).setup().get()
        val feed = RefreshListBinding.bind(waitFor { find(community.supportFragmentManager, CommunityCommunityItemFragment::class.java)?.view }).recyclerView
        // The wait ends when the feed's adapter has at least one ITEM row.
        waitFor { (feed.adapter as BinderAdapter<BinderSampleSection, *>).getAllItem(BinderSampleSection.ITEM).takeIf { it.isNotEmpty() } }
        settle()
        // The list has its page's height: rows that come after it was first laid out empty are still drawn.
        val row = feed.getChildAt(0)
        // getChildAt(0) is null while no row is laid out, and a zero height means the row was
        // measured without room.
        assertTrue(row != null && row.height > 0)
        assertTrue("农场第一百天，温室终于盖好了" in texts(row))
    }

    /** Taps the editor's topic button and gives the first row of the topic picker it opens. */
    private fun firstTopicRow(publish: Activity, editor: PostEditBinding): View {
        editor.softPanel.findViewById<android.view.View>(R.id.topic_button).performClick()
        // The topic picker is a dialog fragment in the activity's fragment manager, and its view
        // appears once it is shown.
        val picker = waitFor { find((publish as FragmentActivity).supportFragmentManager, PostAddTopicDialogFragment::class.java)?.view }
        // The first laid-out row of the picker's recycler is returned.
        return waitFor { FragmentRecyclerBinding.bind(picker).recyclerView.getChildAt(0) }
    }

    @Test
    fun theEditorsTopicButtonListsTopicsAndAPickedOneGoesIntoTheText() {
        signIn()
        val (publish, editor) = openEditor()
        val first = firstTopicRow(publish, editor)
        // The row's first text is taken as the topic's name.
        val name = texts(first).first()
        first.performClick()
        assertTrue(editor.etTitle.text.toString().contains(name))
    }

    @Test
    fun aBackspaceAfterAPickedTopicTakesOffOnlyTheLastCharacterTyped() {
        signIn()
        val (publish, editor) = openEditor()
        firstTopicRow(publish, editor).performClick()
        // append adds text after the topic without replacing it.
        editor.etTitle.text!!.append("今天开服")
        // The cursor goes at the end so the delete key acts on the last character.
        editor.etTitle.setSelection(editor.etTitle.length())
        val typed = editor.etTitle.text.toString()
        // A single ACTION_DOWN of KEYCODE_DEL, with no matching up event.
        editor.etTitle.dispatchKeyEvent(android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_DEL))
        // Only the final character of 今天开服 goes; the topic and the rest of the text stay.
        assertEquals(typed.dropLast(1), editor.etTitle.text.toString())
    }

    @Test
    fun aMomentRowInTheCommunityTabTellsWhereItWasPublished() {
        signIn()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Child 1 of the bottom action group is tapped to open the community tab.
        main.findViewById<BottomActionGroup>(R.id.bottom_action_group).let { bar -> waitFor { bar.getChildAt(1) }.performClick() }
        // The CommunityFragment's binding is read by its field name, and the wait ends once its
        // tab layout has tabs.
        val tabs = waitFor { find(main.supportFragmentManager, CommunityFragment::class.java)?.field<SlidingTabPagerBinding?>("binding")?.tabLayout?.takeIf { it.tabCount > 0 } }
        (tabs.getTitleView((0 until tabs.tabCount).first { tabs.getTitleView(it).text == "动态" }).parent as View).performClick()
        val feed = waitFor { find(main.supportFragmentManager, CommunityDynamicFragment::class.java)?.takeIf { it.view != null } }
        // The feed fragment's binding is also read by field name to reach its list.
        val list = feed.field<CoordinatorListBinding2>("binding").recyclerView
        // The newest moment, below the followed communities, is in 星海远征's community, as is every moment these tests publish.
        assertEquals("在 星海远征 发布了", waitFor { list.first(LayoutCommunityHeader::class.java)?.binding?.timeView?.text?.toString().also { if (it == null) list.scrollBy(0, 100) } })
    }

    @Test
    fun theCommunityTabsPageStartsRightUnderItsTopStrip() {
        signIn()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<BottomActionGroup>(R.id.bottom_action_group).let { bar -> waitFor { bar.getChildAt(1) }.performClick() }
        // Requiring height > 0 means the screen positions below are those of a laid-out strip.
        val tabs = waitFor { find(main.supportFragmentManager, CommunityFragment::class.java)?.field<SlidingTabPagerBinding?>("binding")?.tabLayout?.takeIf { it.tabCount > 0 && it.height > 0 } }
        // The strip of the enclosing TabsFragment, the one the community tabs must sit under.
        val top = find(main.supportFragmentManager, TabsFragment::class.java)!!.getBinding().tabLayout
        // Index 1 of getLocationOnScreen is the top y.
        fun screenY(v: View) = IntArray(2).also { v.getLocationOnScreen(it) }[1]
        // 动态 / 热榜 / 活动 lie right under 社区 / 聊聊, with no blank band between them.
        // The page's 52dp margin is in the system's pixels and the strip's 52dp in the app's scaled ones: a few pixels apart.
        val gap = screenY(tabs) - (screenY(top) + top.height)
        // Worked example: a 150px strip allows a gap of up to 37px either way (150 / 4 in integer
        // division); a negative gap means overlap and counts the same.
        assertTrue("gap $gap", Math.abs(gap) < top.height / 4)
    }

    @Test
    fun aSecondTapOnPublishWhileTheMomentIsBeingSentPostsItOnlyOnce() {
        signIn()
        val (publish, editor) = openEditor()
        editor.etTitle.setText("只发一次的动态")
        // The first of two taps straight after each other on publish.
        finger(editor.confirmButton)
        finger(editor.confirmButton)
        waitFor { publish.isFinishing.takeIf { it } }
        // The test waits for the post to land, then settles, so a second post would have time to
        // appear before the count.
        waitFor { server.store().contents().count { "只发一次的动态" in it.toString() }.takeIf { it > 0 } }
        settle()
        assertEquals(1, server.store().contents().count { "只发一次的动态" in it.toString() })
    }

    @Test
    fun thePhotoPreviewOpenedAtItsFirstPictureShowsThatPictureSelected() {
        // The selection list is set before the preview is built, with only the first image marked
        // selected.
        model.SelectedImages.images = arrayListOf(
            Image("/sdcard/DCIM/first.jpg", 1080, 1440, 0L).apply { selected = true },
            Image("/sdcard/DCIM/second.jpg", 1080, 1440, 0L),
        )
        // index 0 is the picture the preview opens at.
        val intent = Intent(RuntimeEnvironment.getApplication(), com.evsazo.game.ui.post.PostPhotoPreviewActivity::class.java)
            .putExtra("index", 0).putExtra("from", com.evsazo.game.ui.post.PhotoSourceType.Dynamic).putExtra("exist", 9)
        val preview = Robolectric.buildActivity(com.evsazo.game.ui.post.PostPhotoPreviewActivity::class.java, intent).setup().get()
        // The check box id comes from another module's R class.
        assertTrue(preview.findViewById<View>(com.netease.yunxin.kit.chatkit.ui.R.id.cb_state).isSelected)
    }

    @Test
    fun publishingWithEmptyTextIsRefused() {
        signIn()
        // The store's size before the attempt, compared afterwards to show nothing was added.
        val before = server.store().contents().size
        val (publish, editor) = openEditor()
        // Publish is tapped with no text entered.
        editor.confirmButton.performClick()
        // idle runs the main looper's pending work so the toast is shown before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("建议发布有意义的内容，让互动更有价值哦!", latestToast())
        assertEquals(before, server.store().contents().size)
        // The editor stays open after the refusal.
        assertTrue(!publish.isFinishing)
    }

    /** A page the article opens in a new window stays there, with the bridge, when it is the app's own; another site's opens in the browser and the window closes. */
    @Test
    fun anArticlesNewWindowKeepsTheAppsOwnPageAndSendsAnotherSiteToTheBrowser() {
        signIn()
        // Article 2101 is opened directly by id, with type 1.
        val article = Robolectric.buildActivity(CommunityArticleDetailActivity::class.java, Intent().putExtra("id", "2101").putExtra("type", 1)).setup().get()
        val detail = waitFor { find(article.supportFragmentManager, CommunityDetailWebFragment::class.java)?.takeIf { it.view != null } }
        val web = detail.bind.webContainer.getChildAt(0) as WebView
        // onCreateWindow hands the new WebView back through this transport.
        val transport = web.WebViewTransport()
        // The page's WebChromeClient is called as WebView would call it for a new window: not a
        // dialog, from a user gesture, with a message whose obj is the transport.
        shadowOf(web).webChromeClient.onCreateWindow(web, false, true, Message.obtain(Handler(Looper.getMainLooper()), 0, transport))
        val window = transport.webView
        // The new window gets its own android bridge.
        assertTrue(shadowOf(window).getJavascriptInterface("android") != null)
        // Returning false lets the window load the app's own page itself.
        assertFalse(shadowOf(window).webViewClient.shouldOverrideUrlLoading(window, "https://h5.portal.example/detail?id=2102&type=1"))
        // Returning true means the app handled the other site's URL instead of loading it.
        assertTrue(shadowOf(window).webViewClient.shouldOverrideUrlLoading(window, "https://www.gamesite.example/news/1"))
        val opened = shadowOf(article).nextStartedActivity
        // That handling is a VIEW intent for the same URL.
        assertEquals(Intent.ACTION_VIEW to "https://www.gamesite.example/news/1", opened.action to opened.dataString)
        // Idling runs the pending work, closing the window, before the container is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, detail.bind.flWebVideoContainer.visibility)
    }

    @Test
    fun aMomentRowsCommentButtonOpensTheMomentAndItsShareButtonTheShareSheet() {
        signIn()
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, CommunityDynamicFragment()).commitNow()
        val feed = find(host.supportFragmentManager, CommunityDynamicFragment::class.java)!!
        val list = feed.field<CoordinatorListBinding2>("binding").recyclerView
        // The comment and share controls of the three row kinds the feed shows.
        fun control(vararg ids: Int): View = waitFor { list.children.flatMap { row -> ids.asSequence().mapNotNull { row.findViewById<View>(it) } }.firstOrNull() ?: null.also { list.scrollBy(0, 100) } }
        // The comment control comes first.
        control(R.id.ll_comment_parent, R.id.ll_comment, R.id.layBottomComment).performClick()
        settle()
        // The comment tap must open no share sheet, and it must start an activity.
        assertEquals(null, feed.childFragmentManager.findFragmentByTag("BottomShareDialog"))
        assertTrue(shadowOf(host).nextStartedActivity != null)
        control(R.id.tv_share, R.id.ll_share, R.id.layBottomForward).performClick()
        settle()
        // nextStartedActivity was consumed by the earlier check, so null here means the share tap
        // started nothing new.
        assertEquals(null, shadowOf(host).nextStartedActivity)
        assertTrue(feed.childFragmentManager.findFragmentByTag("BottomShareDialog") != null)
    }

    /** An activity's countdown, set to pending and then to under way, shows it under way and counts one second a second. */
    @Test
    fun anActivityCountdownSetUnderWayShowsItUnderWay() {
        // A row inflated without a parent is wrapped directly in the adapter's holder.
        val row = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.item_community_activity, null)
        val holder = CommunityActivityAdapter.BaseVH(row)
        // The same 5 000ms is given both times, first as pending and then as going; the second
        // call must take over the display.
        holder.updateCountdown(5_000, CommunityActivityAdapter.State.PENDING)
        holder.updateCountdown(5_000, CommunityActivityAdapter.State.GOING)
        // One second of looper time. Worked example: 5 000ms less 1 000ms leaves 4s, shown as
        // 00:00:04 after the going label.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals("进行中  00:00:04", row.findViewById<TextView>(R.id.tv_time).text.toString())
    }

    /** The editor's topic picker, open when its page is recreated (a rotation), is closed on the new page, not a crash. */
    @Test
    fun theTopicPickerOpenAcrossARecreationCloses() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        // Shown under the tag topic, with a callback that does nothing.
        PostAddTopicDialogFragment(0, { }, null).show(controller.get().supportFragmentManager, "topic")
        waitFor { controller.get().supportFragmentManager.findFragmentByTag("topic")?.view }
        // recreate destroys the activity and builds a new one, restoring its fragments from saved
        // state.
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        // No fragment is left under the tag topic in the new activity.
        assertEquals(null, controller.get().supportFragmentManager.findFragmentByTag("topic"))
    }

    /** The square's community search, open when the square is recreated (a rotation), is closed on the new page, not a crash; the square under it is the square's own again. */
    @Test
    fun theSquaresCommunitySearchOpenAcrossARecreationCloses() {
        val controller = Robolectric.buildActivity(CommunitySquareActivity::class.java).setup()
        // The square's icon opens the community search.
        controller.get().binding.icon.performClick()
        waitFor { find(controller.get().supportFragmentManager, PostCommunitySelectDialogFragment::class.java)?.view }
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(null, find(controller.get().supportFragmentManager, PostCommunitySelectDialogFragment::class.java))
        // fromType 2 is required on the restored square fragment.
        assertEquals(2, find(controller.get().supportFragmentManager, CommunitySquareFragment::class.java)!!.fromType)
    }

    /** A reply written under a moment's first comment, with the comment head above the comments, shows under that comment. */
    @Test
    fun aReplyToAMomentsFirstCommentShowsUnderThatComment() {
        signIn()
        val api = ServiceFactory.create(CommunityApi::class.java)
        for (text in listOf("平衡性还行", "狙击枪太强了")) {
            // Two comments are added to moment 2003 before the page opens.
            api.addMomentReply(JsonReqBuilder().withParam("content", text).withParam("momentId", "2003").build()).blockingFirst()
        }
        val moment = Robolectric.buildActivity(CommunityArticleDetailActivity::class.java, Intent().putExtra("id", "2003").putExtra("type", 0)).setup().get()
        val detail = waitFor { find(moment.supportFragmentManager, ArticleDetailFragment::class.java)?.takeIf { it.view != null } }
        val list = detail.bind.commentList
        val comments = list.adapter as BinderAdapter<BinderSampleSection, *>
        // The newest comment comes first.
        val first = waitFor { comments.getAllItem(BinderSampleSection.ITEM).firstOrNull()?.takeIf { it.field<CommunityReplyListBean.Content>("comment").content == "狙击枪太强了" } }
        // getSectionStart gives the adapter position of the first ITEM row, which comes after the
        // comment head, so the holder built here is the first comment's.
        val row = comments.getSectionStart(BinderSampleSection.ITEM)
        // A holder is created and bound off-screen, as the list would bind it, and its row is
        // tapped to open the reply form.
        comments.createViewHolder(list, comments.getItemViewType(row)).also { comments.bindViewHolder(it, row) }.itemView.performClick()
        // The reply form is the first child of the reply dialog's view.
        val form = waitFor { detail.replyDialog.view?.let { app.ui.binding.LinearFormBinding.bind((it as ViewGroup).getChildAt(0)) } }
        form.replyEdit.setText("同感")
        // Tapping the label sends the reply.
        form.label.performClick()
        // The wait ends once the store's comments include the reply.
        waitFor { server.store().comments().firstOrNull { "同感" in it.toString() } }
        settle()
        // The comment item's own replies adapter, read by field name, must now hold only that
        // reply.
        val replies = first.field<BinderAdapter<BinderSampleSection, *>>("replies").getAllItem(BinderSampleSection.ITEM)
        assertEquals(listOf("同感"), replies.map { it.field<com.evsazo.game.api.beans.community.CommunityMoreReplyBean>("reply").content })
    }

    /** A badge's sheet on a moment's page, open when the page is recreated (a rotation), is closed on the new page, not a crash. */
    @Test
    fun aMomentsBadgeSheetOpenAcrossARecreationCloses() {
        val controller = Robolectric.buildActivity(CommunityArticleDetailActivity::class.java, Intent().putExtra("id", "2003").putExtra("type", 0)).setup()
        val detail = waitFor { find(controller.get().supportFragmentManager, ArticleDetailFragment::class.java)?.takeIf { it.view != null } }
        // What the page's badge icons call on a tap; the stand-in serves no badge's small icon (badgeMinIcon), so none shows to tap.
        detail.clickBadge(11, 10001, BITrackPage.UGC_DETAIL)
        // The wait ends once the BadgeDialog2 in the activity's fragment manager has a view.
        waitFor { find(controller.get().supportFragmentManager, BadgeDialog2::class.java)?.view }
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        // After recreation and idling, no BadgeDialog2 is left in the new activity's fragment
        // manager.
        assertEquals(null, find(controller.get().supportFragmentManager, BadgeDialog2::class.java))
    }
}
