package app.purchase.di

import app.purchase.PurchaseFragment
import app.purchase.PurchaseViewModel

/** The payment screen's component (the root): its view model's factory and the screen's injection. */
interface PaymentComponent {
    fun purchaseViewModelFactory(): PurchaseViewModel.PurchaseViewModelFactory

    fun bind(fragment: PurchaseFragment)
}
