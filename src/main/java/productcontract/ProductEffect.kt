package productcontract

import ru.teldevex.roboswag.mvi_arch.marker.Effect

/**
 * One-shot effects of the product screen (ProductViewModel sends them, the screen's side-effect
 * handler carries them out).
 */
sealed class ProductEffect : Effect {
    data object NavigateUp : ProductEffect()
    class NavigateToIndex(val index: Int) : ProductEffect()
    class CopyToClipboard(val text: String) : ProductEffect()
    class ShareText(val text: String) : ProductEffect()
    class ShowExpressCartConflict(val productId: Int) : ProductEffect()
    class ShowExpressUnavailable(val productId: Int) : ProductEffect()
}
