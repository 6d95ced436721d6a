package app.products.args

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A null category, ordering, brand id list, promotion or product id (list) means that criterion is not set. A banner's
 * list (the catalog home's slider) names its promotion and its products by id.
 */
@Parcelize
class ProductsListArgs(
    val previousScreenTitle: String = "",
    val title: String,
    val categoryId: Int? = null,
    val defaultOrderingId: Int? = null,
    val brandIds: List<Int>? = null,
    val promotion: String? = null,
    val productId: Int? = null,
    val productIdList: List<Int>? = null,
) : Parcelable
