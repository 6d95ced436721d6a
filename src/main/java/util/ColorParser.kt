package util

import android.graphics.Color

/**
 * Colours given as text ("#RRGGBB" / "#AARRGGBB") as colour Ints (written where its callers name it:
 * app/pickup4/PickupInfo, components/suggestions/SimilarGoodsSection).
 */
object ColorParser {

    /** Throws IllegalArgumentException for a string that is not a colour. */
    fun parse(color: String): Int = Color.parseColor(color)

    /** Null for a missing or unparseable string, so the caller falls back to its own colour. */
    fun parseColor(color: String?): Int? = color?.let { runCatching { Color.parseColor(it) }.getOrNull() }
}
