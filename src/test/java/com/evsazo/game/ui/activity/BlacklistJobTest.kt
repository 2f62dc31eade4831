/*
 * Exercises the block list end to end. A user is blocked through the user API, the list screen
 * shows that user, and tapping the row's remove button empties both the adapter and the backend's
 * list. Each asynchronous step is awaited with waitFor.
 */
package com.evsazo.game.ui.activity

import adapters.BlackUserAdapter
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evsazo.game.R
import com.evsazo.game.utils.AppRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testsupport.BackendJobTest

/** The black list: a blocked user is listed and taken off it with the row's remove button. */
@RunWith(RobolectricTestRunner::class)
class BlacklistJobTest : BackendJobTest() {

    @Test
    fun blockedUserIsRemoved() {
        signIn(10001, "小星")
        val api = AppRepository.getInstance().userApi()
        // Blocks user 10002 synchronously before the screen starts, so the screen's first load
        // already includes that user.
        api.setUserBlack(null, 0, "", "", 10002, "add").execute()
        val activity = Robolectric.buildActivity(BlacksUserActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.blacks_list)
        val adapter = list.adapter as BlackUserAdapter
        waitFor { adapter.data.firstOrNull() }
        assertEquals(listOf("游侠阿木"), adapter.data.map { it.nickname })
        // Waits until row 0 is laid out and has its remove button before tapping it.
        waitFor { list.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<View>(R.id.black_user_remove) }.performClick()
        // takeIf turns false into null, so waitFor keeps polling until the adapter is empty.
        waitFor { adapter.data.isEmpty().takeIf { it } }
        // Queries page 1 again to prove that the removal reached the backend and did not only
        // change the adapter.
        assertTrue(api.getUserBlackList(null, 1).execute().body()!!.data.list.isEmpty())
    }
}
