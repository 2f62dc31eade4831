/*
 * Publishes a video post end to end through the video tab of PublishActivity, using the `server`
 * that BackendJobTest provides. The test signs in user 10001, writes a clip to the cache and opens
 * the activity on the third tab. It then enters a title, passes the clip in through the activity's
 * view model and clicks publish until the activity finishes. Finally it reads the user's
 * publications back through CommunityApi and checks the title and the stored upload's size.
 */
package com.evsazo.game.community

import android.content.Intent
import android.net.Uri
import android.view.ViewGroup
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import app.api.CommunityApi
import app.service.ServiceFactory
import app.ui.binding.TabPagerBinding3
import app.util2.UserManager
import com.donkingliang.imageselector.entry.Image
import com.evsazo.game.R
import com.evsazo.game.greendao.UserInfo
import com.evsazo.game.ui.post.PostVideoFragment
import com.evsazo.game.ui.post.PublishActivity
import com.evsazo.game.ui.post.view.PostActivityViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testsupport.BackendJobTest
import java.io.File

/** Publishing a video post, the video tab of PublishActivity. */
@RunWith(RobolectricTestRunner::class)
class VideoPublishJobTest : BackendJobTest() {

    @Test
    fun aVideoPublishedFromTheVideoTabIsUploadedAndListedFirstInTheAuthorsVideos() {
        UserManager.getInstance().run {
            // UserManager is bound to the test application's "userData" preferences and editor
            // before the token and user info are set.
            preferences = RuntimeEnvironment.getApplication().getSharedPreferences("userData", 0).also { editor = it.edit() }
            setAuthToken(server.store().tokenFor(10001))
            saveUserInfo(UserInfo().apply { uid = 10001; nickname = "小星"; avatarstr = ""; user_token = authToken })
        }
        val clip = File(RuntimeEnvironment.getApplication().cacheDir, "clip.mp4").apply { writeBytes(ByteArray(4096) { it.toByte() }) }
        val intent = Intent(RuntimeEnvironment.getApplication(), PublishActivity::class.java).putExtra("title", "星海远征").putExtra("id", 1L)
        val publish = Robolectric.buildActivity(PublishActivity::class.java, intent).setup().get()
        val tabs = TabPagerBinding3.bind((publish.findViewById<ViewGroup>(android.R.id.content)).getChildAt(0))
        // The pager is filled asynchronously, so index 2 below is only valid once the adapter
        // reports three pages.
        waitFor { tabs.pager.adapter?.takeIf { it.count == 3 } }
        tabs.pager.currentItem = 2
        val page = waitFor { publish.supportFragmentManager.fragments.firstOrNull { it is PostVideoFragment }?.view }
        page.findViewById<EditText>(R.id.et_title).setText("星海远征新舰船试飞")
        // The video picker hands the picked clip to the page through the activity's view model.
        ViewModelProvider(publish)[PostActivityViewModel::class.java].pickedImage.value =
            Image(clip.path, 0L, clip.name, "video/mp4", Uri.fromFile(clip), 320, 240, 5000L)
        // Publishing is refused with a toast until the clip's upload has finished.
        waitFor { page.findViewById<android.view.View>(R.id.tv_publish).performClick(); publish.isFinishing.takeIf { it } }

        // The test expects the newest publication to come first, so first() is the clip just
        // published.
        val mine = ServiceFactory.create(CommunityApi::class.java).getUserPublications("10001", "3", 1).blockingFirst().data!!.content!!.first()
        assertEquals("星海远征新舰船试飞", mine.title)
        // The store key is the file path with everything up to "uploads/" removed, and the stored
        // size must equal 4096.
        assertEquals(clip.length().toInt(), server.store().`object`(mine.files!![0].filePath!!.substringAfter("uploads/"))!!.size)
    }
}
