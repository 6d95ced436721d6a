package app.ui.util

import J.f_2
import J.i_2
import M.m0_2
import S0.F_2
import S0.l_2
import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.fragment.app.Fragment
import app.autoorder2.EditAutoOrder
import app.autoorder2.toFrequency
import app.base.viewmodel.StringResources
import d1.q_2
import q0.d_2
import ru.teldevex.petshop.network.models.response.EditAutoOrderResponse
import t9.s
import tabcontainer.TabControllerFragment
import app.events.ErrorState

fun Modifier.scaleModifier(scale: Float): Modifier =
    if (scale != 1.0f) graphicsLayer(alpha = scale, clip = true) else this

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
    val minWidth = Math.min(0, 262142)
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
        val mid = (low + high) ushr 1
        val segment = get(mid)
        // Segments must be sorted by start and not overlap; a segment covers [b, c), so a position
        // equal to c belongs to the next one.
        val comparison = if (segment.b > position) 1 else if (segment.c <= position) -1 else 0
        if (comparison < 0) {
            low = mid + 1
        } else if (comparison > 0) {
            high = mid - 1
        } else {
            return mid
        }
    }
    // A miss returns -(insertion point + 1): position 5 before every segment gives -1, never a
    // valid index.
    return -(low + 1)
}

fun ArrayList<l_2>.findSegmentByEnd(position: Int): Int {
    var low = 0
    var high = size - 1
    while (low <= high) {
        val mid = (low + high) ushr 1
        val segment = get(mid)
        // Same search as findSegmentByStart, but over the [d, e) range of each segment.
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
    // Progress at or below zero always maps to the first segment, without searching.
    if (progress <= 0.0f) {
        return 0
    }
    // Progress at or past the last segment's end clamps to the last index, so this throws
    // NoSuchElementException on an empty list.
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
    // A negative miss result from the start search makes this range begin below zero and get()
    // throws; the start must fall inside some segment.
    for (i in findSegmentByStart(F_2.e(textRange)) until size) {
        val segment = get(i)
        // Segments are sorted, so the first one starting at or past the range end ends the walk.
        if (segment.b >= F_2.d(textRange)) {
            break
        }
        // Empty segments, where start equals end, are skipped.
        if (segment.b != segment.c) {
            action(segment)
        }
    }
}

fun TabControllerFragment.findFirstVisibleFragment(): Fragment? {
    val fragments = p().fragments
    // Takes the first fragment whose B() is true, or null when none is.
    return fragments.filter { it.B() }.getOrNull(0)
}

fun Fragment.countAllFragments(): Int {
    // Adds the direct count to the recursive count of each child, so nested levels are all
    // included.
    var count = p().H()
    for (childFragment in p().fragments) {
        count += childFragment.countAllFragments()
    }
    return count
}

fun invertMatrix(source: FloatArray, inverted: FloatArray): Boolean {
    val a00 = source[0]
    val a01 = source[1]
    val a02 = source[2]
    val a03 = source[3]
    val a10 = source[4]
    val a11 = source[5]
    val a12 = source[6]
    val a13 = source[7]
    val a20 = source[8]
    val a21 = source[9]
    val a22 = source[10]
    val a23 = source[11]
    val a30 = source[12]
    val a31 = source[13]
    val a32 = source[14]
    val a33 = source[15]
    val b00 = a00 * a11 - a01 * a10
    val b01 = a00 * a12 - a02 * a10
    val b02 = a00 * a13 - a03 * a10
    val b03 = a01 * a12 - a02 * a11
    val b04 = a01 * a13 - a03 * a11
    val b05 = a02 * a13 - a03 * a12
    val b06 = a20 * a31 - a21 * a30
    val b07 = a20 * a32 - a22 * a30
    val b08 = a20 * a33 - a23 * a30
    val b09 = a21 * a32 - a22 * a31
    val b10 = a21 * a33 - a23 * a31
    val b11 = a22 * a33 - a23 * a32
    // Determinant from 2x2 minors of the top and bottom row pairs; it is only inverted further
    // down.
    var invDet = b00 * b11 - b01 * b10 + b02 * b09 + b03 * b08 - b04 * b07 + b05 * b06
    // A singular matrix leaves the output array untouched and reports false.
    if (invDet == 0.0f) {
        return false
    }
    // One reciprocal multiplies all sixteen cofactors instead of dividing sixteen times.
    invDet = 1.0f / invDet
    inverted[0] = (a11 * b11 - a12 * b10 + a13 * b09) * invDet
    inverted[1] = (-a01 * b11 + a02 * b10 - a03 * b09) * invDet
    inverted[2] = (a31 * b05 - a32 * b04 + a33 * b03) * invDet
    inverted[3] = (-a21 * b05 + a22 * b04 - a23 * b03) * invDet
    inverted[4] = (-a10 * b11 + a12 * b08 - a13 * b07) * invDet
    inverted[5] = (a00 * b11 - a02 * b08 + a03 * b07) * invDet
    inverted[6] = (-a30 * b05 + a32 * b02 - a33 * b01) * invDet
    inverted[7] = (a20 * b05 - a22 * b02 + a23 * b01) * invDet
    inverted[8] = (a10 * b10 - a11 * b08 + a13 * b06) * invDet
    inverted[9] = (-a00 * b10 + a01 * b08 - a03 * b06) * invDet
    inverted[10] = (a30 * b04 - a31 * b02 + a33 * b00) * invDet
    inverted[11] = (-a20 * b04 + a21 * b02 - a23 * b00) * invDet
    inverted[12] = (-a10 * b09 + a11 * b07 - a12 * b06) * invDet
    inverted[13] = (a00 * b09 - a01 * b07 + a02 * b06) * invDet
    inverted[14] = (-a30 * b03 + a31 * b01 - a32 * b00) * invDet
    inverted[15] = (a20 * b03 - a21 * b01 + a22 * b00) * invDet
    return true
}

/**
 * Wraps an s value as a failure carrying its a field; any other value, null included, counts as
 * success.
 */
fun unwrapResult(state: Any?): Result<Any?> =
    if (state is s) Result.failure(state.a) else Result.success(state)

suspend fun Modifier.Node.runSuspendingOrDefault(callback: d_2?) {
    if (!node.isAttached) {
        return
    }
    val coordinates = J0.k_2.e(this)
    // Attachment is checked again after reading the coordinates, and a detached node skips the
    // callback.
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

fun Fragment.setStatusBarColor(colorRes: Int) {
    val activity = o()
    // Does nothing while the fragment has no activity or the activity has no window.
    if (activity != null) {
        val window = activity.window
        if (window != null) {
            window.setStatusBarColor(V().getColor(colorRes))
        }
    }
}

fun EditAutoOrderResponse.toAutoOrderModel(): EditAutoOrder {
    val frequency = toFrequency(this.frequency)
    // A null next delivery date stays null rather than being parsed.
    val nextDeliveryDate = this.nextDeliveryDate?.let { StringResources.parseDate(it) }
    return EditAutoOrder(id, name, frequency, status, nextDeliveryDate, addressId, productsCount)
}

fun buildErrorState(context: Context, title: String?, text: String?): ErrorState {
    // The generic resource string is used only when both title and text are null or blank.
    val resultText = if (!title.isNullOrBlank() || !text.isNullOrBlank()) {
        StringResources.combineTitleAndText(title, text)
    } else {
        context.getString(2131821279)
    }
    return ErrorState(resultText)
}

fun Fragment.putParcelableArgument(key: String?, parcelable: Parcelable) {
    // A new Bundle is passed to Y, so arguments set earlier are not merged with this one.
    val args = Bundle()
    args.putParcelable(key, parcelable)
    Y(args)
}
