/*
 * Shows a removable chip for each selected price or weight range inside the inflated chip group,
 * and reports whether any selection remains. updateRangeChip keeps at most one chip per RangeType
 * in selectedRanges: it creates the chip on the first value, changes its text when the value
 * changes, and removes it when the value becomes null. After each real change it calls
 * notifyEmptyState. That method passes true to the empty-values callback only when both
 * selectedRanges and selectedValueChips are empty. Callbacks are set through the setup methods,
 * and while they are null the events they would receive are dropped.
 */
package ru.teldevex.petshop.feature_products_filters.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.catalog.filters.RangeType
import app.catalog.model.FilterPropertyValue
import app.catalog.model.ProductFilterProperty
import app.catalog.model.SelectedValues
import app.ui.chips.ChipGroupHolder
import ui.layout.util.DimensionUtils
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipDrawable
import com.google.android.material.chip.ChipGroup
import ru.teldevex.petshop.feature_products_filters.R

class ChipSelectedView : ConstraintLayout {

    val binding: ChipGroupHolder
    val selectedValueChips = ArrayList<SelectedValueData>()
    private val selectedRanges = mutableMapOf<RangeType, SelectedRangeData>()
    var propertyRemoveAction: ((property: ProductFilterProperty, value: FilterPropertyValue) -> Unit)? = null
    private var rangeRemoveAction: ((range: RangeType) -> Unit)? = null
    private var emptyValuesAction: ((isEmpty: Boolean) -> Unit)? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0, 0) {
        LayoutInflater.from(context).inflate(R.layout.chip_group_selected_view, this)
        // The inflated layout must contain selected_values_container. Otherwise construction fails
        // with a NullPointerException that names the resource.
        val chipGroup = ViewBindings.findChildViewById<ChipGroup>(this, R.id.selected_values_container)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(resources.getResourceName(R.id.selected_values_container))
            )
        binding = ChipGroupHolder(chipGroup)
        setPadding(
            DimensionUtils.dpToPx(16),
            paddingTop,
            DimensionUtils.dpToPx(16),
            paddingBottom
        )
    }

    fun notifyEmptyState() {
        // Not called when updateRangeChip returns early, so an unchanged value does not report the
        // empty state again.
        emptyValuesAction?.invoke(selectedRanges.isEmpty() && selectedValueChips.isEmpty())
    }

    fun updateRangeChip(newValue: SelectedValues?, range: RangeType) {
        val selectedValue = selectedRanges[range]
        // An equal value leaves the chips alone and skips the callback. A null value for a range
        // that has no chip also returns here, because null equals null.
        if (selectedValue?.values == newValue) {
            return
        }
        with(binding) {
            if (newValue == null) {
                selectedRanges[range]?.chip?.let { chipGroup.removeView(it) }
                selectedRanges.remove(range)
            } else {
                // An existing chip is reused and only gets new text. A new chip is added to the
                // group once, when it is first created.
                val filterChip = selectedRanges[range]?.chip ?: Chip(context, null).apply {
                    setChipDrawable(
                        ChipDrawable.createFromAttributes(
                            this@ChipSelectedView.context,
                            null,
                            0,
                            R.style.Widget_MaterialComponents_Chip_Action
                        )
                    )
                    // The minimum touch target is turned off so the chip keeps the 32 dp height
                    // set on the next line.
                    setEnsureMinTouchTargetSize(false)
                    height = DimensionUtils.dpToPx(BASE_CHIP_HEIGHT)
                    setTextColor(context.getColor(R.color.black))
                    setTextAppearance(R.style.Widget_MaterialComponents_Chip_Filter_ChipTextBase)
                    // The listener captures this chip's range. It only reports the removal, and
                    // the chip goes away when updateRangeChip is later called with null for that
                    // range.
                    setOnCloseIconClickListener { rangeRemoveAction?.invoke(range) }
                    chipGroup.addView(this)
                }
                // The entry is replaced so the next call compares against the new values.
                selectedRanges[range] = SelectedRangeData(filterChip, newValue)
                (when (range) {
                    // The when is used as an expression, so it must cover every RangeType value,
                    // and a new range type needs its own string here.
                    RangeType.PRICE -> R.string.chip_selected_filter_price_range
                    RangeType.WEIGHT -> R.string.chip_selected_filter_weight_range
                }).let { chipText ->
                    selectedRanges[range]?.chip?.text = context.getString(
                        chipText,
                        newValue.min, newValue.max
                    )
                }
            }
        }
        notifyEmptyState()
    }

    fun setupEmptyValuesAction(action: (isEmpty: Boolean) -> Unit) {
        emptyValuesAction = action
    }

    fun setupPropertyRemoveAction(action: (property: ProductFilterProperty, value: FilterPropertyValue) -> Unit) {
        propertyRemoveAction = action
    }

    fun setupRangeRemoveAction(action: (range: RangeType) -> Unit) {
        rangeRemoveAction = action
    }

    data class SelectedValueData(
        val chip: Chip,
        val property: ProductFilterProperty,
        val value: FilterPropertyValue
    )
    /**
     * Holds the values alongside the chip so a repeated update can be detected and skipped.
     */
    private data class SelectedRangeData(val chip: Chip, val values: SelectedValues)

    companion object {
        private const val BASE_CHIP_HEIGHT = 32
    }
}
