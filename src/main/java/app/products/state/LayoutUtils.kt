/*
 * Gathers small layout and text helpers for the products screens: a rect builder, a sorted-array
 * search, selection-relative slices of a TextFieldValue, and collapsing-toolbar support. After a
 * drag, animateToTarget lets the leftover velocity decay into the toolbar offset and then springs
 * a half-open toolbar to one end. rememberScrollable builds a CollapsingToolbarScrollBehavior from
 * a saveable CollapsingToolbarState, a spline decay and a critically damped spring, the same kinds
 * of spec animateToTarget takes.
 */
package app.products.state

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.animation.core.animateDecay
import androidx.compose.animation.core.animateTo
import androidx.compose.animation.core.spring
import androidx.compose.animation.rememberSplineBasedDecay
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Velocity
import app.layout.CollapsingToolbarScrollBehavior
import app.layout.CollapsingToolbarState
import kotlin.math.abs

/**
 * Builds a rect of the given [size] whose top-left corner is at [center].
 */
fun rectAround(
    center: Offset,
    size: Size,
): Rect {
    return Rect(
        left = center.x,
        top = center.y,
        right = center.x + size.width,
        bottom = center.y + size.height,
    )
}

suspend fun animateToTarget(
    toolbarState: CollapsingToolbarState,
    dragAmount: Float,
    decayAnimationSpec: DecayAnimationSpec<Float>,
    animationSpec: AnimationSpec<Float>,
): Velocity {
    // Nothing to settle when the toolbar is (almost) fully expanded or fully collapsed.
    if (toolbarState.collapseFraction < 0.01f || toolbarState.collapseFraction == 1f) {
        return Velocity(0f, 0f)
    }

    // dragLeft becomes the y velocity returned; when no decay runs (|dragAmount| <= 1) it comes
    // back unchanged, e.g. 0.5 gives Velocity(0, 0.5).
    var dragLeft = dragAmount
    if (abs(dragAmount) > 1f) {
        var lastValue = 0f
        // The decay runs on its own value starting at 0, so each frame adds only the change since
        // the last frame to the offset; dragLeft ends as the last frame's velocity.
        AnimationState(initialValue = 0f, initialVelocity = dragAmount).animateDecay(decayAnimationSpec) {
            val delta = value - lastValue
            toolbarState.offset = toolbarState.offset + delta
            lastValue = value
            dragLeft = velocity
        }
    }

    // Only an offset strictly between maxOffset and 0 is half-open, so this can only pass when
    // maxOffset is below 0.
    if (toolbarState.offset < 0f && toolbarState.offset > toolbarState.maxOffset) {
        // Snap to the nearer end: expanded or fully collapsed.
        val target = if (toolbarState.collapseFraction < 0.5f) 0f else toolbarState.maxOffset
        // The spring starts from rest at the current offset, e.g. collapseFraction 0.3 targets 0
        // and 0.7 targets maxOffset.
        AnimationState(initialValue = toolbarState.offset).animateTo(
            target,
            animationSpec = animationSpec,
        ) {
            toolbarState.offset = value
        }
    }
    return Velocity(0f, dragLeft)
}

open class LayoutUtils {

    open fun onScroll(scope: d5.n_2, x: Float, y: Float) {
        throw NullPointerException()
    }
}

/**
 * Expects array sorted ascending; with duplicates any matching index may return. For [1, 3, 5] and
 * 4: mid 1 moves low to 2, mid 2 moves high to 1, giving -3, insertion point 2. An empty array
 * returns -1.
 */
fun binarySearch(array: IntArray, value: Int): Int {
    var low = 0
    var high = array.size - 1

    while (low <= high) {
        // The unsigned shift keeps the midpoint correct even if low + high overflows Int.
        val mid = (low + high).ushr(1)
        val candidate = array[mid]
        when {
            value > candidate -> low = mid + 1
            value < candidate -> high = mid - 1
            else -> return mid // found it
        }
    }
    return -(low + 1) // not found: encodes the insertion point
}

fun TextFieldValue.getSelectedText(): AnnotatedString {
    return annotatedString.subSequence(
        startIndex = selection.min,
        endIndex = selection.max,
    )
}

fun TextFieldValue.getTextBefore(position: Int): AnnotatedString {
    // position counts characters back from the selection start, clamped at 0, e.g. start 3 and
    // position 5 return characters 0 until 3.
    val start = (selection.min - position).coerceAtLeast(0)
    val end = selection.min
    return annotatedString.subSequence(startIndex = start, endIndex = end)
}

fun TextFieldValue.getTextAfter(position: Int): AnnotatedString {
    val textLength = annotatedString.text.length
    val start = selection.max
    // The end is capped at the text length, e.g. length 10, selection end 8 and position 5 return
    // the last two characters.
    val end = (selection.max + position).coerceAtMost(textLength)
    return annotatedString.subSequence(startIndex = start, endIndex = end)
}

/**
 * Creates and remember a [CollapsingToolbarScrollBehavior]
 *
 * @param canScroll a callback used to determine whether scroll events are to be
 * handled by this [CollapsingToolbarScrollBehavior]
 */
@Composable
fun rememberScrollable(
    canScroll: () -> Boolean,
): CollapsingToolbarScrollBehavior {
    val state = rememberSaveable(saver = CollapsingToolbarState.Saver) {
        CollapsingToolbarState(-Float.MAX_VALUE, 0f)
    }
    val flingBehavior = rememberSplineBasedDecay<Float>()
    // Keyed only on state and decay, so a new canScroll lambda alone does not rebuild the
    // behavior. A damping ratio of 1 settles without overshoot.
    return remember(state, flingBehavior) {
        CollapsingToolbarScrollBehavior(
            state,
            flingBehavior,
            spring<Float>(dampingRatio = 1f, stiffness = 400f),
            canScroll,
        )
    }
}
