/*
 * Copies a range slider's two thumb values into the minimum and maximum text inputs whenever the
 * slider reports a change.
 */
package app.filters.listeners

import app.binding.MdRangeInputSliderLayoutBinding
import app.format.toInputText
import app.slider.BaseRangeSlider
import app.slider.SliderListener
import ru.teldevex.petshop.core_ui.input_views.range.StartHintInputView
import ru.teldevex.petshop.feature_products_filters.views.FilterRangeSlider

class RangeTextUpdater(
    val views: MdRangeInputSliderLayoutBinding,
) : SliderListener<BaseRangeSlider> {

    override fun onChanged(source: BaseRangeSlider) {
        val minInput = views.minInput as StartHintInputView
        val rangeSlider: BaseRangeSlider = views.slider as FilterRangeSlider
        // Values come from the bound slider, not from source, and toInt truncates them, so 12.9
        // shows as 12; a slider with fewer than two values makes the indexing throw.
        minInput.setInputText(rangeSlider.values[0].toInt().toInputText())
        val maxText = rangeSlider.values[1].toInt().toInputText()
        (views.maxInput as StartHintInputView).setInputText(maxText)
    }
}
