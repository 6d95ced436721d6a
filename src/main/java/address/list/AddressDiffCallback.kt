/*
 * Tells DiffUtil how to compare recipients: the same item when the ids match, the same contents
 * only when the whole objects are equal.
 */
package address.list

import app.profile.ProfileRecipient
import androidx.recyclerview.widget.DiffUtil

class AddressDiffCallback : DiffUtil.ItemCallback<ProfileRecipient>() {

    override fun areContentsTheSame(oldItem: ProfileRecipient, newItem: ProfileRecipient): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(oldItem: ProfileRecipient, newItem: ProfileRecipient): Boolean {
        return oldItem.id == newItem.id
    }

    /**
     * Every change returns Unit as a non-null payload, so RecyclerView rebinds the existing holder
     * with that payload instead of swapping in a new one.
     */
    override fun getChangePayload(oldItem: ProfileRecipient, newItem: ProfileRecipient): Any = Unit
}
