package app.placemark

import android.content.Context

class ContextStringProvider(private val context: Context) {

    /**
     * Args are spread into the resource's format placeholders.
     */
    fun getString(resId: Int, vararg args: Any?): String {
        return context.getString(resId, *args)
    }

}
