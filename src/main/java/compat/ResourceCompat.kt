package compat

import android.content.Context
import androidx.core.content.ContextCompat

/** written where OrdersTimelineLayout names it (its card colour). */
object ResourceCompat {
    object ColorCompat {
        fun getColor(context: Context, id: Int): Int = ContextCompat.getColor(context, id)
    }
}
