package app.profile.recipients

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import app.profile.ProfileRecipient
import app.ui.list.BaseListAdapter
import ru.teldevex.petshop.feature_profile.R

/** The my-data screen's recipient cards (one page each): the name and the phone. */
class RecipientsAdapter(diffCallback: RecipientsDiffCallback) : BaseListAdapter(diffCallback) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_my_data_card, parent, false))

    override fun bind(view: View, item: Any) {
        val recipient = item as ProfileRecipient
        (view as TextView).text = listOfNotNull(recipient.firstName, recipient.lastName).joinToString(" ") + "\n" + recipient.phone
    }
}

/** Recipients are the same item by their id. */
class RecipientsDiffCallback : DiffUtil.ItemCallback<Any>() {
    override fun areItemsTheSame(oldItem: Any, newItem: Any) = (oldItem as ProfileRecipient).id == (newItem as ProfileRecipient).id

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: Any, newItem: Any) = oldItem == newItem
}

/** A tapped recipient card opens its recipient. */
class RecipientClickHandler(private val open: (ProfileRecipient) -> Unit) : (Any) -> Unit {
    override fun invoke(item: Any) = open(item as ProfileRecipient)
}
