package app.factory.screens

import actionhandler.EventSource
import app.deliveryschedule.DeliveryScheduleModule
import app.network2.BrimeZoDialogManager
import app.pickup3.PickupDialogs
import app.navigation10.PurchaseFlowCoordinator
import app.screens.AutoOrderScreenListener
import app.tallaren.PaymentTypeBottomSheetLauncher
import app.teltevel.ui.TelteVelLauncher
import order.updates.OrderAction

/** What the order screens' view model reads: its use cases, the flow it opens other orders in, the order's products sheet, the payment type sheet, the order updates, the payment screen, the fast-payment (SBP) sheet, the delivery schedule sheet and the pickup point sheet. */
class OrderDependencies @JvmOverloads constructor(
    val useCasesManager: OrderUseCases,
    val orderCoordinator: AutoOrderScreenListener,
    val brimeZoDialogs: BrimeZoDialogManager,
    val paymentTypeLauncher: PaymentTypeBottomSheetLauncher,
    val orderUpdateActionProducer: EventSource<OrderAction>,
    val purchaseFlowCoordinator: PurchaseFlowCoordinator,
    val telteVelDialogManager: TelteVelLauncher,
    val deliveryScheduleLauncher: DeliveryScheduleModule,
    val pickupDialogs: PickupDialogs = PickupDialogs(),
)
