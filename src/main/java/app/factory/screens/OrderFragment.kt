package app.factory.screens

/** The order details fragment under the spelling its callers import (they call getOrderViewModel()). */
typealias OrderFragment = order.presentation.OrderFragment
