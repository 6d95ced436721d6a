package app.factory.screens

import app.network2.BrimeZoDialogManager
import app.screens.AutoOrderScreenListener

/** What the order screens' view model reads: its use cases, the flow it opens other orders in, the order's products sheet. */
class OrderDependencies(
    val useCasesManager: OrderUseCases,
    val orderCoordinator: AutoOrderScreenListener,
    val brimeZoDialogs: BrimeZoDialogManager,
)
