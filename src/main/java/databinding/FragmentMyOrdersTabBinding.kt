package databinding

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import ru.teldevex.petshop.R

/**
 * The views of fragment_my_orders_tab (app.profile.orders.OrdersTabFragment's binding, written in the generated
 * form): the tab's orders.
 */
class FragmentMyOrdersTabBinding(private val rootView: View, val ordersRecycler: RecyclerView) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        fun bind(view: View) = FragmentMyOrdersTabBinding(view, view.findViewById(R.id.ordersRecycler))
    }
}
