/*
 * Adapts an (Outline) -> Unit function, such as BackgroundOutlineSetter, into a
 * ViewOutlineProvider; the view argument is ignored.
 */
package app.ui.view

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

class LambdaOutlineProvider(private val action: (Outline) -> Unit) : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        action(outline)
    }
}
