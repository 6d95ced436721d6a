package app.tallaren

import app.productdetail.state.ProductEvent
import ru.midabex.app.feature_product.screen.ProductViewModel

/** Hands the product card's user actions to its view model. */
class ActionDispatcherAdapter(private val viewModel: ProductViewModel) : (ProductEvent) -> Unit {
    override fun invoke(action: ProductEvent) = viewModel.handleAction(action)
}
