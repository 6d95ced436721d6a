package app.utils

import J0.F_2
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clipScrollableContainer
import androidx.compose.foundation.gestures.BringIntoViewSpec
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.overscroll
import androidx.compose.foundation.rememberOverscrollEffect
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import regex.MatcherMatchResult
import java.util.regex.Matcher

// Library code that R8 merged into AppUtilsKt (kotlin-stdlib's regex matching, compose-ui's layout node,
// compose-foundation's internal scrollingContainer), moved
// aside and left out of the build: the real libraries do this work and nothing of the app calls it.

/**
 * Null when there is no match at or after from; otherwise the matcher state is kept in the result.
 */
fun Matcher.findMatch(from: Int, input: CharSequence): MatcherMatchResult? =
    if (!find(from)) null else MatcherMatchResult(this, input)

fun F_2.isAttachedToRoot(): Boolean {
    // Needs c to be set, and either no parent with c or a parent with b_5 set.
    return c != null && (z()?.c == null || z.b_5)
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun Modifier.scrollingContainer(
    state: ScrollableState,
    orientation: Orientation,
    enabled: Boolean,
    reverseScrolling: Boolean,
    flingBehavior: FlingBehavior?,
    interactionSource: MutableInteractionSource?,
    bringIntoViewSpec: BringIntoViewSpec? = null,
): Modifier {
    // Remembered so the same effect drives both the overscroll modifier and scrollable.
    val overscrollEffect = rememberOverscrollEffect()
    // Content follows the finger, so the direction is flipped unless the layout is RTL and horizontal.
    val reverseDirection =
        if (LocalLayoutDirection.current == LayoutDirection.Rtl && orientation != Orientation.Vertical) {
            // In RTL horizontal layout the flip from touch direction cancels out, so the given
            // value is kept.
            reverseScrolling
        } else {
            !reverseScrolling
        }
    // Clip comes before overscroll so the overscroll effect is drawn inside the clip bounds.
    return clipScrollableContainer(orientation)
        .overscroll(overscrollEffect)
        .scrollable(
            state,
            orientation,
            overscrollEffect,
            enabled,
            reverseDirection,
            flingBehavior,
            interactionSource,
            bringIntoViewSpec
        )
}

