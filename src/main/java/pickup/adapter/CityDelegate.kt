/*
 * Shows one row per PickupItem.City. city_item_layout is inflated into an OrderFormBlockBinding
 * held by CityViewHolder. Each bind converts the item's CityInfo with toCitySelectionData to fill
 * title and subtitle, and sets a root click listener that passes the bound item back through
 * onCityClick.
 */
package pickup.adapter

import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import adapters.AdapterDelegate
import bindings.OrderFormBlockBinding
import ru.teldevex.petshop.R
import ru.teldevex.petshop.core_ui.city_selection.toCitySelectionData

class CityDelegate(
    private val onCityClick: (PickupItem.City) -> Unit
) :
    AdapterDelegate<CityViewHolder, PickupItem.City>() {
    override fun isForViewType(position: Int, itemCount: Int, items: List<Any>) =
        items[position] is PickupItem.City

    override fun onCreateViewHolder(parent: RecyclerView): RecyclerView.ViewHolder {
        val binding =
            OrderFormBlockBinding.bind(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.city_item_layout,
                    parent,
                    false
                )
            )
        return CityViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: CityViewHolder,
        item: PickupItem.City,
        payloads: MutableList<Any>
    ) {
        val binding = holder.binding
        // The listener is replaced on every bind, so a recycled row reports the city it now shows.
        binding.root.setOnClickListener {
            onCityClick(item)
        }
        // The title and subtitle are overwritten on every bind, so a recycled row keeps no text
        // from its previous city.
        item.cityInfo.toCitySelectionData().apply {
            binding.title.text = this.cityName
            binding.subtitle.text = cityRegion
        }
    }
}
