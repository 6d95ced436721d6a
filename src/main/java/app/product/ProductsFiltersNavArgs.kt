/*
 * Parcelable holder for a product filter, a total count, categories, a screen type string and
 * optional category, ordering and query values, all read-only.
 */
package app.product

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import app.catalog.model.CategoryInfo
import app.catalog.model.ProductFilter

@Parcelize
data class ProductsFiltersNavArgs(
    val filters: ProductFilter,
    val totalCount: Int,
    val categories: List<CategoryInfo>,
    val typeScreen: String,
    val categoryId: Int?,
    val cityId: Int,
    val ordering: Int?,
    val query: String?,
    val queryUuid: String?,
) : Parcelable
