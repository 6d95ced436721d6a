package app.utils

import android.content.res.Resources
import kotlin.math.roundToInt

/**
 * Density-independent pixels to screen pixels, by the device's display density.
 */
object DimensionUtils {

    @JvmStatic
    fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).roundToInt()

    @JvmStatic
    fun dpToPx(dp: Float): Float = dp * Resources.getSystem().displayMetrics.density
}
