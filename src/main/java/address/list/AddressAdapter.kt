/*
 * Shows a list of ProfileRecipient items through the delegate list adapter, diffed by the callback
 * it is given.
 */
package address.list

import app.profile.ProfileRecipient
import androidx.recyclerview.widget.DiffUtil
import app.delegates.DelegateListAdapter

class AddressAdapter(diffCallback: DiffUtil.ItemCallback<ProfileRecipient>) : DelegateListAdapter<ProfileRecipient>(diffCallback)
