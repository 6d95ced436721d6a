/*
 * Shows the my-data screen's address cards in a list adapter and reports taps on them. Every card
 * inflates the same card layout and shows the address's fullAddress as its text. The diff callback
 * treats two items as one row when their pseudoIds match, and compares content by equality. Items
 * arrive as Any and are cast, so the list may hold only ProfileAddressState.
 */
package app.profile.addresses

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import app.profile.ProfileAddress
import app.profile.mydata.ProfileAddressState
import app.ui.list.BaseListAdapter
import ru.teldevex.petshop.feature_profile.R

/** The my-data screen's address cards (one page each): the full address. */
class AddressesAdapter(diffCallback: AddressesDiffCallback) : BaseListAdapter(diffCallback) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_my_data_card, parent, false))

    /**
     * The view passed in must be a TextView, since the whole card is just the full address text.
     */
    override fun bind(view: View, item: Any) {
        (view as TextView).text = (item as ProfileAddressState).address.fullAddress
    }
}

/** Addresses are the same item by their pseudo id. */
class AddressesDiffCallback : DiffUtil.ItemCallback<Any>() {
    /**
     * Matching pseudoIds keep the row, so an edited address is rebound in place rather than
     * removed and inserted.
     */
    override fun areItemsTheSame(oldItem: Any, newItem: Any) =
        (oldItem as ProfileAddressState).pseudoId == (newItem as ProfileAddressState).pseudoId

    /**
     * A change is detected only as far as ProfileAddressState's equals tells two items apart.
     */
    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: Any, newItem: Any) = oldItem == newItem
}

/** A tapped address card opens its address. */
class AddressClickHandler(private val open: (ProfileAddress) -> Unit) : (Any) -> Unit {
    /**
     * Only the address is handed on, not its pseudoId.
     */
    override fun invoke(item: Any) = open((item as ProfileAddressState).address)
}
