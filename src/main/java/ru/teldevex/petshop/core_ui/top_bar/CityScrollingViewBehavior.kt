/*
 * A scrolling-view behaviour that follows any app bar except AnimatedTopBar, so each app bar type
 * is tracked by exactly one of the two behaviours in this package.
 */
package ru.teldevex.petshop.core_ui.top_bar

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout

class CityScrollingViewBehavior(context: Context, attrs: AttributeSet?) :
    AppBarLayout.ScrollingViewBehavior(context, attrs) {
    override fun layoutDependsOn(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
        return dependency is AppBarLayout && dependency !is AnimatedTopBar
    }
}
