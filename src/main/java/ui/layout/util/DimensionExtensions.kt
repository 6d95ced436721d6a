package ui.layout.util

import android.content.res.Resources

// dp <-> px helpers in the forms the views call them; like DimensionUtils they use the system
// display density and truncate toward zero.

private val density: Float
    get() = Resources.getSystem().displayMetrics.density

fun dpToPx(dp: Int): Int = (dp * density).toInt()

/** dp -> px */
val Int.dpToPx: Int
    get() = (this * density).toInt()

/** dp -> px */
@JvmName("dpToPxOf")
fun Int.dpToPx(): Int = (this * density).toInt()

/** dp -> px */
val Float.dpToPxFloat: Float
    get() = this * density

/** dp -> px */
val Int.dp: Int
    get() = (this * density).toInt()

/** dp -> px */
val Int.px: Int
    get() = (this * density).toInt()

/** dp -> px */
val Float.px: Float
    get() = this * density

/** px -> dp */
fun Int.toDp(): Int = (this / density).toInt()

/** px -> dp, so positions compare alike whatever the screen density. */
fun Int.normalize(): Int = (this / density).toInt()
