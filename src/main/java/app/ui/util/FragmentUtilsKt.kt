/*
 * Small standalone helpers for fragments, Compose modifiers and 4x4 float matrices; they share no
 * state and need no call order. The fragment helpers walk the child fragment manager, set the
 * status bar colour through the host activity's window, or replace the arguments bundle.
 */
package app.ui.util

import android.os.Bundle
import android.os.Parcelable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.fragment.app.Fragment

/**
 * At exactly 1.0 the receiver is returned unchanged, so no graphics layer is added; otherwise
 * content is scaled about the layer and clipped to its bounds.
 */
fun Modifier.scaleModifier(scale: Float): Modifier =
    if (scale != 1.0f) graphicsLayer(scaleX = scale, scaleY = scale, clip = true) else this

/**
 * Takes the first visible fragment in the child manager's list order, or null when none is visible
 * or the list is empty.
 */
fun Fragment.findFirstVisibleFragment(): Fragment? {
    val fragments = childFragmentManager.fragments
    return fragments.filter { it.isVisible }.getOrNull(0)
}

/**
 * Sums back stack entry counts, not fragments, down the whole child tree: own stack 2 plus a child
 * whose stack holds 1 gives 3.
 */
fun Fragment.countAllFragments(): Int {
    var count = childFragmentManager.backStackEntryCount
    for (childFragment in childFragmentManager.fragments) {
        count += childFragment.countAllFragments()
    }
    return count
}

/**
 * Inverts a 4x4 matrix by cofactors built from twelve 2x2 minors. Every input is read into locals
 * first, so source and inverted may be the same array.
 */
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
    // Determinant via the minors; it is replaced by its reciprocal below.
    var invDet = b00 * b11 - b01 * b10 + b02 * b09 + b03 * b08 - b04 * b07 + b05 * b06
    // A singular matrix returns false and leaves inverted untouched.
    if (invDet == 0.0f) {
        return false
    }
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
 * Does nothing when the fragment has no activity or the activity has no window.
 */
fun Fragment.setStatusBarColor(colorRes: Int) {
    val activity = activity
    if (activity != null) {
        val window = activity.window
        if (window != null) {
            window.setStatusBarColor(requireContext().getColor(colorRes))
        }
    }
}

fun Fragment.putParcelableArgument(key: String?, parcelable: Parcelable) {
    // A new bundle replaces any earlier arguments, dropping their keys.
    val args = Bundle()
    args.putParcelable(key, parcelable)
    arguments = args
}
