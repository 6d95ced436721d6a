package app.ui.view

import android.graphics.Outline
import android.view.View

/**
 * Gives an outline the bounds of [view] with its corners rounded by [radius] pixels (for LambdaOutlineProvider).
 */
class RoundedCornerClip(private val view: View, private val radius: Int) : (Outline) -> Unit {
    override fun invoke(outline: Outline) {
        outline.setRoundRect(0, 0, view.width, view.height, radius.toFloat())
    }
}
