/*
 * Attached to a scrolling view under an AppBarLayout, this behavior hides an enclosing bottom
 * sheet when a non-touch nested scroll starts while the view is still at its first recorded top.
 * The first dependency change records the child's normalized top and looks up the
 * BottomSheetBehavior of an ancestor with the coordinator id. onStartNestedScroll compares the
 * current top against that record.
 */
package ru.teldevex.petshop.core_base.bottom_sheet.presentation

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.core.widget.NestedScrollView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import ui.layout.util.normalize
import ru.teldevex.petshop.core_ui.R as CommonR
import app.ui.view.findParentById

internal class CollapsingScrollingBehavior(context: Context, attrs: AttributeSet?) :
    AppBarLayout.ScrollingViewBehavior(context, attrs) {

    private var initialTop: Int = 0
    private var sheetBehavior: BottomSheetBehavior<View>? = null

    override fun layoutDependsOn(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
        return dependency is AppBarLayout
    }

    override fun onDependentViewChanged(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
        // A zero initialTop means nothing has been recorded yet, so if the recorded top is itself
        // 0, the lookup repeats on every change.
        if (initialTop == 0 && child is NestedScrollView) {
            initialTop = child.top.normalize()
            // BottomSheetBehavior.from throws if the found layout has no BottomSheetBehavior in
            // its layout params.
            sheetBehavior = findParentById(child, CommonR.id.core_ui_coordinator)?.let { parentLayout ->
                BottomSheetBehavior.from(parentLayout)
            }
        }
        super.onDependentViewChanged(parent, child, dependency)
        // False tells the coordinator that this callback did not move the child.
        return false
    }

    override fun onStartNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: View,
        directTargetChild: View,
        target: View,
        nestedScrollAxes: Int,
        type: Int
    ): Boolean {
        // TYPE_NON_TOUCH marks fling-driven scrolling rather than a finger drag.
        if (type == ViewCompat.TYPE_NON_TOUCH && child.top.normalize() == initialTop && child.top.normalize() == initialTop) {
            sheetBehavior?.let {
                it.setState(BottomSheetBehavior.STATE_HIDDEN)
            }
        }
        // Returning false declines the rest of this nested scroll, so only this start check runs.
        return false
    }
}
