/*
 * Renders the help row for PickupItem.HelpItem from button_text_block with two actions: the help
 * button calls onHelpClick and the show-on-map text calls onShowOnMapClick.
 */
package pickup.adapter

import androidx.recyclerview.widget.RecyclerView
import app.mapping.setClickAction
import app.ui.bindings.ButtonTextBinding
import android.view.LayoutInflater
import android.view.View
import adapters.AdapterDelegate
import ru.teldevex.petshop.R

class HelpDelegate(
    private val onHelpClick: () -> Unit,
    private val onShowOnMapClick: () -> Unit
) :
    AdapterDelegate<HelpDelegate.HelpViewHolder, PickupItem>() {
    override fun isForViewType(position: Int, viewType: Int, items: List<Any>) = items[position] is PickupItem.HelpItem

    override fun onCreateViewHolder(parent: RecyclerView): RecyclerView.ViewHolder {
        val binding = ButtonTextBinding.bind(
            LayoutInflater.from(parent.context).inflate(
                R.layout.button_text_block,
                parent,
                false
            )
        )
        // Both click actions are wired once, when the holder is created. They read no item data,
        // so onBindViewHolder has nothing left to do.
        return HelpViewHolder(binding.root).apply {
            binding.helpButton.setClickAction { onHelpClick() }
            binding.showOnMapText.setClickAction { onShowOnMapClick() }
        }
    }

    /**
     * Plain holder over the inflated root view with no binding kept. Being inner, it also holds a
     * reference to its delegate.
     */
    inner class HelpViewHolder(view: View) : RecyclerView.ViewHolder(view)
    override fun onBindViewHolder(
        holder: HelpViewHolder,
        item: PickupItem,
        payloads: MutableList<Any>
    ) {
        //no op
    }
}
