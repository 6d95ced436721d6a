/*
 * Runs as the placement block for measured items: for each positioned LazyItem and each of its
 * placeables, it starts from the item offset, applies any running animation from the item's
 * animator, optionally rewrites the offset relative to mainAxisPosition, adds animationKey, and
 * places the placeable through the H0.d0_2.a_2 call that matches reverseLayout and whether an
 * animation exists.
 */
package ui.lazylist

import Y.m0_2

import androidx.compose.ui.util.fastForEach
import androidx.compose.ui.util.fastForEachIndexed

/**
 * Places all the measured lazy items within the given placement scope.
 * @param items list of items to place
 */
class PlaceItemsAction(
    items: ArrayList<LazyItem>,
    placementState: m0_2<Unit>
) : (H0.d0_2.a_2) -> Unit {

    val items: List<LazyItem> = items
    val placementState: m0_2<Unit> = placementState

    override fun invoke(scope: H0.d0_2.a_2) {
        items.fastForEach { item ->
            require(item.mainAxisPosition != Int.MIN_VALUE) { "position() should be called first" }
            item.placeables.fastForEachIndexed { j, placeable ->
                val minOffset = item.scrollStart - (if (item.reverseLayout) placeable.b_5 else placeable.a_5)
                val maxOffset = item.scrollEnd

                var offset = item.offset
                val animation = item.animator.a(j, item.key)
                val placementAnimation = if (animation != null) {
                    val animatedOffset = g1.i_2.d(offset, animation.q.value.a)
                    // When both the current and the animated offsets lie past the same bound and
                    // animation.h.value holds, E.W_2.j runs on animation.a with an H.t_2 built
                    // from the animation.
                    if (((item.mainAxisOffset(offset) <= minOffset &&
                            item.mainAxisOffset(animatedOffset) <= minOffset) ||
                        (item.mainAxisOffset(offset) >= maxOffset &&
                            item.mainAxisOffset(animatedOffset) >= maxOffset)) &&
                        animation.h.value
                    ) {
                        E.W_2.j(animation.a, null, null, H.t_2(animation, null), 3)
                    }
                    offset = animatedOffset
                    animation.n
                } else {
                    null
                }

                // Non-reverse: mainAxisPosition 500, a high half of 100 and a_5 of 40 give 360,
                // with the low half kept; reverse keeps the high half and computes the low one the
                // same way using b_5.
                if (item.needsOffset) {
                    val mainAxisOffset = if (item.reverseLayout) {
                        (offset shr 32).toInt()
                    } else {
                        item.mainAxisPosition - (offset shr 32).toInt() -
                            (if (item.reverseLayout) placeable.b_5 else placeable.a_5)
                    }
                    val crossAxisOffset = if (item.reverseLayout) {
                        item.mainAxisPosition - (offset and 0xffffffffL).toInt() -
                            (if (item.reverseLayout) placeable.b_5 else placeable.a_5)
                    } else {
                        (offset and 0xffffffffL).toInt()
                    }
                    offset = G0.a_2.a(mainAxisOffset, crossAxisOffset)
                }
                val finalOffset = g1.i_2.d(offset, item.animationKey)
                // The final offset is stored on the animation as m before placing.
                animation?.m = finalOffset
                when {
                    item.reverseLayout -> if (placementAnimation != null) {
                        H0.d0_2.a_2.a(scope, placeable)
                        placeable.h0(
                            g1.i_2.d(
                                finalOffset,
                                placeable.e
                            ), 0f,
                            placementAnimation
                        )
                    } else {
                        H0.d0_2.a_2.k(
                            scope, placeable, finalOffset
                        )
                    }
                    else -> if (placementAnimation != null) {
                        H0.d0_2.a_2.i(scope, placeable, finalOffset, placementAnimation)
                    } else {
                        H0.d0_2.a_2.h(scope, placeable, finalOffset)
                    }
                }
            }
        }
        // placementState.value is read once after every item is placed; the result is not used
        // here.
        placementState.value
    }
}
