/*
 * Holds the views of the my-orders layout as a ViewBinding whose root is the crossfade view that
 * switches between its states. bind takes the inflated root, casts it to CrossfadeView and looks
 * up every other view by id.
 */
package myorders

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import ru.teldevex.petshop.R
import ru.teldevex.petshop.core_ui.BaseButton
import ru.teldevex.petshop.core_ui.quick_action_card.CommonDynamicActionCardsView
import ru.teldevex.roboswag.views.CrossfadeView

/**
 * The views of fragment_my_orders (MyOrdersFragment's binding, written in the generated form): its crossfade of
 * loading, no orders (the categories' cards), the orders' tabs and the error.
 */
class FragmentMyOrdersBinding(
    val crossfadeView: CrossfadeView,
    val startShopButton: BaseButton,
    val cardsView: CommonDynamicActionCardsView,
    val tabLayout: TabLayout,
    val pager: ViewPager2,
    val errorView: View,
    val errorTitle: TextView,
    val errorMessage: TextView,
    val errorImage: ImageView,
    val helpButton: BaseButton,
    val retryButton: BaseButton,
) : ViewBinding {

    /**
     * The root is the view passed to bind itself, so the layout's top element must be a
     * CrossfadeView or bind fails with a ClassCastException.
     */
    override fun getRoot(): View = crossfadeView

    companion object {
        /**
         * The arguments are positional, so their order must match the constructor's parameters,
         * whose types fix what each findViewById returns. Every property is non-null, so a view id
         * missing from the layout fails here with a NullPointerException, not later on first use.
         */
        fun bind(view: View) = FragmentMyOrdersBinding(
            view as CrossfadeView,
            view.findViewById(R.id.startShopButton),
            view.findViewById(R.id.cardsView),
            view.findViewById(R.id.ordersTabLayout),
            view.findViewById(R.id.ordersPager),
            view.findViewById(R.id.ordersErrorView),
            view.findViewById(R.id.ordersErrorTitle),
            view.findViewById(R.id.ordersErrorMessage),
            view.findViewById(R.id.ordersErrorImage),
            view.findViewById(R.id.ordersHelpButton),
            view.findViewById(R.id.ordersRetryButton),
        )
    }
}
