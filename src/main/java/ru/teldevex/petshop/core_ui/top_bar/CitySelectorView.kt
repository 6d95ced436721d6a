/*
 * Shows the current city in one of two selector views, chosen once from the selectorMode XML
 * attribute, and reports taps to a callback. The init block fixes the mode. setCityInfo then shows
 * the matching selector, hides the other, fills in the name and binds its click. Each click reads
 * citySelectionAction when the tap happens, so the callback may be set before or after
 * setCityInfo.
 */
package ru.teldevex.petshop.core_ui.top_bar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.view.binding2.CitySelectorBinding
import app.mapping.setClickAction
import location.CitySelection
import ru.teldevex.petshop.core_ui.R
import ru.teldevex.petshop.network.models.location.CityInfo
import app.ui.actions2.SearchCityType

class CitySelectorView(context: Context, attributeSet: AttributeSet?) : ConstraintLayout(context, attributeSet, 0) {
    private val binding = CitySelectorBinding.inflate(LayoutInflater.from(context), this)
    private var selectorMode: SearchCityType = SearchCityType.CatalogCity

    private var citySelectionAction: ((CityInfo, SearchCityType) -> Unit)? = null

    init {
        val typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.CitySelectorView, 0, 0)
        val typeIndex = typedArray.getInt(R.styleable.CitySelectorView_selectorMode, DEFAULT_VALUE)
        // The attribute value is used as an ordinal into SearchCityType, so 0 selects the first
        // declared constant. A value outside the enum's range makes elementAt throw while the view
        // is being inflated.
        selectorMode = SearchCityType.values().elementAt(typeIndex)
        typedArray.recycle()
    }

    fun setCityInfo(cityInfo: CitySelection) {
        when (selectorMode) {
            SearchCityType.CatalogCity -> setCatalogCity(cityInfo)
            SearchCityType.StoreCity -> setStoreCity(cityInfo)
        }
    }


    private fun setStoreCity(city: CitySelection) {
        with(binding) {
            catalogCitySelector.visibility = View.GONE
            storesCitySelector.visibility = View.VISIBLE

            // The express delivery address's short form is preferred; the city's short name is
            // used only when there is no express address.
            val cityShortAddress = city.expressAddress?.shortAddress ?: city.cityOrDefault.shortName
            storesCitySelector.cityName = cityShortAddress
            divider.visibility = View.GONE

            // Each call replaces the previous listener, and the lambda keeps the CitySelection
            // passed in this call. A tap therefore reports that city together with the fixed mode.
            storesCitySelector.setClickAction {
                citySelectionAction?.invoke(city.cityOrDefault, selectorMode)
            }

        }
    }

    private fun setCatalogCity(city: CitySelection) {
        with(binding) {
            catalogCitySelector.visibility = View.VISIBLE
            storesCitySelector.visibility = View.GONE

            val cityShortAddress = city.expressAddress?.shortAddress ?: city.cityOrDefault.shortName
            catalogCitySelector.cityName = cityShortAddress
            divider.visibility = View.VISIBLE

            catalogCitySelector.setClickAction {
                citySelectionAction?.invoke(city.cityOrDefault, selectorMode)
            }
        }
    }

    fun setCitySelectionAction(action: (CityInfo, SearchCityType) -> Unit) {
        citySelectionAction = action
    }

    companion object {
        private const val DEFAULT_VALUE = 0
    }
}
