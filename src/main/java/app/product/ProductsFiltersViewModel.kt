/*
 * Holds the editable state of a product filter screen: property value selections in filterGroups,
 * and price and weight ranges in selectedValues, both seeded from the navigation args. User events
 * arrive through onAction, and value selections from the search sheet arrive through the
 * subscribed event source. Each change rewrites these two holders and then calls
 * updateFiltersList. That call publishes the displayed list and selection snapshot, then starts a
 * cancellable request for the matching product count. ApplyFilters broadcasts the current filters
 * with a count of active selections, and selecting a value that names an excluded option deselects
 * that option and posts its message.
 */
package app.product

import actionhandler.EventSink
import actionhandler.EventSource
import actionhandler.SearchFiltersQualifier
import actionhandler.MainSuccessQualifier
import actionhandler.FiltersUpdatingQualifier
import app.catalog.filters.FilterItem
import app.catalog.filters.RangeFilterItem
import app.catalog.filters.RangeType
import app.catalog.model.FilterPropertyValue
import app.catalog.model.ProductFilter
import app.catalog.model.ProductFilterProperty
import app.dialog.BaseScreenViewModel
import app.error.ErrorHandler
import app.filters.FilterState
import app.filters.PropertyState
import app.products.filters.GetProductsWithFiltersUseCase
import app.supply.SearchFiltersDialogManager
import search.SearchFiltersNavArgs
import search.SearchFiltersSheet
import selection.FilterSelection
import selection.SelectedFilter
import app.ui.util.putParcelableArgument
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import calendar.findItemById
import util.replace as replaceItem
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

internal class ProductsFiltersViewModel @AssistedInject constructor(
        @Assisted private val args: ProductsFiltersNavArgs,
        exceptionHandler: ErrorHandler,
        private val searchFiltersDialogManager: SearchFiltersDialogManager,
        @SearchFiltersQualifier private val searchFiltersAction: EventSource<PropertyState>,
        @FiltersUpdatingQualifier private val filtersUpdatingAction: EventSink<FilterState>,
        @MainSuccessQualifier private val mainSuccessActionConsumer: EventSink<String>,
        private val productsCountUseCase: GetProductsWithFiltersUseCase
) : BaseScreenViewModel<ProductsFiltersNavArgs, FilterEvent, ProductsFiltersState>(
        initialState = ProductsFiltersState(),
        exceptionHandler = exceptionHandler
) {

    /**
     * Starts from the navigation args and is reassigned to rebuilt lists on every change; it feeds
     * the displayed list, the count request and the applied filter.
     */
    private var filterGroups: List<ProductFilterProperty> = args.filters.properties

    /**
     * Both keys are inserted here and the shown code never removes them, so getValue and the !! in
     * ResetFilters find them; only the stored values are swapped.
     */
    private val selectedValues = linkedMapOf(
            RangeType.PRICE to args.filters.priceRange,
            RangeType.WEIGHT to args.filters.weightRange
    )

    /**
     * Latest product count request, kept so the next refresh can cancel it.
     */
    private var countJob: Job? = null

    init {
        searchFiltersAction.subscribe()
                .onEach {
                    if (it is PropertyState.SelectPropertyValues) {
                        // Values are applied with updateList false so the list is rebuilt once
                        // after the loop; three incoming values cause one rebuild, not three.
                        it.values.onEach { value -> updateFilterItem(it.propertyId, value, false) }
                        updateFiltersList()
                    }
                    showLoading()
                }
                .launchIn(viewModelScope)

        updateFiltersList(shouldShowLoading = true)
    }

    override fun onAction(action: FilterEvent) {
        super.onAction(action)

        when (action) {

            is FilterEvent.PropertyValueChanged -> {
                updateFilterItem(action.propertyId, action.value)
            }

            is FilterEvent.RangeValueChanged -> {
                // The new range value replaces the stored one for its type, and the list refreshes
                // without a loading state.
                selectedValues[action.filterItem.type] = action.filterItem.value
                updateFiltersList(shouldShowLoading = false)
            }

            is FilterEvent.RangeValueRemoved -> {
                val actionType = action.rangeFilterType
                // The range itself stays; only its selection is cleared. A missing or null entry
                // is left untouched.
                selectedValues[actionType]?.let {
                    selectedValues[actionType] = it.withSelectedValues(null)
                }
                updateFiltersList(shouldShowLoading = false)
            }

            is FilterEvent.OpenSearchFiltersDialog -> {
                // If the property is not found or has null values, no sheet is shown, but
                // hideLoading still runs.
                val property = filterGroups.findItemById(action.propertyId)

                property?.values?.let {
                    val props = SearchFiltersNavArgs(action.propertyId, action.title, it)
                    val dialog = SearchFiltersSheet()
                    dialog.putParcelableArgument("INIT_ARGS", props)
                    dialog.show(action.fragmentManager, null)
                }

                hideLoading()
            }

            is FilterEvent.ApplyFilters -> {
                // Counts the selected property values plus the ranges that have a selection; two
                // ticked values and a price selection give 3.
                val initialSelectedCount = buildFiltersState().isPropertiesList.filter { it.value.isSelected }.size +
                        selectedValues.values.filter { it.selectedValues != null }.size

                filtersUpdatingAction.broadcast(FilterState.UpdateFilters(
                        ProductFilter(
                                getPriceFilter(),
                                getWeightFilter(),
                                filterGroups,
                        ),
                        selectedCount = initialSelectedCount,
                        typeScreen = args.typeScreen
                ))
            }

            is FilterEvent.ResetFilters -> {
                selectedValues.keys.onEach {
                    // Each range keeps its bounds but loses its selection.
                    selectedValues[it] = selectedValues[it]!!.withSelectedValues(null)
                }

                // Iterates the list captured at the start while updateFilterItem reassigns
                // filterGroups; this still works because each update looks properties up by id.
                // Values are passed deselected, so the exclusion branch is skipped, and the list
                // is rebuilt once at the end.
                filterGroups.onEach { property ->
                    property.values.onEach { value ->
                        updateFilterItem(property.id, value.withSelected(false), false)
                    }
                }

                updateFiltersList()
            }
        }
    }

    /**
     * Flattens every group into one FilterSelection per value, whether selected or not, and takes
     * range selections through the getters.
     */
    private fun buildFiltersState(): SelectedFilter {
        val list = filterGroups.flatMap { group ->
            group.values.map { value ->
                FilterSelection(group, value)
            }
        }

        return SelectedFilter(
                isPropertiesList = list,
                priceValues = getPriceFilter().selectedValues,
                weightValues = getWeightFilter().selectedValues)
    }

    /**
     * Falls back to the range from the args when the stored value is null.
     */
    private fun getPriceFilter() = selectedValues[RangeType.PRICE] ?: args.filters.priceRange

    private fun getWeightFilter() = selectedValues[RangeType.WEIGHT] ?: args.filters.weightRange

    /**
     * Writes one value into its property. Selecting a value first enforces its exclusion rule, and
     * the list is refreshed only when updateList is true.
     */
    private fun updateFilterItem(propertyId: Int, value: FilterPropertyValue, updateList: Boolean = true) {
        if (value.isSelected == true) {
            // The excluded option is cleared only when it is currently selected and does not carry
            // this same exclusion; when it is cleared, the exclusion message is posted.
            value.excluding?.let { excluding ->

                val property = filterGroups.find { it.id == excluding.id }
                val xOptionValue = property?.values?.find {
                    it.id == excluding.valueId && it.isSelected && it.excluding != excluding
                }

                if (property != null && xOptionValue != null) {
                    val values = property.values.replaceItem(
                            xOptionValue,
                            xOptionValue.withSelected(false)
                    )

                    filterGroups = filterGroups.replaceItem(
                            property,
                            property.withValues(values)
                    )

                    mainSuccessActionConsumer.post(excluding.message)
                }
            }
        }

        // The property must exist in filterGroups, or requireNotNull throws
        // IllegalArgumentException.
        val property = requireNotNull(filterGroups.findItemById(propertyId))

        // replace the matching element in the filter property
        val values = property.values.map {
            if (it.id == value.id)
                value
            else
                it
        }

        // filterGroups is never mutated in place; it gets a new list with the rebuilt property.
        filterGroups = filterGroups.replaceItem(property, property.withValues(values))

        if (updateList) {
            updateFiltersList()
        }
    }

    /**
     * Display order is price range, then groups with at least one value, then weight range. Groups
     * with no values are hidden but still sent in the filter.
     */
    private fun updateFiltersList(shouldShowLoading: Boolean = false) {
        val items = filterGroups
                .filter { it.values.isNotEmpty() }
                .map { FilterItem.Property(it) }
                .let { source ->
                    buildList<FilterItem> {
                        add(FilterItem.RangeValues(
                                RangeFilterItem(RangeType.PRICE, selectedValues.getValue(RangeType.PRICE))
                        ))

                        if (source.isNotEmpty()) {
                            addAll(source)
                        }

                        add(FilterItem.RangeValues(
                                RangeFilterItem(RangeType.WEIGHT, selectedValues.getValue(RangeType.WEIGHT))
                        ))
                    }
                }

        // isLoading follows shouldShowLoading here, and the count request below always
        // ends by setting it to false.
        setState {
            copy(
                    isLoading = shouldShowLoading,
                    list = items,
                    selectedFilter = buildFiltersState(),
            )
        }

        // update current products count
        countJob?.cancel()
        // Failures in the count request are passed to exceptionHandler.showError instead of
        // escaping the scope.
        countJob = viewModelScope.launch(
                CoroutineExceptionHandler { _, e -> exceptionHandler.showError(e) }) {
            // Each refresh starts its own request with the filters read when the coroutine runs;
            // an earlier request still running is cancelled, so the latest refresh sets the count.
            val productCount = productsCountUseCase.invoke(
                    categoryId = args.categoryId,
                    groupCategoryId = args.cityId,
                    brandId = null,
                    sortingCode = args.ordering?.toString(),
                    productFilter = ProductFilter(
                            getPriceFilter(),
                            getWeightFilter(),
                            filterGroups
                    ),
                    productName = args.query,
            )

            // Clears loading together with the new count, whichever value shouldShowLoading set.
            setState {
                copy(
                        isLoading = false,
                        productCount = productCount
                )
            }
        }
    }

    /**
     * Assisted factory: callers pass the navigation args, and Dagger supplies the other
     * constructor dependencies.
     */
    @AssistedFactory
    interface ViewModelFactory {
        fun create(args: ProductsFiltersNavArgs): ProductsFiltersViewModel
    }
}
