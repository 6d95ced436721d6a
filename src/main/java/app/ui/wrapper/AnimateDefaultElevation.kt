package app.ui.wrapper

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.unit.Dp

/**
 * Sets elevation to a target value without animation
 */
suspend fun AnimateDefaultElevation(
    animatable: Animatable<Dp, AnimationVector1D>,
    targetElevation: Dp
) {
    // Snapping skips any animation, so a disabled button shows its elevation at once and any
    // running animation on the animatable is cancelled.
    animatable.snapTo(targetElevation)
}
