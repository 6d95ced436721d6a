package app.products.args

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A null category, ordering or brand id list means that criterion is not set.
 */
@Parcelize
class ProductsListArgs(
    val previousScreenTitle: String,
    val title: String,
    val categoryId: Int?,
    val defaultOrderingId: Int?,
    val brandIds: List<Int>?,
) : Parcelable
