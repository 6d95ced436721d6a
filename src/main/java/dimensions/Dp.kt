package dimensions

import android.content.res.Resources

// dp -> px in the call forms NotificationInfoFactory's bonus badge uses (declared nowhere); like ui.layout.util's
// helpers they use the system display density and truncate toward zero.
private val density: Float
    get() = Resources.getSystem().displayMetrics.density

/** dp -> px */
fun Int.dp(): Int = (this * density).toInt()

/** dp -> px */
fun Float.dp(): Float = this * density
