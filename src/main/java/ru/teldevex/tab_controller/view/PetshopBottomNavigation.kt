/*
 * Bottom navigation that adds a cart counter to the cart tab and shifts each tab's icon, title and
 * position. It can also show no tab as selected. The cart count and the unchecked state are saved
 * in SavedState and reapplied around the superclass restore, with isRestoring raised until a
 * posted task runs.
 */
package ru.teldevex.tab_controller.view

import android.annotation.SuppressLint
import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import app.ui.view.setTextOrHide
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.android.material.bottomnavigation.BottomNavigationView
import databinding.ViewBottomNavigationCartBinding
import kotlinx.parcelize.Parcelize
import navigation.NavigationItemSelectedWrapper
import tabcontainer.TabType
import ui.layout.util.dpToPxFloat

@SuppressLint("RestrictedApi")
class PetshopBottomNavigation constructor(
    context: Context,
    attrs: AttributeSet?,
) : BottomNavigationView(context, attrs, 0) {

    /**
     * Set by uncheckAllItems. It is saved only while no menu item is checked, so any later
     * selection drops it at the next save.
     */
    private var unchecked = false

    private val cartCountHolder: ViewBottomNavigationCartBinding

    /**
     * Shows the count only when it is positive: 3 sets "3", while 0 or a negative value passes
     * null to setTextOrHide.
     */
    var countInCart: Int = 0
        set(value) {
            field = value
            cartCountHolder.countText.setTextOrHide(value.takeIf { it > 0 }?.toString())
        }

    override fun setOnNavigationItemSelectedListener(listener: BottomNavigationView.OnNavigationItemSelectedListener?) {
        super.setOnNavigationItemSelectedListener(NavigationItemSelectedWrapper(this, listener))
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        val savedState = state as SavedState
        isRestoring = true
        // The posted task runs on a later pass of the main loop, so isRestoring stays true during
        // this whole restore.
        post { isRestoring = false }
        this.countInCart = savedState.countInCart
        super.onRestoreInstanceState(savedState.superState)
        // Unchecking comes after the superclass restore because that restore reapplies the saved
        // selection.
        if (savedState.isUnchecked) uncheckAllItems()
    }

    override fun onSaveInstanceState(): Parcelable {
        val superState = super.onSaveInstanceState()
        return SavedState(superState, countInCart, unchecked && (0 until menu.size()).none { menu.getItem(it).isChecked })
    }

    /**
     * True from a restore of the saved state until the restored view is next laid out: the tab host
     * then leaves the restored selection as it is.
     */
    var isRestoring: Boolean = false
        private set

    /** Selects the tab item (BottomNavigationView has no animation switch: shouldAnimate changes nothing here). */
    fun setSelectedItemId(itemId: Int, shouldAnimate: Boolean) {
        selectedItemId = itemId
    }

    fun uncheckAllItems() {
        unchecked = true
        // While the group is exclusive, setting isChecked on an item goes through exclusive
        // checking and leaves that item checked. The group is therefore made non-exclusive first
        // and exclusive again afterwards.
        menu.setGroupCheckable(0, true, false)
        repeat(menu.size()) { index -> menu.getItem(index).isChecked = false }
        menu.setGroupCheckable(0, true, true)
    }

    init {
        // Attaches the badge layout inside the cart tab's item view. It must be set here, before
        // the countInCart setter is first used.
        cartCountHolder = ViewBottomNavigationCartBinding.inflate(LayoutInflater.from(context), getCartItemView(), true)
        (getChildAt(0) as BottomNavigationMenuView).children.forEachIndexed { index, child ->
            val menuItemView = child as ViewGroup
            val iconView = menuItemView.getChildAt(0)
            val titleView = menuItemView.getChildAt(1)
            iconView.translationY = 4f.dpToPxFloat
            titleView.translationY = (-1f).dpToPxFloat
            // Horizontal shift of each tab, chosen by the position of its tab type
            menuItemView.translationX = when (TabType.values()[index].ordinal) {
                0 -> 1f
                1 -> 6f
                2 -> 13f
                3 -> 7f
                else -> 0f
            }.dpToPxFloat
        }
    }

    /**
     * The cart tab is the menu view child at index TabType.CART.ordinal.
     */
    private fun getCartItemView(): BottomNavigationItemView = (getChildAt(0) as BottomNavigationMenuView).getChildAt(TabType.CART.ordinal) as BottomNavigationItemView

    @Parcelize
    data class SavedState(
        val state: Parcelable?,
        val countInCart: Int,
        val isUnchecked: Boolean,
    ) : View.BaseSavedState(state), Parcelable

    companion object {

        const val DEFAULT_GROUP_ID = 0

    }
}
