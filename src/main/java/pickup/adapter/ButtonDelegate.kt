/*
 * Renders the single-button row of the pickup list. The delegate claims positions holding
 * PickupItem.ButtonItem, inflates button_block into a ButtonBinding wrapped by ButtonViewHolder,
 * and on each bind points helpButton at the onButtonClick callback supplied by the owner.
 */
package pickup.adapter

import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import app.ui.bindings.ButtonBinding
import adapters.AdapterDelegate
import ru.teldevex.petshop.R

class ButtonDelegate(
    private val onButtonClick: () -> Unit
) :
    AdapterDelegate<ButtonViewHolder, PickupItem.ButtonItem>() {
    override fun isForViewType(position: Int, itemCount: Int, items: List<Any>) =
        items[position] is PickupItem.ButtonItem

    override fun onCreateViewHolder(parent: RecyclerView): RecyclerView.ViewHolder {
        val binding =
            ButtonBinding.bind(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.button_block,
                    parent,
                    false
                )
            )
        return ButtonViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: ButtonViewHolder,
        item: PickupItem.ButtonItem,
        payloads: MutableList<Any>
    ) {
        // The listener is set at bind time and uses no item data, since ButtonItem is a singleton
        // that carries none.
        holder.binding.helpButton.setOnClickListener {
            onButtonClick()
        }
    }
}
