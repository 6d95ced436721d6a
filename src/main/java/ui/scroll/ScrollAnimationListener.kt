/*
 * Applies a ValueAnimator to the app bar. On each frame, the Int value becomes the top-and-bottom
 * offset of the layout's appBarBehavior when one exists, and the top bar is then asked to lay out
 * again.
 */
package ui.scroll

import android.animation.ValueAnimator
import ru.teldevex.base_product.NestedCoordinatorLayout

/** An animation listener for performing scroll of scrolling toolbar. */
class ScrollAnimationListener(
	val layout: NestedCoordinatorLayout
) : ValueAnimator.AnimatorUpdateListener {

	override fun onAnimationUpdate(animator: ValueAnimator) {
		val behavior = layout.appBarBehavior
		if (behavior != null) {
			// The cast throws if the animator yields non-Int values, for example one built with
			// ofFloat.
			val value = animator.animatedValue as Int
			behavior.setTopAndBottomOffset(value)
		}
		val topBar = layout.topBar
		topBar?.requestLayout()
	}
}
