package app.products.args

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Null price bounds or a null id list mean that criterion is not set.
 */
@Parcelize
class ProductsListArgs(
    val previousScreenTitle: String,
    val category: String,
    val minPrice: Int?,
    val maxPrice: Int?,
    val productIds: List<Int>?,
) : Parcelable
