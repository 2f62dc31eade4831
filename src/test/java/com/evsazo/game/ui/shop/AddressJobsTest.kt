package com.evsazo.game.ui.shop

import android.content.Intent
import android.os.Looper
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import cc.AddrAdapter
import com.evsazo.game.R
import com.evsazo.game.ui.activity.AddrEditActivity
import com.evsazo.game.ui.activity.AddrMangerActivity
import fc.RegionPickerDialog
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.BackendJobTest

/** Shipping addresses (J16): an address added on the edit screen is kept by the backend and listed by the manager. */
@RunWith(RobolectricTestRunner::class)
class AddressJobsTest : BackendJobTest() {

    @Test
    fun addedAddressIsStoredAndListedByTheManager() {
        signIn(10001, "小星")

        val edit = Robolectric.buildActivity(AddrEditActivity::class.java, Intent().putExtra("type", AddrEditActivity.DEFAULT_TYPE)).setup().get()
        // An empty form is refused before it reaches the backend.
        edit.findViewById<TextView>(R.id.addr_submit).performClick()
        edit.findViewById<EditText>(R.id.addr_consignee).setText("张三")
        edit.findViewById<EditText>(R.id.addr_mobile).setText("13800000000")
        edit.findViewById<TextView>(R.id.addr_region).performClick()
        val picker = waitFor { edit.supportFragmentManager.findFragmentByTag("SelectTag") as? RegionPickerDialog }
        val regions = waitFor { (picker.view as? ListView)?.takeIf { it.adapter != null } }
        for (pick in listOf(1, 0, 0)) regions.performItemClick(null, pick, 0)
        edit.findViewById<EditText>(R.id.addr_full_address).setText("体育西路1号")
        edit.findViewById<CheckBox>(R.id.addr_default).isChecked = true
        edit.findViewById<TextView>(R.id.addr_submit).performClick()

        val saved = waitFor { server.store().addresses(10001).firstOrNull() }
        assertEquals(1, server.store().addresses(10001).size)
        assertEquals("广东省广州市天河区", saved.get("region_address").asString)
        assertEquals(1, saved.get("is_default").asInt)

        val manager = Robolectric.buildActivity(AddrMangerActivity::class.java).setup().get()
        val list = manager.findViewById<RecyclerView>(R.id.recycler_view_2)
        waitFor { Unit.takeIf { (list.adapter as AddrAdapter).itemCount == 2 } }
        val row = waitFor { list.findViewHolderForAdapterPosition(0)?.itemView }
        assertEquals("张三", row.findViewById<TextView>(R.id.addr_concat).text.toString())
        assertEquals("广东省广州市天河区体育西路1号", row.findViewById<TextView>(R.id.addr_address).text.toString())
    }
}
