/*
 * Parcelable arguments for a suggested-products block. The previous screen title, index and brand
 * name are required. Brand id, filter and block type default to null.
 */
package app.products.args

import android.os.Parcelable
import app.analytics.keys.ScreenName
import kotlinx.parcelize.Parcelize
import ru.teldevex.petshop.network.models.type.SuggestProductsBlockType

@Parcelize
class SuggestProductsBlockArgs(
    val previousScreenTitle: String,
    val index: Int,
    val brandName: String,
    val brandId: Int? = null,
    val filter: ScreenName? = null,
    val blockType: SuggestProductsBlockType? = null,
) : Parcelable
