/*
 * Drives the shipping-address screens against the test backend: a signed-in user works
 * AddrEditActivity or AddrMangerActivity, then each test reads the backend's store for what the
 * form sent and the manager's RecyclerView for what it lists. The two tests sign in different
 * users, so the addresses each counts in the store are its own.
 */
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
import com.evsazo.game.utils.AppRepository
import fc.RegionPickerDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.BackendJobTest

/** Shipping addresses: an address added on the edit screen is kept by the backend and listed by the manager. */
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
        // The region is picked, not typed: the tap opens the RegionPickerDialog tagged SelectTag,
        // whose ListView must have an adapter before it is clicked.
        edit.findViewById<TextView>(R.id.addr_region).performClick()
        val picker = waitFor { edit.supportFragmentManager.findFragmentByTag("SelectTag") as? RegionPickerDialog }
        val regions = waitFor { (picker.view as? ListView)?.takeIf { it.adapter != null } }
        // The same ListView is clicked three times, so each pick lands on whatever list the picker
        // shows after the previous one; the region text asserted below is what these positions
        // give.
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
        // The test waits until the manager's adapter counts two items for this user's single
        // stored address.
        waitFor { Unit.takeIf { (list.adapter as AddrAdapter).itemCount == 2 } }
        val row = waitFor { list.findViewHolderForAdapterPosition(0)?.itemView }
        assertEquals("张三", row.findViewById<TextView>(R.id.addr_concat).text.toString())
        assertEquals("广东省广州市天河区体育西路1号", row.findViewById<TextView>(R.id.addr_address).text.toString())
    }

    @Test
    fun anAddressEditedInOneFieldKeepsItsOtherFieldsRegionAndDefault() {
        signIn(10002, "游侠阿木")
        // Seeded through the shop API with execute(), so it exists before the manager loads; 2,
        // 202 and 20201 come back below as the province, city and area codes, and the last 1 as
        // is_default.
        AppRepository.getInstance().shopApi().saveAddr(null, null, "李四", "13900000000", 2, 202, 20201, "科技园1号", 1).execute()

        val manager = Robolectric.buildActivity(AddrMangerActivity::class.java).setup().get()
        val list = manager.findViewById<RecyclerView>(R.id.recycler_view_2)
        val edit = waitFor { list.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<TextView>(R.id.addr_edit)?.takeIf { list.adapter!!.itemCount == 2 } }
        assertEquals("编辑", edit.text.toString())
        assertTrue(edit.width > 0 && edit.height > 0)
        edit.performClick()
        // Robolectric only records the intent the edit tap started; building the form from it
        // hands the form the extras the manager sent.
        val form = Robolectric.buildActivity(AddrEditActivity::class.java, shadowOf(manager).nextStartedActivity).setup().get()
        assertEquals("李四", form.findViewById<EditText>(R.id.addr_consignee).text.toString())
        form.findViewById<EditText>(R.id.addr_full_address).setText("科技园2号")
        form.findViewById<TextView>(R.id.addr_submit).performClick()

        // singleOrNull with the new street checks that the edit replaced the stored address rather
        // than adding a second.
        val saved = waitFor { server.store().addresses(10002).singleOrNull()?.takeIf { it.get("full_address").asString == "科技园2号" } }
        assertEquals(listOf("李四", "13900000000", "2", "202", "20201", "广东省深圳市南山区", "1"),
            listOf("concat", "mobile", "region_province", "region_city", "region_area", "region_address", "is_default").map { saved.get(it).asString })
    }
}
