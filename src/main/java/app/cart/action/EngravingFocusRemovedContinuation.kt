/*
 * First applies EngravingBlurUpdater to the cart state. If the field is no longer focused, it then
 * loads engraving data for the product's article, passes the result and the suggest grid state to
 * updateEngraving, and applies EngravingLoadedUpdater. Each step reads currentState again, so it
 * builds on the previous write.
 */
package app.cart.action

import app.cart10.findSuggestGridState
import app.cart6.CartListItem
import app.cart6.Engraving
import app.cart6.EngravingLine

class EngravingFocusRemovedContinuation(
    private val viewModel: CartViewModel,
    private val startIndex: Int,
    private val position: Int,
    private val focused: Boolean,
    private val product: CartListItem.Product,
    private val engraving: Engraving,
    private val flag: Int,
) {
    suspend operator fun invoke() {
        val lines = engraving.lines
        viewModel.currentState = viewModel.applyCartState(
            state = viewModel.currentState,
            startIndex = startIndex,
            count = position,
            transform = EngravingBlurUpdater(flag, focused)
        )
        // While focused is true, only the blur update is applied and nothing is loaded.
        if (focused) return
        val repository = viewModel.cartUseCases.engravingRepository
        // Throws IllegalStateException when the product has no article id, before any repository
        // call.
        val requireValue = checkNotNull(product.item.articleId)
        val result = repository.load(
            articleId = requireValue,
            productPosition = position,
            summaryEngravings = lines.map(EngravingLine::value)
        )
        viewModel.updateEngraving(result, viewModel.currentState.findSuggestGridState())
        viewModel.currentState = viewModel.applyCartState(
            state = viewModel.currentState,
            startIndex = startIndex,
            count = position,
            transform = EngravingLoadedUpdater(flag)
        )
    }
}
