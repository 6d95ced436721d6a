package tabcontainer

import kotlinx.parcelize.Parcelize
import tabholder.Tab

/**
 * The tabs of the tab host, in the order of the bottom menu (the bottom navigation finds an item
 * view by the position of its tab type). Each tab's menu item id tags its container fragment.
 */
@Parcelize
enum class TabType(private val menuItemId: Int) : Tab {
    CATALOG(R.id.scheduleTab),
    AUTO_ORDER(R.id.completedTab),
    CART(R.id.addToCartBottomNavigationTab),
    PROFILE(R.id.profileTab),
    MORE(R.id.moreTab);

    override val itemId: Int? get() = menuItemId
}
