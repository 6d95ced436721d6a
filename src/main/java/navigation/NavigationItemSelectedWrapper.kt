package navigation

import android.view.MenuItem
import com.google.android.material.bottomnavigation.BottomNavigationView

/**
 * Wraps a bottom navigation's selection listener: the listener decides; a selected item is checked
 * again even after all items were unchecked. No listener means every selection is accepted.
 */
class NavigationItemSelectedWrapper(
    private val view: BottomNavigationView,
    private val listener: BottomNavigationView.OnNavigationItemSelectedListener?,
) : BottomNavigationView.OnNavigationItemSelectedListener {

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val selected = listener?.onNavigationItemSelected(item) ?: true
        if (selected) view.menu.findItem(item.itemId)?.isChecked = true
        return selected
    }
}
