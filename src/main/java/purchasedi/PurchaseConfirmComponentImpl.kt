package purchasedi

import app.commonmodules.CommonModule

/** The component the order-placed screen builds for itself from the held [dependencies]. */
internal class PurchaseConfirmComponentImpl(
    private val module: CommonModule,
    private val dependencies: PurchaseConfirmDependencies,
) : PurchaseConfirmComponent {
    override fun viewModelFactory() = dependencies.purchaseConfirmViewModelFactory()
}
