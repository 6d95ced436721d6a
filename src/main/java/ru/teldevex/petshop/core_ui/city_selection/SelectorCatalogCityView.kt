/*
 * Selector with the catalog background that shows a city name; assigning cityName writes it into
 * the inner text view.
 */
package ru.teldevex.petshop.core_ui.city_selection

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import ru.teldevex.petshop.core_ui.R
import viewbinding.LayoutCitySelectorCatalogBinding

class SelectorCatalogCityView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) :
    ConstraintLayout(context, attrs, 0, 0) {

	private val binding = LayoutCitySelectorCatalogBinding.inflate(
		LayoutInflater.from(context), this
			)

	init {
		background = androidx.appcompat.content.res.AppCompatResources.getDrawable(context, R.drawable.drawable_selector_catalog)
	}

	/**
	 * The default empty string is never pushed to the view, so the text view is untouched until
	 * the first assignment.
	 */
	var cityName: String = ""
		set(value) {
			binding.textView.text = value
			field = value
		}
}
