package app.profile.orders

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.mvi.MviFragment
import checkout.model.UpcomingOrder
import ru.teldevex.petshop.R

/**
 * Item count comes from tabTitleIds, not from orders, so the pager always shows four tabs even
 * when orders is empty.
 */
class OrdersTabsAdapter(
    private val fragment: MviFragment<*, *, *, *>,
    val orders: List<UpcomingOrder>,
    val startPosition: Int
) : FragmentStateAdapter(
    fragment.childFragmentManager, fragment.viewLifecycleOwner.lifecycle
) {
    override fun getItemCount(): Int = tabTitleIds.size

    /** The tab of [position] loads its orders itself from the first page (by its type's statuses). */
    override fun createFragment(position: Int): Fragment =
        OrdersTabFragment.newInstance(OrdersTabArgs(tabTypes[position], orders.size))

    fun getPageTitle(position: Int): String = fragment.getString(tabTitleIds[position])

    companion object {
        /**
         * Order here fixes tab order; positions such as startPosition index into this list.
         */
        val tabTitleIds = listOf(
            R.string.fragment_orders_all,
            R.string.fragment_orders_active,
            R.string.fragment_orders_canceled,
            R.string.fragment_orders_delivered
        )

        /** The orders each tab lists, in the order of tabTitleIds. */
        private val tabTypes = listOf(OrdersTabType.ALL, OrdersTabType.ACTIVE, OrdersTabType.CANCELED, OrdersTabType.COMPLETED)
    }


}
