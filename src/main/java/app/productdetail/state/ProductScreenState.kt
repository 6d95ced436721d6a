/*
 * Models the product screen as one of loading, error or content, each keeping the previous screen
 * title and brand name for the header. Content adds the variants and two optional suggestion
 * states, and Error adds the failure.
 */
package app.productdetail.state

import app.suggest.SuggestGridState
import app.suggest.SuggestSliderState
import app.product5.ProductVariants
import ru.teldevex.roboswag.mvi_arch.marker.ViewState

public sealed class ProductScreenState(
    public open val previousScreenTitle: String,
    public open val brandName: String,
) : ViewState {

    public data class Content(
        override val previousScreenTitle: String,
        override val brandName: String,
        public val product: ProductVariants,
        public val suggestSliderState: SuggestSliderState?,
        public val suggestGridState: SuggestGridState?,
    ) : ProductScreenState(previousScreenTitle, brandName)

    /**
     * Error and Loading are plain classes, so only Content gets a generated copy and value
     * equality.
     */
    public class Error(
        override val previousScreenTitle: String,
        override val brandName: String,
        public val error: Throwable,
    ) : ProductScreenState(previousScreenTitle, brandName)

    public class Loading(
        override val previousScreenTitle: String,
        override val brandName: String,
    ) : ProductScreenState(previousScreenTitle, brandName)
}
