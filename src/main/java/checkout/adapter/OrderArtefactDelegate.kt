/*
 * Binds address and recipient rows into one reusable OrderArtefactView. Both cases set a click
 * handler that reports the whole item. Each picks a selected or plain containered background from
 * isSelected. Each hands the view a removal callback that reports the same item to onRemoveClick.
 */
package checkout.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import delegates.AdapterDelegate
import ru.teldevex.petshop.core_ui.order.OrderArtefactView

class OrderArtefactDelegate(
        val onItemClick: (CheckoutItem) -> Unit,
        val onRemoveClick: (CheckoutItem) -> Unit
) : AdapterDelegate<RecyclerView.ViewHolder, Any>() {

    override fun onCreateViewHolder(parent: RecyclerView): RecyclerView.ViewHolder {
        return ArtefactViewHolder(OrderArtefactView(parent.context))
    }

    override fun isForViewType(item: Any) = item is CheckoutItem.AddressItem || item is CheckoutItem.RecipientItem

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Any, payloads: List<Any>) {
        // Smart-casts item so the when below can branch on the sealed type; anything that is not a
        // CheckoutItem throws ClassCastException here.
        item as CheckoutItem
        with((holder as ArtefactViewHolder).view) {
            // The listener is replaced on each bind, so a recycled holder reports the item it is
            // now bound to.
            setOnClickListener { onItemClick(item) }
            when (item) {
                is CheckoutItem.AddressItem -> {
                    val selectedBackground = if (item.isSelected) {
                        R.drawable.selectable_background_containered_selected
                    } else {
                        R.drawable.selectable_background_containered

                    }
                    setBackgroundResource(selectedBackground )

                    bindAddress( item.address) {
                        onRemoveClick(item)
                    }
                }
                is CheckoutItem.RecipientItem -> {
                    val selectedBackground = if (item.isSelected) {
                        R.drawable.selectable_background_containered_selected
                    } else {
                        R.drawable.selectable_background_containered

                    }
                    setBackgroundResource(selectedBackground )

                    bindRecipient(item.recipient) {
                        onRemoveClick(item)
                    }
                }
                else -> {}
            }

        }
    }

    inner class ArtefactViewHolder(val view: OrderArtefactView) : RecyclerView.ViewHolder(view) {
        init {
            with(view) {
                // The view is built in code rather than inflated into a parent, so full-width,
                // wrap-height params are set at creation.
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                setForeground(context.getDrawable(R.drawable.selectable_item_background_rounded))
            }
        }
    }
}
