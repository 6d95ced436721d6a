/*
 * Builds a popup menu anchored to the view, inflates the menu resource into it and sends item
 * clicks to onClick.
 */
package ui.popupmenu

import android.content.Context
import android.view.View
import androidx.appcompat.widget.PopupMenu

object PopupMenuHelper {
    fun showInflatedMenu(context: Context, view: View, menuRes: Int, onClick: (Int) -> Unit) {
        // A new menu is created on each call, and nothing is kept afterwards.
        PopupMenu(context, view)
            .apply { menuInflater.inflate(menuRes, menu) }
            .apply { setOnMenuItemClickListener(PopupMenuItemClickListener(onClick)) }
            .run { show() }
    }
}
