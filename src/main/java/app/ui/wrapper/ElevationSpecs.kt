/*
 * Holds three fixed Dp tweens that AnimateInteractionElevation picks from, depending on the
 * incoming or previous interaction.
 */
package app.ui.wrapper

import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.ui.unit.Dp

/**
 * Animation specifications object containing predefined elevation transition specs
 */
object ElevationSpecs {
    /**
     * Chosen whenever a press, drag start, hover or focus arrives.
     */
    val linearSpec = tween<Dp>(
        durationMillis = 120,
        easing = FastOutSlowInEasing
    )

    /**
     * Used when leaving a press or focus elevation.
     */
    val pressedSpec = tween<Dp>(
        durationMillis = 150,
        easing = CubicBezierEasing(0.4f, 0f, 0.6f, 1f)
    )

    /**
     * Used when leaving a hover elevation.
     */
    val hoverSpec = tween<Dp>(
        durationMillis = 120,
        easing = CubicBezierEasing(0.4f, 0f, 0.6f, 1f)
    )
}
