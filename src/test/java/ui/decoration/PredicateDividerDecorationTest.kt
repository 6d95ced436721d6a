/*
 * Checks under Robolectric which children of a four-item vertical list get space above them from
 * PredicateDividerDecoration. The list is laid out, and each child's top offset is read through
 * getItemOffsets. Only the second child should get the divider drawable's intrinsic height; the
 * first, third and last should get none.
 */
package ui.decoration

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PredicateDividerDecorationTest {

    @Test
    fun dividerSpaceGoesAboveOddItemsButNotTheLast() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val list = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                    object : RecyclerView.ViewHolder(View(parent.context).apply { minimumHeight = 10 }) {}
                override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = Unit
                override fun getItemCount() = 4
            }
        }
        val decoration = PredicateDividerDecoration(context, offset = 0)
        // Measuring and laying out the list attaches its children. Four items of 10 pixels fit in
        // 400, so all four are laid out and checked below.
        list.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 100, 400)
        // A new State reports zero items, so its private mItemCount field is set to 4 by
        // reflection to match the adapter's count.
        val state = RecyclerView.State().also { it.javaClass.getDeclaredField("mItemCount").apply { isAccessible = true }.setInt(it, 4) }
        val height = decoration.dividerDrawable.intrinsicHeight
        val tops = (0 until list.childCount).map { i ->
            Rect().also { decoration.getItemOffsets(it, list.getChildAt(i), list, state) }.top
        }
        assertEquals(listOf(0, height, 0, 0), tops)
    }
}
