/*
 * Range filter kinds, each carrying the string resource used as its title.
 */
package app.catalog.filters

import androidx.annotation.StringRes
import ru.teldevex.petshop.feature_products_filters.R

/**
 * Type of Range filter
 */
enum class RangeType(
    @StringRes
    val titleRes: Int
) {
    PRICE(R.string.filter_range_value_type_price),
    WEIGHT(R.string.filter_range_value_type_weight)
}
