package app.layout

import androidx.compose.animation.core.AnimationSpec as l_2
import androidx.compose.animation.core.DecayAnimationSpec as y_2
import androidx.compose.animation.core.FiniteAnimationSpec as a0_2

/**
 * Holds the shared state and specs. Scrolling is checked through canScroll on every event.
 */
class CollapsingToolbarScrollBehavior(
    val state: CollapsingToolbarState,
    val flingAnimationSpec: y_2<Float>,
    animationSpec: a0_2<Float>?,
    val canScroll: () -> Boolean
) {

    val animationSpec: l_2<Float>? = animationSpec

    val nestedScrollConnection = CollapsingToolbarNestedScrollConnection(this)
}
