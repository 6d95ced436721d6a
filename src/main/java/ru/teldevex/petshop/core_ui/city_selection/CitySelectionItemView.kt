/*
 * Binds one city into a row: the name and region text, a check icon when selected, and a store pin
 * when the city has a store.
 */
package ru.teldevex.petshop.core_ui.city_selection

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import ru.teldevex.petshop.core_ui.R
import viewbinding.LayoutCitySelectionItemBinding

class CitySelectionItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) :
    ConstraintLayout(context, attrs, 0) {

	val binding = LayoutCitySelectionItemBinding.inflate(
		LayoutInflater.from(context), this
			)

	fun setupView(data: CitySelectionState.CitySelectionData) {
		binding.apply {
			cityName.text = data.cityName
			formattedCityName.text = data.cityRegion
			selectedIcon.isVisible = data.isSelected
			petshopPin.isVisible = data.isWithStore
			// The style is set on every bind so a recycled row never keeps the grey look of a
			// previous city.
			cityName.setTextAppearance(
				if (!data.isWithStore) R.style.TextAppearance_Petshop_TextS_Regular_Grey60 else R.style.TextAppearance_Petshop_TextS_Regular
			)
		}
	}
}
