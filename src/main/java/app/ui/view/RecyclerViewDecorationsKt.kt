/*
 * Removes every item decoration, working from the highest index down so the indices still to be
 * removed stay valid.
 */
package app.ui.view

import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.clearItemDecorations() {
    if (itemDecorationCount > 0) {
        for (index in itemDecorationCount - 1 downTo 0) {
            removeItemDecorationAt(index)
        }
    }
}
