/*
 * Bundles the filters state with fling and snap specs and builds one nested scroll connection
 * bound to them.
 */
package collapsing.filters

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.DecayAnimationSpec

class CollapsingFiltersScrollBehavior(
    val state: FiltersState,
    val flingAnimationSpec: DecayAnimationSpec<Float>,
    val decaySpec: AnimationSpec<Float>?
) {

    val nestedScrollConnection = CollapsingFiltersNestedScroll(this)
}
