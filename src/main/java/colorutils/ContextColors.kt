/*
 * Resolves a colour resource id to a colour int for a context through ContextCompat.
 */
package colorutils

import android.content.Context
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/** Colours of the app's resources. */
object ContextColors {
    object Impl {
        fun getColor(context: Context, @ColorRes colorRes: Int): Int = ContextCompat.getColor(context, colorRes)
    }
}
