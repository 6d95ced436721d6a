/*
 * A CoordinatorLayout that is also a nested scrolling child: scrolls and flings from its
 * descendants go first to its own behaviors through the superclass, then to an outer nested
 * scrolling parent through childHelper. Before either, shouldConsumeScroll uses the scroll
 * direction, the list's position and the last app bar offset to decide whether to skip both, and
 * it can animate a partly collapsed bar back open. The bar, its behavior and the list are looked
 * up on attach, and the offset listener stays registered until detach.
 */
package ru.teldevex.base_product

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.NestedScrollingChild
import androidx.core.view.NestedScrollingChildHelper
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import ru.teldevex.petshop.core_ui.top_bar.AnimatedTopBar
import viewext.findAncestorView
import viewext.findChildView
import viewext.processMeasuredView

class NestedCoordinatorLayout(
  context: Context,
  attrs: AttributeSet?
) : CoordinatorLayout(context, attrs, DEFAULT_FLAGS),
  NestedScrollingChild,
  AppBarLayout.OnOffsetChangedListener {

  /**
   * Must be initialized before the init block, which enables nested scrolling through the
   * overridden setter that calls this helper.
   */
  private val childHelper: NestedScrollingChildHelper = NestedScrollingChildHelper(this)

  private var topBar: AnimatedTopBar? = null
  private var recyclerView: RecyclerView? = null
  private var appBarBehavior: AppBarLayout.Behavior? = null
  /**
   * Last offset reported by the app bar; 0 means fully expanded, negative values mean partly or
   * fully collapsed.
   */
  private var verticalOffset: Int = 0
  private var lastScrollDy: Int = 0

  var scrollUpListener: ((isScrollToBottom: Boolean) -> Unit)? = null

  init {
    isNestedScrollingEnabled = true
  }


  override fun isNestedScrollingEnabled(): Boolean {
    return childHelper.isNestedScrollingEnabled
  }

  override fun dispatchNestedPreFling(velocityX: Float, velocityY: Float): Boolean {
    return childHelper.dispatchNestedPreFling(velocityX, velocityY)
  }

  override fun dispatchNestedFling(
    velocityX: Float,
    velocityY: Float,
    consumed: Boolean
  ): Boolean {
    return childHelper.dispatchNestedFling(velocityX, velocityY, consumed)
  }

  override fun dispatchNestedPreScroll(
    dx: Int,
    dy: Int,
    consumed: IntArray?,
    offsetInWindow: IntArray?
  ): Boolean {
    return childHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow, ViewCompat.TYPE_TOUCH)
  }

  override fun dispatchNestedScroll(
    dxConsumed: Int,
    dyConsumed: Int,
    dxUnconsumed: Int,
    dyUnconsumed: Int,
    offsetInWindow: IntArray?
  ): Boolean {
    return childHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed,
      offsetInWindow)
  }

  override fun hasNestedScrollingParent(): Boolean {
    return childHelper.hasNestedScrollingParent(ViewCompat.TYPE_TOUCH)
  }

  override fun setNestedScrollingEnabled(enabled: Boolean) {
    childHelper.setNestedScrollingEnabled(enabled)
  }

  override fun startNestedScroll(axes: Int): Boolean {
    return childHelper.startNestedScroll(axes, ViewCompat.TYPE_TOUCH)
  }

  override fun stopNestedScroll() {
    childHelper.stopNestedScroll(ViewCompat.TYPE_TOUCH)
  }

  override fun onStartNestedScroll(
    child: View,
    target: View,
    axes: Int,
    type: Int
  ): Boolean {
    // The superclass runs first so behaviors can accept the scroll; startNestedScroll sits left of
    // || so the outer parent is always asked, even when a behavior has already accepted.
    val handled = super.onStartNestedScroll(child, target, axes, type)
    return startNestedScroll(axes) || handled
  }

  override fun onStartNestedScroll(child: View, target: View, axes: Int): Boolean {
    val handled = onStartNestedScroll(child, target, axes, ViewCompat.TYPE_TOUCH)
    return startNestedScroll(axes) || handled
  }

  override fun onStopNestedScroll(target: View) {
    onStopNestedScroll(target, ViewCompat.TYPE_TOUCH)
    stopNestedScroll()
  }

  override fun onStopNestedScroll(target: View, type: Int) {
    super.onStopNestedScroll(target, type)
    stopNestedScroll()
  }

  override fun onNestedScroll(
    target: View,
    dxConsumed: Int,
    dyConsumed: Int,
    dxUnconsumed: Int,
    dyUnconsumed: Int,
    type: Int
  ) {
    super.onNestedScroll(
      target,
      dxConsumed,
      dyConsumed,
      dxUnconsumed,
      dyUnconsumed,
      type
    )
    // The five-argument dispatch goes through the helper as a touch scroll, whatever type this
    // call carries.
    this.dispatchNestedScroll(
      dxConsumed,
      dyConsumed,
      dxUnconsumed,
      dyUnconsumed,
      null
    )
  }

  override fun onNestedScroll(
    target: View,
    dxConsumed: Int,
    dyConsumed: Int,
    dxUnconsumed: Int,
    dyUnconsumed: Int
  ) {
    super.onNestedScroll(
      target,
      dxConsumed,
      dyConsumed,
      dxUnconsumed,
      dyUnconsumed,
      ViewCompat.TYPE_TOUCH
    )
    // The behaviors take their share first, then the outer parent receives this scroll once
    // through the legacy path.
    dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, null)
  }

  override fun onNestedPreScroll(
    target: View,
    dx: Int,
    dy: Int,
    consumed: IntArray,
    type: Int
  ) {
    // When shouldConsumeScroll returns true, neither the behaviors nor the outer parent see this
    // pre-scroll, and consumed is left unchanged.
    if (!shouldConsumeScroll(dy)) {
      val parentConsumed = IntArray(2)
      val childConsumed = IntArray(2)
      super.onNestedPreScroll(target, dx, dy, parentConsumed, type)
      // The outer parent is offered the full dx and dy, not what the behaviors left; with dy 30,
      // behaviors taking 10 and the parent taking 5, consumed[1] becomes 15.
      dispatchNestedPreScroll(dx, dy, childConsumed, null)
      consumed[0] = parentConsumed[0] + childConsumed[0]
      consumed[1] = parentConsumed[1] + childConsumed[1]
    }
  }

  override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray) {
    onNestedPreScroll(target, dx, dy, consumed, ViewCompat.TYPE_TOUCH)
  }

  override fun onNestedPreFling(target: View, velocityX: Float, velocityY: Float): Boolean {
    // Velocity is truncated to Int, so a velocityY between -1 and 1 counts as 0; returning true
    // reports the fling as consumed.
    return if (!shouldConsumeScroll(velocityY.toInt())) {
      val prefling = super.onNestedPreFling(target, velocityX, velocityY)
      dispatchNestedPreFling(velocityX, velocityY) || prefling
    } else {
      true
    }
  }

  override fun onNestedFling(
    target: View,
    velocityX: Float,
    velocityY: Float,
    consumed: Boolean
  ): Boolean {
    return if (!shouldConsumeScroll(velocityY.toInt())) {
      super.onNestedFling(target, velocityX, velocityY, consumed)
      dispatchNestedFling(velocityX, velocityY, consumed)
    } else {
      true
    }
  }

  private fun animateTopBarOffset() {
    appBarBehavior?.let { behavior ->
      ValueAnimator().apply {
        interpolator = DecelerateInterpolator()
        addUpdateListener(ScrollAnimationListener())
        duration = 200L
        // Runs from the behavior's current offset, for example -120, to 0 over 200 ms;
        // ScrollAnimationListener applies each frame.
        setIntValues(behavior.topAndBottomOffset, 0)
        start()
      }
    }
  }

  override fun onOffsetChanged(layout: AppBarLayout?, verticalOffset: Int) {
    this.verticalOffset = verticalOffset
    // When the bar is fully expanded, the list is sent back to position 0 through
    // processMeasuredView.
    if (verticalOffset == 0) recyclerView?.processMeasuredView { view -> view.scrollToPosition(0) }
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    // If a lookup fails, the field stays null and the code that uses it skips its work.
    topBar = (findAncestorView(R.id.coordinator) as? CoordinatorLayout)
      ?.findChildView(R.id.topBarView) as? AnimatedTopBar
    appBarBehavior = (topBar?.layoutParams as? CoordinatorLayout.LayoutParams)?.behavior as? AppBarLayout.Behavior
    topBar?.addOnOffsetChangedListener(this@NestedCoordinatorLayout)

    recyclerView = findChildView(R.id.rvBottomOptions)
      ?.let { it as? RecyclerView }?.apply {
        setOnScrollChangeListener(ScrollAnimationListener())
      }
  }

  override fun onDetachedFromWindow() {
    topBar?.removeOnOffsetChangedListener(this@NestedCoordinatorLayout)
    super.onDetachedFromWindow()
  }

  // Consumes vertical scroll while the list is at its top; a scroll towards the top expands the top bar first.
  private fun shouldConsumeScroll(dy: Int): Boolean {
    lastScrollDy = dy
    val isScrollUp = dy > 0
    val isScrollDown = dy <= 0
    // True while the list can still scroll toward its start; a missing list counts as false, as if
    // it were at its start.
    val isBottomReached = recyclerView?.canScrollVertically(-1) ?: false

    // With the list at its start: dy -30 and offset -50 start the expand animation and return
    // true; dy 30 returns true; dy -30 with offset 0 returns false.
    return if (!isBottomReached && isScrollDown && verticalOffset != 0) {
      animateTopBarOffset()
      true
    } else {
      !isBottomReached && isScrollUp
    }
  }

  private inner class ScrollAnimationListener : ValueAnimator.AnimatorUpdateListener,
    View.OnScrollChangeListener {

    override fun onScrollChange(
      v: View?,
      scrollX: Int,
      scrollY: Int,
      oldScrollX: Int,
      oldScrollY: Int
    ) {
      scrollUpListener?.invoke(scrollY < oldScrollY)
    }

    override fun onAnimationUpdate(animator: ValueAnimator) {
      topBar?.apply {
        // A non-Int animated value keeps the current offset; requestLayout and invalidate put the
        // new offset on screen.
        offset = (animator.animatedValue as? Int) ?: offset
        requestLayout()
        invalidate()
      }
    }
  }

  companion object {
    /**
     * Passed as the defStyleAttr constructor argument, so no default style attribute is used.
     */
    const val DEFAULT_FLAGS = 0
  }
}
