package app.profile.orders

import androidx.viewpager2.adapter.FragmentStateAdapter
import base.BaseFragment
import checkout.model.UpcomingOrder

/**
 * Item count comes from tabTitleIds, not from orders, so the pager always shows four tabs even
 * when orders is empty.
 */
class OrdersTabsAdapter(
    fragment: BaseFragment<*, *, *, *>,
    val orders: List<UpcomingOrder>,
    val startPosition: Int
) : FragmentStateAdapter(
    fragment.childFragmentManager, fragment.viewLifecycleOwner.lifecycle
) {
    override fun getItemCount(): Int = tabTitleIds.size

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
    }


}
