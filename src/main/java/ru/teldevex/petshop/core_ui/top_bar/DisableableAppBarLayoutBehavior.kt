package ru.teldevex.petshop.core_ui.top_bar

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout

/**
 * Behavior of an [AppBarLayout] that allows to disable layout behavior regardless of if the header
 * is scrolled up or down at the time.
 */
class DisableableAppBarLayoutBehavior(context: Context, attrs: AttributeSet?) :
        AppBarLayout.Behavior(context, attrs) {
    /**
     * When false, the header ignores nested scrolls entirely and stays at whatever offset it
     * currently has.
     */
    var enabled: Boolean = true

    init {
        // Installs a listener whose callback does nothing.
        setDragCallback(OffsetChangedListener())
    }

    override fun onNestedPreScroll(coordinatorLayout: CoordinatorLayout, child: AppBarLayout, target: View, dx: Int, dy: Int,
                                   consumed: IntArray, type: Int) {
        // Returning without touching consumed leaves the whole dy to the scrolling child.
        if(!enabled) return
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type)
    }

    /**
     * Declining the start means no later nested-scroll callbacks for this gesture reach the
     * header.
     */
    override fun onStartNestedScroll(parent: CoordinatorLayout, child: AppBarLayout, directTargetChild: View, target: View,
                                     axes: Int, type: Int) =
            enabled && super.onStartNestedScroll(parent, child, directTargetChild, target, axes, type)

    @Deprecated("CoordinatorLayout.Behavior's three-argument form")
    override fun onStopNestedScroll(coordinatorLayout: CoordinatorLayout, child: AppBarLayout, target: View) {
        // Left empty so that the base implementation does not run.
    }

    class OffsetChangedListener : AppBarLayout.Behavior.DragCallback() {
        // The header is never dragged by touching it.
        override fun canDrag(appBarLayout: AppBarLayout) = false
    }

}
