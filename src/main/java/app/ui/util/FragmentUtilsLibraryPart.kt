/*
 * Adjusts text-layout constraints, binary-searches a sorted list of segments by start, end or
 * progress, unwraps a stored result, and runs a suspend helper on a Modifier.Node. The three
 * searches share one shape: an element matches when its lower field is at or below the key and its
 * upper field is above it. They assume the list is sorted and the ranges do not overlap.
 */
package app.ui.util

// Library code that R8 merged into FragmentUtilsKt (compose-ui constraints and text-paragraph
// lookup, kotlinx-coroutines result unwrapping, a Modifier.Node coroutine helper), moved aside,
// out of the build: the real libraries do this work.

import J.f_2
import J.i_2
import M.m0_2
import S0.F_2
import S0.l_2
import androidx.compose.ui.Modifier
import d1.q_2
import q0.d_2
import t9.s

fun adjustConstraints(constraints: Long, isUnbounded: Boolean, widthAdjustment: Int, density: Float): Long {
    var maxWidth = if (!isUnbounded && !q_2.a(widthAdjustment, 2) || !g1.a_2.e(constraints)) {
        Int.MAX_VALUE
    } else {
        g1.a_2.i(constraints)
    }
    if (g1.a_2.k(constraints) != maxWidth) {
        maxWidth = m0_2.a(density).coerceIn(g1.a_2.k(constraints), maxWidth)
    }
    val maxHeight = g1.a_2.h(constraints)
    // minWidth is always 0, since min(0, 262142) is 0.
    val minWidth = Math.min(0, 262142)
    // An unbounded width stays Int.MAX_VALUE; any other width is capped at 262142.
    val boundedMaxWidth = if (maxWidth == Int.MAX_VALUE) Int.MAX_VALUE else Math.min(maxWidth, 262142)
    val maxAllowed = D2.b_2.e(if (boundedMaxWidth == Int.MAX_VALUE) minWidth else boundedMaxWidth)
    val boundedMaxHeight = if (maxHeight != Int.MAX_VALUE) Math.min(maxAllowed, maxHeight) else Int.MAX_VALUE
    return D2.b_2.c(minWidth, boundedMaxWidth, Math.min(maxAllowed, 0), boundedMaxHeight)
}

// Binary search; returns -(insertion point + 1) when no segment contains the position.
fun ArrayList<l_2>.findSegmentByStart(position: Int): Int {
    var low = 0
    var high = size - 1
    while (low <= high) {
        // ushr 1 halves the sum correctly even if low + high overflows Int.
        val mid = (low + high) ushr 1
        val segment = get(mid)
        val comparison = if (segment.b > position) 1 else if (segment.c <= position) -1 else 0
        if (comparison < 0) {
            low = mid + 1
        } else if (comparison > 0) {
            high = mid - 1
        } else {
            return mid
        }
    }
    // e.g. for elements [0,5) and [5,9) and position 12, low ends at 2, giving -3.
    return -(low + 1)
}

fun ArrayList<l_2>.findSegmentByEnd(position: Int): Int {
    var low = 0
    var high = size - 1
    while (low <= high) {
        val mid = (low + high) ushr 1
        val segment = get(mid)
        val comparison = if (segment.d > position) 1 else if (segment.e <= position) -1 else 0
        if (comparison < 0) {
            low = mid + 1
        } else if (comparison > 0) {
            high = mid - 1
        } else {
            return mid
        }
    }
    return -(low + 1)
}

fun ArrayList<l_2>.findSegmentByProgress(progress: Float): Int {
    // Keys at or below 0 give the first index, and keys at or above the last element's g give
    // lastIndex. last() throws on an empty list, so any positive progress needs at least one
    // element.
    if (progress <= 0.0f) {
        return 0
    }
    if (progress >= last().g) {
        return lastIndex
    }
    var low = 0
    var high = size - 1
    while (low <= high) {
        val mid = (low + high) ushr 1
        val segment = get(mid)
        val comparison = if (segment.f > progress) 1 else if (segment.g <= progress) -1 else 0
        if (comparison < 0) {
            low = mid + 1
        } else if (comparison > 0) {
            high = mid - 1
        } else {
            return mid
        }
    }
    return -(low + 1)
}

fun ArrayList<l_2>.forEachSegmentInRange(textRange: Long, action: (l_2) -> Unit) {
    val size = size
    // The walk starts at the element that findSegmentByStart returns for the range's e() bound. It
    // stops at the first element whose b reaches the d() bound.
    for (i in findSegmentByStart(F_2.e(textRange)) until size) {
        val segment = get(i)
        if (segment.b >= F_2.d(textRange)) {
            break
        }
        // Elements whose b equals c match no position under the half-open test and are skipped.
        if (segment.b != segment.c) {
            action(segment)
        }
    }
}

/**
 * An instance of s becomes a failure holding its a. Any other value, null included, becomes a
 * success carrying that value.
 */
fun unwrapResult(state: Any?): Result<Any?> =
    if (state is s) Result.failure(state.a) else Result.success(state)

suspend fun Modifier.Node.runSuspendingOrDefault(callback: d_2?) {
    if (!node.isAttached) {
        return
    }
    val coordinates = J0.k_2.e(this)
    // Attachment is checked again before the lookup. When the node is detached or no parent is
    // found, the function returns without calling the callback.
    val parent: J.a_2? = if (!node.isAttached) {
        null
    } else {
        D0.J_2.a(this, f_2.p) as J.a_2? ?: J.h_2(this)
    }
    if (parent == null) {
        return
    }
    parent.q0(coordinates, i_2(callback, coordinates, 0))
}
