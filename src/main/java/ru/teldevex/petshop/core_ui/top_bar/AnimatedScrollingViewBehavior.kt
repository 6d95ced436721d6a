/*
 * A scrolling-view behaviour that lays out its child against an AnimatedTopBar only and ignores
 * other app bars in the coordinator; CityScrollingViewBehavior handles the rest.
 */
package ru.teldevex.petshop.core_ui.top_bar

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout

class AnimatedScrollingViewBehavior(context: Context, attrs: AttributeSet?) :
    AppBarLayout.ScrollingViewBehavior(context, attrs) {
    override fun layoutDependsOn(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
        return dependency is AnimatedTopBar
    }
}
