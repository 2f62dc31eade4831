package com.evsazo.game.ui.fragment.topic

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** DampHorizonScrollView, the row whose child springs back from a drag; no screen uses it yet. */
@RunWith(RobolectricTestRunner::class)
class DampHorizonScrollViewTest {

    /** A row built without a child draws, without the rectangle that follows a child's right edge. */
    @Test
    fun aRowWithoutAChildDrawsWithoutItsRectangle() {
        val row = DampHorizonScrollView(RuntimeEnvironment.getApplication(), null)
        row.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY))
        row.layout(0, 0, 300, 100)
        row.draw(Canvas(Bitmap.createBitmap(300, 100, Bitmap.Config.ARGB_8888)))
        assertTrue(row.shadowRect.isEmpty)
    }
}
