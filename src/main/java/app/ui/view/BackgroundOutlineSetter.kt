/*
 * Outline function that sets the outline to the view's background bounds shifted up by
 * verticalOffset. For example, bounds 0,0,100,50 with offset 10 give 0,-10,100,40. It expects the
 * view to have a background.
 */
package app.ui.view

import android.graphics.Outline
import android.graphics.Rect
import android.view.View

class BackgroundOutlineSetter(
    val view: View,
    val verticalOffset: Int,
) : (Outline) -> Unit {

    override fun invoke(outline: Outline) {
        val outlineRect = Rect().also {
            view.background.copyBounds(it)
        }
        outlineRect.offset(0, -verticalOffset)
        outline.setRect(outlineRect)
    }
}
