/*
 * Gathers the orders tab's views: its list, the crossfade state view, and two nested bindings for
 * the empty and error states. bind resolves the top-level views from the whole tree and the nested
 * ones from their own sub-roots. There is no missing-view message here. An absent id ends in a
 * NullPointerException, either from Kotlin's non-null parameter checks or from calling
 * findViewById on a null sub-root.
 */
package databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import ru.teldevex.petshop.R
import ru.teldevex.petshop.core_ui.BaseButton
import ru.teldevex.roboswag.views.CrossfadeView

/**
 * The views of fragment_my_orders_tab (app.profile.orders.OrdersTabFragment's binding, written in the generated
 * form): the tab's orders, and (SetupOrdersCoroutine) the state view switching them with the empty and error states.
 */
class FragmentMyOrdersTabBinding(
    private val rootView: View,
    val ordersRecycler: RecyclerView,
    val stateView: CrossfadeView,
    val notFoundOrders: NotFoundOrdersBinding,
    val myOrdersError: MyOrdersErrorBinding,
) : ViewBinding {

    override fun getRoot(): View = rootView

    /** The empty state (id notFoundOrders). */
    class NotFoundOrdersBinding(private val rootView: View, val infoView: ImageView, val titleView: TextView, val startShopButton: BaseButton) : ViewBinding {
        override fun getRoot(): View = rootView
    }

    /** The error state (the state view's child errorLayout). */
    class MyOrdersErrorBinding(
        private val rootView: View,
        val iconView: ImageView,
        val titleView: TextView,
        val messageView: TextView,
        val helpButton: BaseButton,
        val retryButton: BaseButton,
    ) : ViewBinding {
        override fun getRoot(): View = rootView
    }

    companion object {
        fun bind(view: View): FragmentMyOrdersTabBinding {
            // Both sub-roots are found first because the id titleView occurs in each state.
            // Searching within empty and within error keeps the two titleView lookups from
            // returning the same view.
            val empty = view.findViewById<View>(R.id.notFoundOrders)
            val error = view.findViewById<View>(R.id.errorLayout)
            // findViewById's type parameter is inferred from each constructor parameter, so a view
            // of another class fails here with ClassCastException.
            return FragmentMyOrdersTabBinding(view, view.findViewById(R.id.ordersRecycler), view.findViewById(R.id.stateView),
                NotFoundOrdersBinding(empty, empty.findViewById(R.id.infoView), empty.findViewById(R.id.titleView), empty.findViewById(R.id.startShopButton)),
                MyOrdersErrorBinding(error, error.findViewById(R.id.iconView), error.findViewById(R.id.titleView),
                    error.findViewById(R.id.messageView), error.findViewById(R.id.helpButton), error.findViewById(R.id.retryButton)))
        }
    }
}
