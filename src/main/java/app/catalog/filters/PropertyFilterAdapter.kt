/*
 * Binds a filter property to a row of choice chips, wires the more-values, value-selected and
 * tooltip callbacks, and shows an optional suggestion hint above the chips. A full bind sets
 * everything up. A bind with payloads only refreshes the chips from the new property sent by
 * FilterDiffCallback. The chip top margin follows the hint: 6 dp while the hint shows, and 18 dp
 * when it is gone or closed through ActionThunk.
 */
package app.catalog.filters

import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.product.OpenSearchFiltersReference
import app.product.PropertyValueSelectedReference
import app.catalog.model.ProductFilterProperty
import app.catalog.model.FilterPropertyValue as ProductFilterValue
import delegates.AdapterDelegate
import ru.teldevex.petshop.feature_products_filters.R
import app.ui.view.setTopMarginDp
import filterbinding.PropertyFilterBinding

class PropertyFilterAdapter(
    onMoreValues: OpenSearchFiltersReference,
    onPropertySelected: PropertyValueSelectedReference,
    onTooltip: (View, String) -> Unit,
) : AdapterDelegate<PropertyFilterAdapter.PropertyViewHolder, FilterItem.Property>() {

    /**
     * The constructor references are exposed as plain function types, and FilterActionHandler
     * reads onTooltip back through this adapter.
     */
    val onMoreValues: (Int, String) -> Unit = onMoreValues
    val onPropertySelected: (ProductFilterProperty, ProductFilterValue) -> Unit = onPropertySelected
    val onTooltip: (View, String) -> Unit = onTooltip

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        items: MutableList<Any>,
        position: Int,
        index: Int,
        payloads: MutableList<Any>
    ) {
        // Without payloads the row is fully bound; otherwise the latest payload is assumed to be
        // the new property from the diff callback.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder as PropertyViewHolder, items[index] as FilterItem.Property, payloads)
        } else if (holder is PropertyViewHolder) {
            // The callbacks and hint set in the full bind stay as they were; only chip visibility
            // and choices are refreshed.
            holder.bindProperty(payloads.last() as ProductFilterProperty)
        }
    }

    override fun onCreateViewHolder(parent: RecyclerView): PropertyViewHolder {
        val binding = PropertyFilterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PropertyViewHolder(binding)
    }

    override fun isForViewType(item: Any): Boolean = item is FilterItem.Property

    override fun onBindViewHolder(
        holder: PropertyViewHolder,
        item: FilterItem.Property,
        payloads: List<Any>
    ) {
        val property = item.property
        with(holder.binding) {
            holder.bindProperty(property)
            chipFilters.setupMorePropertyValuesAction(onMoreValues)
            chipFilters.setupPropertyFilterSelectedAction(onPropertySelected)
            val hint = property.hint

            if (hint != null) {
                // The tooltip action is set only when the hint has a description, which
                // FilterActionHandler then passes to onTooltip.
                hint.description?.let { description ->
                    chipFilters.setupTooltipAction(FilterActionHandler(this@PropertyFilterAdapter, description))
                }
            }
            val hintVisibility = suggestionHintGroup
            // Hidden first so that a recycled row without a suggestion does not keep an earlier
            // row's hint.
            hintVisibility.visibility = View.GONE
            if (hint != null) {
                hint.suggestion?.let { text ->
                        hintVisibility.visibility = if (text.isEmpty()) {
                            View.GONE
                        } else {
                            View.VISIBLE
                        }
                    hintView.run {
                        binding.hintText.text = text
                        binding.hintText.setTextAppearance(R.style.PPSHorizontal_TextView_Label)
                        // Closing the hint hides the group and restores the 18 dp chip margin of
                        // this binding.
                        setupCloseAction(ActionThunk(this@with))
                        binding.hintText.setLineSpacing(3.1f, 1.0f)
                        setHintCardBottomMargin(14)
                    }
                }
            }
            // Read after the hint step. For example, a non-empty suggestion makes the group
            // visible and gives 6 dp, while no hint gives 18 dp.
            val offset = when (hintVisibility.isVisible) {
                true -> 6
                false -> 18
            }
            chipFilters.setTopMarginDp(offset)
        }
    }

    inner class PropertyViewHolder(
        val binding: PropertyFilterBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Hides the chip group when the property has no values and then skips chip setup. Both
         * full and payload binds use it.
         */
        fun bindProperty(property: ProductFilterProperty) {
            val hasValues = property.values.isNotEmpty()
            binding.chipFilters.isVisible = hasValues
            if (hasValues) {
                binding.chipFilters.setupChoiceFilters(property)
            }
        }
    }
}
