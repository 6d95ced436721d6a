package orderform2

import app.address.edit.EditAddressDialogManager
import app.bonuses.BonusesDialogManager
import app.citydialog.DraviFenDialogLauncher
import cart.sheet.BottomSheetLauncher
import app.deliveryperiod.DeliveryPeriodDialogManager
import app.di.providers3.DialogLauncher
import app.network2.BrimeZoDialogManager
import app.notification.NotificationDialogManager
import app.pickup.search.RalveFenDialogManager
import app.pickup3.PickupDialogs
import app.tallaren.PaymentTypeBottomSheetLauncher

/**
 * Launchers for the form's dialogs and sheets. editAddressDialogManager has no val, so it is only
 * a constructor parameter and is not kept as a property; addRecipientDialogManager is typed as a
 * DraviFenDialogLauncher.
 */
class OrderFormDialogManagers(
    val addRecipientDialogManager: DraviFenDialogLauncher,
    editAddressDialogManager: EditAddressDialogManager,
    val orderDataChoiceDialogManager: BottomSheetLauncher,
    val bonusesDialogManager: BonusesDialogManager,
    val ralveFenDialogManager: RalveFenDialogManager,

    val deliveryPeriodDialogManager: DeliveryPeriodDialogManager,
    val selectItemDialogManager: DialogLauncher,
    val brimeZoDialogManager: BrimeZoDialogManager,
    val paymentTypeDialogManager: PaymentTypeBottomSheetLauncher,
    val notificationDialogManager: NotificationDialogManager,
    val pickupDialogManager: PickupDialogs
)
