/*
 * Shows each ProfileRecipient as a row inflated from OrderArtefactBinding. The adapter asks this
 * delegate for a holder. On bind, the delegate hands the recipient and the click callback to the
 * row's artefact view, which does the display and takes the clicks.
 */
package address.list

import app.profile.ProfileRecipient
import app.profile.mydata.RecipientEditingReference
import app.ui.binding.OrderArtefactBinding
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import app.delegates.AdapterDelegate

class AddressItemDelegate(
    onClick: RecipientEditingReference
) : AdapterDelegate<AddressItemDelegate.AddressViewHolder, ProfileRecipient>() {

    /**
     * Storing the constructor value as a plain function type works because
     * RecipientEditingReference can be assigned to (ProfileRecipient) -> Unit, which is what the
     * view's bind takes.
     */
    val onClick: (ProfileRecipient) -> Unit = onClick

    override fun onCreateViewHolder(parent: RecyclerView): RecyclerView.ViewHolder {
        return AddressViewHolder(OrderArtefactBinding.inflate(LayoutInflater.from(parent.context), parent))
    }

    override fun onBindViewHolder(holder: AddressViewHolder, item: ProfileRecipient, payloads: List<Any>) {
        // Payloads are ignored, so a payload-only change still runs a full bind of the row.
        holder.binding.artefactView.bind(item, onClick)
    }

    inner class AddressViewHolder(val binding: OrderArtefactBinding) : RecyclerView.ViewHolder(binding.root)
}
