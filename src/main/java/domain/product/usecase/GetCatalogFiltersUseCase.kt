/*
 * Fetches the catalog filters for a city, an optional category and optional search text, and
 * converts the response into a ProductFilter wrapped in ProductFilters. Price and weight each
 * become a RangeFilterValue built from their bounds and their de-duplicated points. Properties are
 * mapped value by value, carrying optional exclusions and hints. Both ranges must have a max no
 * lower than their min before the result is built, so an inverted range in the response fails with
 * IllegalStateException instead of being returned.
 */
package domain.product.usecase

import app.catalog.data.CatalogRepository
import app.catalog.model.FilterExcluding
import app.catalog.model.FilterPropertyValue
import app.catalog.model.ProductFilter
import app.catalog.model.ProductFilterProperty
import app.catalog.model.ProductFilters
import app.catalog.model.ProductPropertyHint
import app.catalog.model.RangeFilterValue
import filters.toRangeValues
import ru.teldevex.petshop.network.models.request.ProductsRequestBody

class GetCatalogFiltersUseCase(
    private val catalogRepository: CatalogRepository
) {

    suspend operator fun invoke(
        categoryId: Int?,
        cityId: Int,
        searchText: String?
    ): ProductFilters {
        val currentFilter: ProductFilter? = null
        // A null search text is sent as an empty string, and the request body carries no price,
        // weight or property constraints.
        val response = catalogRepository.catalogApi.getFilters(
            cityId,
            categoryId,
            searchText.orEmpty(),
            EMPTY_REQUEST_BODY
        )

        val filtersResponse = response.filters

        // Price range
        val minPrice = filtersResponse.minPrice
        val maxPrice = filtersResponse.maxPrice
        // Converting to a set drops repeated points before they are turned into range values
        // against the min and max bounds.
        val priceList = filtersResponse.pricePoints.toSet().toRangeValues(minPrice, maxPrice)
        val priceRange = RangeFilterValue(
            maxValue = maxPrice,
            minValue = minPrice,
            points = priceList,
            selectedValues = currentFilter?.priceRange?.selectedValues
        )

        val minWeight = filtersResponse.minWeight
        val maxWeight = filtersResponse.maxWeight
        val weightList = filtersResponse.weightPoints.toSet().toRangeValues(minWeight, maxWeight)
        val weightRange = RangeFilterValue(
            maxValue = maxWeight,
            minValue = minWeight,
            points = weightList,
            selectedValues = currentFilter?.weightRange?.selectedValues
        )

        // Properties
        val properties = filtersResponse.properties.map { propertyResponse ->
            val currentProperty = currentFilter?.properties?.firstOrNull { it.id == propertyResponse.id }
            if (currentProperty != null) return@map currentProperty

            val values = propertyResponse.values.map { valueResponse ->
                val excluding = valueResponse.excluding?.run {
                    FilterExcluding(
                        id = id,
                        valueId = valueId,
                        message = message
                    )
                }

                FilterPropertyValue(
                    id = valueResponse.id,
                    title = valueResponse.title,
                    isSelected = false,
                    excluding = excluding
                )
            }

            // The hint is optional in the same way and stays null when absent.
            val hint = propertyResponse.hint?.run {
                ProductPropertyHint(
                    suggestion = suggestion,
                    description = description
                )
            }

            ProductFilterProperty(
                id = propertyResponse.id,
                title = propertyResponse.title,
                hint = hint,
                isExcluded = propertyResponse.isExcluded,
                values = values
            )
        }

        // Result
        check(priceRange.maxValue >= priceRange.minValue) {
            "Max value is less than min in filters priceRange: $priceRange"
        }
        // Throws IllegalStateException when max is below min; for example, minWeight 5 with
        // maxWeight 2 fails, while equal bounds pass.
        check(weightRange.maxValue >= weightRange.minValue) {
            "Max value is less than min in filters weightRange: $weightRange"
        }

        val filter = ProductFilter(
            priceRange = priceRange,
            weightRange = weightRange,
            properties = properties
        )

        return ProductFilters(filters = filter)
    }

    companion object {

        /**
         * Shared by every call; all fields are null, so the filter request adds no constraints of
         * its own.
         */
        private val EMPTY_REQUEST_BODY = ProductsRequestBody(
            minWeight = null,
            maxWeight = null,
            maxPrice = null,
            minPrice = null,
            properties = null
        )
    }
}
