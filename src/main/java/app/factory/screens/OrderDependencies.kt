package app.factory.screens

import app.screens.AutoOrderScreenListener

/** What the order screens' view model reads: its use cases and the flow it opens other orders in. */
class OrderDependencies(
    val useCasesManager: OrderUseCases,
    val orderCoordinator: AutoOrderScreenListener,
)
