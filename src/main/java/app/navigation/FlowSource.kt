package app.navigation

import app.navigation10.PurchaseFlowCoordinator
import router.FlowRouter

/** The auto-orders list's ways out: the flow router (its listener) and the payment flow. */
class FlowSource(val listener: FlowRouter?, val paymentCallbackHandler: PurchaseFlowCoordinator?)
