package purchasedi

import ru.midabex.app.feature_purchase.screen.PurchaseConfirmViewModel

/** What the order-placed screen's component is built from, held by a parent component (the root). */
internal interface PurchaseConfirmDependencies {
    fun purchaseConfirmViewModelFactory(): PurchaseConfirmViewModel.Factory
}
