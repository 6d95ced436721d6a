/*
 * Animates a tab row's horizontal scroll to an absolute offset, using the shared quarter-second
 * easing spec.
 */
package app.compose.lambda

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.gestures.animateScrollBy

/** The scroll to a selected tab: a quarter second, easing out. */
val TabScrollAnimationSpec: AnimationSpec<Float> = tween(durationMillis = 250, easing = FastOutSlowInEasing)

@Suppress("DEPRECATION") suspend fun ScrollableTabData.ScrollToTabCoroutine(targetOffset : Int) {
  // The scroll takes a delta, so the current position is subtracted: at 100 with a target of 300
  // it scrolls by 200.
  scrollState.animateScrollBy(
    value = (targetOffset - scrollState.value).toFloat(), animationSpec = TabScrollAnimationSpec)
}
