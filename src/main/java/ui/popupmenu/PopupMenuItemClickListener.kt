package ui.popupmenu

import android.view.MenuItem
import androidx.appcompat.widget.PopupMenu

/**
 * Forwards the clicked menu item's id; the click counts as handled.
 */
class PopupMenuItemClickListener(private val onClick: (Int) -> Unit) : PopupMenu.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        onClick(item.itemId)
        return true
    }
}
