/*
 * Exposes the OrderFormBlockBinding that CityDelegate fills with city name and region.
 */
package pickup.adapter

import androidx.recyclerview.widget.RecyclerView
import bindings.OrderFormBlockBinding

class CityViewHolder(val binding: OrderFormBlockBinding) :
    RecyclerView.ViewHolder(binding.root)
