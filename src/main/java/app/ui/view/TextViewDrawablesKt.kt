/*
 * Reads or replaces the start or end compound drawable of a TextView while keeping the other
 * three; compoundDrawablesRelative is ordered start, top, end, bottom. A replacement gets its
 * intrinsic size as its bounds.
 */
package app.ui.view

import android.graphics.drawable.Drawable
import android.widget.TextView

val TextView.startDrawable: Drawable?
    get() = compoundDrawablesRelative[0]

val TextView.endDrawable: Drawable?
    get() = compoundDrawablesRelative[2]

fun TextView.setEndDrawable(drawable: Drawable?) {
    setCompoundDrawablesRelativeWithIntrinsicBounds(
        startDrawable,
        compoundDrawablesRelative[1],
        drawable,
        compoundDrawablesRelative[3]
    )
}

fun TextView.setStartDrawable(drawable: Drawable?) {
    setCompoundDrawablesRelativeWithIntrinsicBounds(
        drawable,
        compoundDrawablesRelative[1],
        endDrawable,
        compoundDrawablesRelative[3]
    )
}
