/*
 * Selector with the stores background that displays a city name; setting cityName updates the
 * inner text view, then keeps the value for reads.
 */
package ru.teldevex.petshop.core_ui.city_selection

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import ru.teldevex.petshop.core_ui.R
import viewbinding.LayoutCitySelectorStoresBinding

class SelectorStoresCityView @JvmOverloads constructor(
	context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs, 0) {

	private val binding = LayoutCitySelectorStoresBinding.inflate(
		LayoutInflater.from(context), this
	)

	init {
		background = androidx.appcompat.content.res.AppCompatResources.getDrawable(context, R.drawable.drawable_selector_stores)
	}

	/**
	 * Until it is first set, the view's text stays as inflated and cityName reads as empty.
	 */
	var cityName: String = ""
		set(value) {
			binding.textView.text = value
			field = value
		}
}
