/*
 * Reacts to a chip's checked change by outlining the chip only while it is checked, then passes
 * the filter property and the value with its selected state to the view's optional filter action.
 */
package app.filters.listeners

import android.widget.CompoundButton
import app.catalog.model.FilterPropertyValue
import app.catalog.model.ProductFilterProperty
import ui.layout.util.dpToPxFloat
import com.google.android.material.chip.Chip
import ru.teldevex.petshop.feature_products_filters.views.ChipsChoiceView

class ChipCheckListener(
    val chipsView: ChipsChoiceView,
    val filterItem: ProductFilterProperty,
    val chipItem: FilterPropertyValue,
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
        (button as Chip).chipStrokeWidth = if (isChecked) 1f.dpToPxFloat else 0f
        chipsView.propertyFilterAction?.invoke(filterItem, chipItem.withSelected(isChecked))
    }
}
