package app.orderproducts.di

import app.ui.screens.Dependencies
import purchaseresult.PurchaseResultFragment
import purchaseresult.PurchaseResultViewModel

/** The purchase result screen's component (OrderProductsComponent): its view model factory, the top bar's dependencies. */
internal interface OrderProductsInjector {
    fun bindView(fragment: PurchaseResultFragment)
    fun getFactory(): PurchaseResultViewModel.Factory
    fun inject(dependencies: Dependencies)
}
