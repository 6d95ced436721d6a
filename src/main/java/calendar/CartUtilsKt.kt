/*
 * Standalone helpers for filters, paths and calendar labels. They find a filter property by id and
 * build a path string from parallel arrays. They also trim a product filter to its selected
 * values, map a filter to a products request body, and join calendar item texts into a readable
 * list. None of these functions calls another or shares state.
 */
package calendar

import app.catalog.model.ProductFilter
import app.catalog.model.ProductFilterProperty
import ru.teldevex.petshop.network.models.request.ProductPropertyListBody
import ru.teldevex.petshop.network.models.request.ProductPropertyValueBody
import ru.teldevex.petshop.network.models.request.ProductsRequestBody

fun List<ProductFilterProperty>.findItemById(id: Int): ProductFilterProperty? =
    this.find { productFilterProperty -> productFilterProperty.id == id }

/**
 * Reads the first pathSize entries of all three arrays together, so each array needs at least that
 * many. Example: scopes [1, 3], ints [2, 0] and names [null, "a"] give "$[2].a". Scope values
 * outside 1 to 5 add nothing.
 */
fun buildPathString(
    pathSize: Int,
    pathIndexArray: IntArray,
    refIndexArray: Array<String?>,
    intArray: IntArray
): String {
    return StringBuilder("$").also { path ->
        for (i in 0 until pathSize) {
            // scopes 1 and 2 append the index, scopes 3 to 5 the name
            when (pathIndexArray[i]) {
                1,
                2 -> {
                    path
                        .append('[')
                        .append(intArray[i])
                        .append(']')
                }
                3,
                4,
                5 -> {
                    path.append('.')
                    // A null name still leaves the dot in the path.
                    refIndexArray[i]?.also { path.append(it) }
                }
            }
        }
    }.toString()
}

/**
 * Keeps only the selected values of each property and drops any property left empty. The result is
 * null only when the filter has no properties at all, so a filter with nothing selected yields an
 * empty property list.
 */
fun ProductFilter.filterSelected(): ProductFilter? {
    val selectedProperties = this.properties.map { productFilterProperty ->
        productFilterProperty.withValues(ArrayList(productFilterProperty.values.filter { it.isSelected }))
    }.filter {
        it.values.isNotEmpty()
    }
    return withProperties(ArrayList(selectedProperties)).takeIf { this.properties.isNotEmpty() }
}

fun ProductFilter.toRequestBody(): ProductsRequestBody {
    val mascaraPriceMin = priceRange.selectedValues?.min
    val mascaraPriceMax = priceRange.selectedValues?.max
    val mascaraWeightMin = weightRange.selectedValues?.min
    val mascaraWeightMax = weightRange.selectedValues?.max
    // A null selected range gives null min and max. Every value id of each property is sent, with
    // no selection filter applied here.
    return ProductsRequestBody(
        mascaraPriceMin,
        mascaraPriceMax,
        mascaraWeightMin,
        mascaraWeightMax,
        properties.map { productFilterProperty ->
            ProductPropertyListBody(
                productFilterProperty.id,
                productFilterProperty.values.map { productFilterPropertyValue ->
                    ProductPropertyValueBody(productFilterPropertyValue.id)
                }
            )
        }
    )
}

/**
 * Example: A, B, C give "A, B и C", two items give "A и B", one gives its own text, and an empty
 * list gives "".
 */
fun List<CalendarItem>.joinItemValues(): String {
    val stringBuilder = StringBuilder()
    forEachIndexed { index, duration ->
        stringBuilder.append(duration.value)
        when (index) {
            // This branch comes first, so a single item, where index 0 equals size - 1, gets no
            // separator.
            size - 1 -> return@forEachIndexed
            size - 2 -> stringBuilder.append(" и ")
            else -> stringBuilder.append(", ")
        }
    }
    return stringBuilder.toString()
}
