/*
 * Shows a bottom sheet where the user edits product filters through a recycler of property and
 * range filters, a row of chips for current selections and a show button carrying a product count.
 * Each user action becomes a FilterEvent sent to ProductsFiltersViewModel. The state that comes
 * back goes through render, which refreshes the list, the button text and the chips. The sheet's
 * component is built in compute from a ParentComponent that CreateAndroidDepsImpl finds by
 * predicate.
 */
package app.product

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import app.base.viewmodel.StringResources
import app.di.CreateAndroidDepsImpl
import app.di10.ParentComponent
import app.di10.ProductsFiltersComponent
import app.dialog.BaseBottomSheetFragment
import selection.SelectedFilter
import app.filters.views.renderCloseButton
import app.ui.dialog.tooltipDialog
import app.ui.binding.viewBinding
import app.mapping.setClickAction
import app.ui.dialog.requestFocusAndShowKeyboardOnDialogShow
import ui.layout.util.dp
import app.ui.state.StateHelper
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipDrawable
import crashreport.cache.TypeKeyed
import ru.teldevex.roboswag.mvi_arch.marker.ViewState
import kotlinx.coroutines.launch
import ru.teldevex.petshop.core_ui.databinding.TopCancelBottomSheetBinding
import app.catalog.model.FilterPropertyValue
import app.catalog.model.ProductFilterProperty
import ru.teldevex.petshop.feature_products_filters.R
import ru.teldevex.petshop.feature_products_filters.databinding.BottomSheetProductsFiltersBinding
import app.catalog.filters.FilterDiffCallback
import app.catalog.filters.PropertyFilterAdapter
import app.catalog.filters.RangeFilterAdapter
import app.catalog.filters.RangeFilterItem
import app.catalog.filters.RangeType
import app.catalog.filters.ResetRangeAdapter
import ru.teldevex.petshop.feature_products_filters.views.ChipSelectedView
import ui.decoration.PredicateDividerDecoration

internal class ProductsFiltersBottomSheet :
    BaseBottomSheetFragment(R.layout.bottom_sheet_products_filters),
    TypeKeyed<ProductsFiltersComponent> {

    /**
     * The cast throws a ClassCastException if obtain hands back anything that is not a
     * ParentComponent.
     */
    override fun compute(): ProductsFiltersComponent {
        val parentComponent = CreateAndroidDepsImpl.obtain(
            dependency = { it is ParentComponent }
        ) as ParentComponent
        return ProductsFiltersComponent(StringResources(), parentComponent)
    }

    override fun inject() {
        // Fills this fragment's injected fields from the component that CreateAndroidDepsImpl
        // holds for it.
        CreateAndroidDepsImpl.componentOf(this).inject(this)
    }

    /**
     * The factory reads the sheet's component lazily, so inject() must run before the view model
     * is first accessed.
     */
    override val viewModel: ProductsFiltersViewModel by ViewModelLazy(
        viewModelClass = ProductsFiltersViewModel::class,
        storeProducer = { viewModelStore },
        factoryProducer = {
            ViewModelFactory(factory = {
                CreateAndroidDepsImpl.componentOf(this).viewModelFactory().create(navArgs())
            })
        }
    )

    private val filtersBinding by viewBinding(
        binder = BottomSheetProductsFiltersBinding::bind
    )

    internal val topBinding by viewBinding(
        binder = TopCancelBottomSheetBinding::bind
    )

    /**
     * Built when the fragment is constructed, before any view exists; its callbacks reach the view
     * model only when list items fire them, after onViewCreated attaches this adapter.
     */
    private val filtersAdapter = ResetRangeAdapter(diffCallback = FilterDiffCallback()).apply {
        addDelegate(
            adapter = PropertyFilterAdapter(
                onMoreValues = { propertyId: Int, propertyName: String ->
                    openSearchFiltersDialog(propertyId = propertyId, propertyName = propertyName)
                },
                onPropertySelected = { property: ProductFilterProperty,
                                           propertyValue: FilterPropertyValue ->
                    handlePropertyValueSelection(property = property, value = propertyValue)
                },
                onTooltip = { _, hint: String ->
                    tooltipDialog(text = hint)
                }
            )
        )

        addDelegate(
            adapter = RangeFilterAdapter(
                onRangeChanged = { filterItem: RangeFilterItem ->
                    handleRangeValueChanging(filterItem = filterItem)
                }
            )
        )
    }

    /**
     * Stays null until onViewCreated creates it over the constraint parent.
     */
    private var stateHelper: StateHelper? = null

    override fun onResume() {
        super.onResume()
        // Runs on every resume rather than once, so the keyboard request repeats whenever the
        // sheet comes back to the foreground.
        requestFocusAndShowKeyboardOnDialogShow(dialogFragment = this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        filtersBinding.run {
            stateHelper = StateHelper(targetView = constraintParent)

            recycler.run {
                adapter = filtersAdapter
                // Index -1 appends the divider after any decorations already on the recycler.
                addItemDecoration(
                    PredicateDividerDecoration(
                        context = context,
                        offset = 16.dp
                    ),
                    -1
                )

            }
            showButton.run {
                // Sends ApplyFilters and dismisses at once, without waiting for the view model to
                // produce a new state.
                setClickAction {
                    viewModel.send(
                        action = FilterEvent.ApplyFilters
                    )
                    dismiss()
                }
            }
            selectedChips.run {
                // Removing a value chip reuses the list's selection path with isSelected false, so
                // the view model receives the same PropertyValueChanged event that a deselection
                // in the list would send.
                setupPropertyRemoveAction { property: ProductFilterProperty,
                                            value: FilterPropertyValue ->
                    handlePropertyValueSelection(
                        property = property,
                        value = value.copy(isSelected = false)
                    )
                }

                setupRangeRemoveAction { rangeType: RangeType ->
                    viewModel.send(action = FilterEvent.RangeValueRemoved(rangeFilterType = rangeType))
                }
                // The chip row hides when its last chip is removed.
                setupEmptyValuesAction { isEmpty ->
                    isVisible = !isEmpty
                }
            }
            topBinding.run {
                renderCloseButton()
                cancelText.run {
                    // Cancel only dismisses and sends no event, so selections already sent to the
                    // view model are not applied.
                    setClickAction {
                        dismiss()
                    }
                }
                resetText.run {
                    // Reset sends its event but leaves the sheet open, so the cleared state
                    // arrives through render.
                    setClickAction {
                        viewModel.send(action = FilterEvent.ResetFilters)
                    }
                }
            }
        }
    }

    override fun render(viewState: ViewState) {
        // The cast throws if any ViewState other than ProductsFiltersState arrives.
        viewState as ProductsFiltersState
        filtersBinding.run {
            // A null list leaves the adapter's current items untouched.
            viewState.list?.let { filters ->
                filtersAdapter.submitList(filters)
            }

            showButton.loading = viewState.isLoading
            // While loading, the button text keeps its previous value and only the loading flag
            // changes.
            if (!viewState.isLoading) {
                when {
                    // Counts below 1 take the none string and counts above 0 take the plural
                    // string, so every Int sets the text.
                    viewState.productCount < 1 -> {
                        showButton.setText(requireContext().getString(R.string.products_filters_show_none))
                    }

                    viewState.productCount > 0 -> {
                        showButton.setText(
                            requireContext().offersQualityString(
                                count = viewState.productCount
                            )
                        )
                    }
                }
            }
            val filter: SelectedFilter? = viewState.selectedFilter
            // The row is visible only when a filter exists and holds a weight range, a price range
            // or at least one selected value; a null filter gives null, which == true turns into
            // false.
            selectedChips.isVisible = filter?.run {
                weightRange != null || priceRange != null ||
                        values.any { propertyValue ->
                            propertyValue.value.isSelected
                        }
            } == true
            lifecycleScope.launch {
                // Each render launches a new coroutine; with a null filter it ends at once and the
                // existing chips stay as they are.
                if (filter == null) return@launch
                selectedChips.run {
                    updateRangeChip(filter.priceRange, RangeType.PRICE)
                    updateRangeChip(filter.weightRange, RangeType.WEIGHT)
                    // Adds chips for newly selected values and removes chips of deselected ones
                    filter.values.forEach { (property, value) ->
                        val selectedValue = selectedValueChips.find { data ->
                            data.value.id == value.id && data.property.id == property.id
                        }
                        // Values equal to the stored one are skipped. If a shown value stays
                        // selected but differs in other fields, neither branch below runs and its
                        // chip keeps the old data.
                        if (selectedValue?.value != value) {
                            if (selectedValue == null && value.isSelected) {
                                // Excluded properties get a separate selected-chip style.
                                val style = if (property.isExcluded) R.style.Widget_MaterialComponents_Chip_Selected_Excluded else R.style.Widget_MaterialComponents_Chip_Selected
                                val chip = Chip(context, null)
                                chip.setChipDrawable(
                                    ChipDrawable.createFromAttributes(context, null, 0, style)
                                )
                                chip.setEnsureMinTouchTargetSize(false)
                                chip.setHeight(32.dp)
                                // The record is stored before the close listener is set, and the
                                // listener reads property and value from it, so a removal reports
                                // the value the chip was created with.
                                val selectedValueData = ChipSelectedView.SelectedValueData(chip, property, value)
                                selectedValueChips.add(selectedValueData)
                                chip.text = value.title
                                chip.setTextColor(chip.context.getColor(R.color.black))
                                chip.setTextAppearance(R.style.Widget_MaterialComponents_Chip_Filter_ChipTextBase)
                                chip.setOnCloseIconClickListener {
                                    // This is the handler installed by setupPropertyRemoveAction
                                    // in onViewCreated; ?.invoke does nothing when none is set.
                                    propertyRemoveAction?.invoke(
                                        selectedValueData.property,
                                        selectedValueData.value
                                    )
                                }
                                binding.chipGroup.addView(chip)
                            } else if (selectedValue != null && !value.isSelected) {
                                binding.chipGroup.removeView(selectedValue.chip)
                                selectedValueChips.remove(selectedValue)
                                notifyEmptyState()
                            }
                            // Runs after any add or remove, so the callback from
                            // setupEmptyValuesAction can hide or show the chip row.
                            notifyEmptyState()
                        }
                    }
                }
            }
        }
    }

    // Picks the plural form of the button text by the last digits of the count
    private fun Context.offersQualityString(count: Int): String {
        // Remainders of 11 to 20 modulo 100 always take the many form. For example 12 and 112 give
        // many, 21 gives one (21 % 10 = 1), 23 gives few, and 25 and 0 give many.
        val pluralRes = if (count % 100 in 11..20) {
            R.string.products_filters_show_many
        } else {
            when (count % 10) {
                1 -> R.string.products_filters_show_one
                in 2..4 -> R.string.products_filters_show_few
                else -> R.string.products_filters_show_many
            }
        }
        // The count goes into the chosen string as a formatted text argument.
        return getString(pluralRes, count.toString())
    }

    private fun openSearchFiltersDialog(propertyId: Int, propertyName: String) {
        // The dialog is not opened here; the view model receives the parent fragment manager
        // inside the event together with the property id and title.
        viewModel.send(
            action = FilterEvent.OpenSearchFiltersDialog(
                propertyId = propertyId,
                title = propertyName,
                fragmentManager = parentFragmentManager
            )
        )
    }

    private fun handlePropertyValueSelection(property: ProductFilterProperty, value: FilterPropertyValue) {
        // Only the property's id travels with the value; the rest of the property object is not
        // sent.
        viewModel.send(
            action = FilterEvent.PropertyValueChanged(propertyId = property.id, value = value)
        )
    }

    private fun handleRangeValueChanging(filterItem: RangeFilterItem) {
        viewModel.send(action = FilterEvent.RangeValueChanged(filterItem = filterItem))
    }

    companion object
}
