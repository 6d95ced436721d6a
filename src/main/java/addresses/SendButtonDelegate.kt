/*
 * Shows the rating row as a RatingView bound to the item's state and forwards the OrderRatingData
 * it produces on send to onSendClick.
 */
package addresses

import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.rating.RatingView
import delegates.AdapterDelegate
import checkout.model.OrderRatingData

class SendButtonDelegate(private val onSendClick: (ratingData: OrderRatingData) -> Unit) :
    AdapterDelegate<SendButtonDelegate.SendButtonViewHolder, OrderFormItem.Rating>() {

    override fun isForViewType(item: Any) = item is OrderFormItem.Rating

    override fun onCreateViewHolder(parent: RecyclerView) =
        SendButtonViewHolder(RatingView(parent.context).apply {
            // The view is created detached, so it gets full-width, wrap-content params here.
            layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
        })

    override fun onBindViewHolder(holder: SendButtonViewHolder, item: OrderFormItem.Rating, payloads: List<Any>) {
        // Only the state is pushed on bind; with the Unit payload from OrderItemDiffCallback,
        // rating changes rebind this same holder.
        holder.sendButtonView.state = item.state
    }

    inner class SendButtonViewHolder(val sendButtonView: RatingView) : ViewHolder(sendButtonView) {
        init {
            sendButtonView.sendButtonClickAction = { onSendClick(it) }
        }
    }
}
