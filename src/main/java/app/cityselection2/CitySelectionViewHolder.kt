/*
 * Keeps the city row binding so delegates can reach its views.
 */
package app.cityselection2

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemCityNewBinding

class CitySelectionViewHolder(
    val binding: ItemCityNewBinding
) : RecyclerView.ViewHolder(binding.root)
