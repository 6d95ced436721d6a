package app.utils

import J0.F_2
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Looper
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
import app.content.ContentInfo
import soltatro.ComponentDependenciesContainer
import app.autoorder.state.QuestionState
import regex.MatcherMatchResult
import common.CartItemList
import java.time.LocalTime
import java.util.ArrayList
import java.util.regex.Matcher
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.runInterruptible

// Packs two floats into one long, the receiver in the high 32 bits.
fun Float.packFloats(other: Float): Long {
    // Raw bits keep NaN payloads and sign exactly; shl 32 puts the receiver in the high word.
    val v1 = toRawBits().toLong() shl 32
    // The mask drops sign extension; without it a negative low float would set all high bits.
    // Example: bits 0x80000000 stay 0x0000000080000000.
    val v2 = other.toRawBits().toLong() and 4294967295L
    return v1 or v2
}

/**
 * Null when there is no match at or after from; otherwise the matcher state is kept in the result.
 */
fun Matcher.findMatch(from: Int, input: CharSequence): MatcherMatchResult? =
    if (!find(from)) null else MatcherMatchResult(this, input)

fun Context.getComponentDependencies(): Map<*, *> {
    val container: ComponentDependenciesContainer
    if (this is ComponentDependenciesContainer) {
        container = this
    } else if (this !is Activity) {
        // Walks the wrapper chain up to the hosting activity.
        var current: Context? = this
        var activity: Activity? = null
        // Stops at the first context that is not a wrapper; if no activity is found, the throw
        // below follows.
        while (current is ContextWrapper) {
            if (current is Activity) {
                activity = current
                break
            }
            current = current.baseContext
        }
        // An application context that is not a container throws instead of returning null.
        container = activity?.applicationContext as? ComponentDependenciesContainer
            ?: throw IllegalStateException("Can not find dagger component dependencies provider for $this")
    } else {
        // An activity is expected to have a container as its application context; otherwise the
        // cast throws ClassCastException.
        container = applicationContext as ComponentDependenciesContainer
    }
    return container.dependencies
}

fun F_2.isAttachedToRoot(): Boolean {
    // Needs c to be set, and either no parent with c or a parent with b_5 set.
    return c != null && (z()?.c == null || z.b_5)
}

// Runs the blocking block so that cancelling the coroutine interrupts it.
suspend fun <T> changeWorkerDispatcher(place: () -> T): T =
    runInterruptible(EmptyCoroutineContext, place)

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

// Shows 23:59 as the end of the day.
fun LocalTime.formatLocalTime(): String =
    if (hour == 23 && minute == 59) "24:00" else toString()

fun CartItemList<ContentInfo>.buildNonEmptyEntries(): ArrayList<QuestionState> {
    // Missing title or content become empty strings here and are then filtered out below.
    val questions = map { content ->
        QuestionState(content.title.orEmpty(), content.content.orEmpty(), false, true)
    }

    val result = ArrayList<QuestionState>()
    questions.forEach { question ->
        if (question.content.isNotEmpty() && question.title.isNotEmpty()) {
            result.add(question)
        }
    }
    return result
}


fun ensureMainThread() {
    // Compares loopers, so it also fails on a background thread that has no looper.
    if (Looper.getMainLooper() != Looper.myLooper()) {
        throw IllegalStateException("Must be called from the main thread.")
    }
}
