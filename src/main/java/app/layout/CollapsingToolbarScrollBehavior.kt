/*
 * Groups the toolbar state, the fling decay spec, the optional settle spec and a canScroll gate.
 * It also creates one nested scroll connection that reads them back from this instance.
 */
package app.layout

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.animation.core.FiniteAnimationSpec

class CollapsingToolbarScrollBehavior(
    val state: CollapsingToolbarState,
    val flingAnimationSpec: DecayAnimationSpec<Float>,
    animationSpec: FiniteAnimationSpec<Float>?,
    val canScroll: () -> Boolean
) {

    val animationSpec: AnimationSpec<Float>? = animationSpec

    val nestedScrollConnection = CollapsingToolbarNestedScrollConnection(this)
}
