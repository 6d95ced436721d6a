/*
 * Binds paged orders into RecyclerView rows built from OrderItemBinding and wires them to the
 * constructor's phone, tracking, address, details, reorder and cancel callbacks. All binding
 * happens in the payload overload of onBindViewHolder. A LoadingPayload from the diff callback
 * only toggles the pay button's loading state, while any other bind fills the whole row. The
 * comparator produces that payload only when isPayButtonLoading is the sole difference between two
 * versions of an order, so a spinner change avoids a full rebind.
 */
package app.order.history

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import ui.layout.util.DimensionUtils
import app.ui.view.setTopMarginDp
import checkout.model.UpcomingOrder
import payloads.LoadingPayload
import app.view.binding2.OrderItemBinding
import ru.teldevex.petshop.core_ui.order.OrderHistoryProductImageListView

class OrdersAdapter(
    private val phoneAction: (String) -> Unit,
    private val trackingNumberAction: (String, String) -> Unit,
    private val addressAction: (Int, Int) -> Unit,
    private val detailsAction: (UpcomingOrder) -> Unit,
    private val reorderAction: (UpcomingOrder) -> Unit,
    private val cancelAction: (UpcomingOrder) -> Unit
) :
    PagingDataAdapter<UpcomingOrder, RecyclerView.ViewHolder>(ITEM_COMPARATOR) {

    /**
     * RecyclerView binds through the payload overload below, which is overridden and never calls
     * this one, so this one does nothing.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = Unit

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // The cast relies on onCreateViewHolder, which creates only OrderViewHolder.
        with(holder as OrderViewHolder) {
            // Only the first payload is checked; on a full bind the list is empty and firstOrNull
            // gives null.
            val payload = payloads.firstOrNull()
            if (payload is LoadingPayload) {
                binding.pricesView.setPayButtonLoading(payload.isLoading)
            } else {
                // getItem returns null for an item not loaded yet; that row is then left unbound.
                getItem(position)?.let { order ->
                    binding.apply {
                        // Full binds set the row's root height to wrap content, while the holder's
                        // init sets the inner frame to match parent.
                        root.layoutParams =
                            root.layoutParams.apply { height = WRAP_CONTENT }

                        historyItemView.apply {
                            // Sides get 4dp, the top 12dp, and the bottom keeps its current
                            // padding.
                            setPadding(
                                DimensionUtils.dpToPx(4),
                                DimensionUtils.dpToPx(12),
                                DimensionUtils.dpToPx(4),
                                paddingBottom
                            )
                            setPhoneAction(phoneAction)
                            setTrackingNumberAction(trackingNumberAction)
                            setAddressAction(addressAction)
                            setOrderInfo(order)
                        }

                        pricesView.apply {
                            visibility = View.VISIBLE
                            bindOrder(order, reorderAction, detailsAction)
                            // The lambda captures this bind's order, so a recycled holder cancels
                            // the order it now shows.
                            setDetailsButtonsClickAction {
                                cancelAction(order)
                            }
                            setTopMarginDp(16)
                        }
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = OrderItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return OrderViewHolder(binding)
    }

    inner class OrderViewHolder(val binding: OrderItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Margins and the frame height are set once per holder here rather than on every bind.
         */
        init {
            binding.run {
                historyItemView.run {
                    (this.binding.productList as OrderHistoryProductImageListView).setTopMarginDp(18)
                    this.binding.dateText.setTopMarginDp(8)
                }
                frameLayout.layoutParams = frameLayout.layoutParams.apply { height = MATCH_PARENT }
            }
        }
    }

    companion object {
        private val ITEM_COMPARATOR = object : DiffUtil.ItemCallback<UpcomingOrder>() {

            // Rows match by order id, and contents are compared with the data class equals.
            override fun areItemsTheSame(
                oldItem: UpcomingOrder,
                newItem: UpcomingOrder
            ): Boolean = oldItem.id == newItem.id

            override fun areContentsTheSame(
                oldItem: UpcomingOrder,
                newItem: UpcomingOrder
            ): Boolean = oldItem == newItem

            // Example: if only isPayButtonLoading flips from false to true, the old copy with true
            // equals newItem, so LoadingPayload(true) is sent; if the status also changed, null
            // forces a full rebind.
            override fun getChangePayload(oldItem: UpcomingOrder, newItem: UpcomingOrder): Any? =
                if (oldItem.isPayButtonLoading != newItem.isPayButtonLoading &&
                    oldItem.copy(isPayButtonLoading = newItem.isPayButtonLoading) == newItem
                ) {
                    LoadingPayload(
                        newItem.isPayButtonLoading
                    )
                } else null
        }
    }
}
