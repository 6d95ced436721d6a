package addresses

import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.rating.RatingView
import delegates.AdapterDelegate
import checkout.model.OrderRatingData

/**
 * Shows the rating form. Its send action passes on the rating data collected by the view.
 */
class SendButtonDelegate(private val onSendClick: (ratingData: OrderRatingData) -> Unit) :
    AdapterDelegate<SendButtonDelegate.SendButtonViewHolder, OrderItem.SendButton>() {

    override fun isForViewType(item: Any) = item is OrderItem.SendButton

    override fun onCreateViewHolder(parent: RecyclerView) =
        SendButtonViewHolder(RatingView(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
        })

    override fun onBindViewHolder(holder: SendButtonViewHolder, item: OrderItem.SendButton, payloads: MutableList<Any>) {
        // This also runs for partial rebinds triggered by the SendButton payload in
        // OrderItemDiffCallback.
        holder.sendButtonView.setState(item.state)
    }

    inner class SendButtonViewHolder(val sendButtonView: RatingView) : ViewHolder(sendButtonView) {
        init {
            // The handler is attached once per holder and forwards whatever data the view
            // supplies.
            sendButtonView.setSendButtonClickAction { onSendClick(it) }
        }
    }
}
