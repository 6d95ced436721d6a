package app.orderproducts.di

import app.ui.screens.Dependencies
import purchaseresult.PurchaseResultFragment
import purchaseresult.PurchaseResultViewModel

/** The purchase result screen's component (the root implements it): its view model factory, the top bar's dependencies. */
internal interface ResultComponent {
    fun bindView(fragment: PurchaseResultFragment)
    fun getFactory(): PurchaseResultViewModel.Factory
    fun inject(dependencies: Dependencies)
}
