package purchasedi

import ru.midabex.app.feature_purchase.screen.PurchaseConfirmViewModel

/** The order-placed screen's component: the factory of its view model. */
internal interface PurchaseConfirmComponent {
    fun viewModelFactory(): PurchaseConfirmViewModel.Factory
}
