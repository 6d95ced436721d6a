package views

import android.view.View
import com.google.android.material.R

/** Declared nowhere; written for the scroll listeners' one call: the top bar's shadow shown or hidden. */
object ResourcesProvider {
    /**
     * The view casts its outline's shadow while it has elevation (the material app bar's), none at 0.
     */
    @JvmStatic
    fun setShadowVisible(view: View, visible: Boolean) {
        view.elevation = if (visible) view.resources.getDimension(R.dimen.design_appbar_elevation) else 0f
    }
}
