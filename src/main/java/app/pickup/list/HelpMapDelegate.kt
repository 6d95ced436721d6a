/*
 * Shows the static map help row of the pickup list. The delegate claims only the MapHelpItem
 * object, and it connects the help button and the show-on-map text to the two constructor
 * callbacks when the holder is created.
 */
package app.pickup.list

import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.mapping.setClickAction
import databinding.HelpMapBinding
import delegates.AdapterDelegate

class HelpMapDelegate(
    private val onHelpClick: () -> Unit,
    private val onShowOnMapClick: () -> Unit
) : AdapterDelegate<HelpMapDelegate.HelpMapViewHolder, PickupListItem>() {

    override fun onCreateViewHolder(parent: RecyclerView): HelpMapViewHolder {
        val binding = HelpMapBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        // Click actions are attached once per holder here because the row carries no data that a
        // rebind would need to change.
        return HelpMapViewHolder(binding.root).apply {
            binding.helpButton.setClickAction { onHelpClick() }
            binding.showOnMapText.setClickAction { onShowOnMapClick() }
        }
    }

    override fun isForViewType(item: Any): Boolean {
        return item is PickupListItem.MapHelpItem
    }

    override fun onBindViewHolder(
        holder: HelpMapViewHolder,
        item: PickupListItem,
        payloads: List<Any>
    ) {
        // Static content, nothing to bind
    }

    inner class HelpMapViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
