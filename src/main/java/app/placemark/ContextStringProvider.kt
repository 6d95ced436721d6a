package app.placemark

import android.content.Context

class ContextStringProvider(private val context: Context) {

    /**
     * Args are spread into the resource's format placeholders.
     */
    fun getString(resId: Int, vararg args: Any?): String {
        return context.getString(resId, *args)
    }

    /** The plural form of the resource for [quantity], with args spread into its placeholders. */
    fun getQuantityString(resId: Int, quantity: Int, vararg args: Any?): String {
        return context.resources.getQuantityString(resId, quantity, *args)
    }

    /** The resource's text as it stands (no placeholders). */
    fun getText(resId: Int): String = context.getText(resId).toString()

}
