package app.products.args

import android.os.Parcelable
import app.productdetails.ScreenSource
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.IgnoredOnParcel
import ru.teldevex.petshop.network.models.type.SuggestProductsBlockType

/**
 * Arguments of the product card (ProductFragment, opened by productflow.ProductScreen): the previous screen's title
 * (shown while loading and sent with cart analytics), the product and its name; optionally the position it was
 * opened from, the screen source (push, ...) and the suggest block it was picked in.
 * Callers name it also Hg.ProductArgs, productcard.ProductCardArgs, navargs.ProductCardArgs.
 */
@Parcelize
class ProductArgs(
    val categoryName: String,
    val productId: Int,
    val productName: String,
    val position: Int? = null,
    val source: ScreenSource? = null,
    val suggestBlockType: SuggestProductsBlockType? = null,
) : Parcelable {

    /** The screen the card was opened from, for the "card.open" event. */
    @IgnoredOnParcel
    val sourceScreen: ScreenSource? get() = source
}
