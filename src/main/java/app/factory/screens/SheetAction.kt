/*
 * Defines the closed set of actions the UI can send as ViewAction values. Data subtypes carry what
 * handling them needs, such as a FragmentManager for showing dialogs, while actions without
 * parameters are objects.
 */
package app.factory.screens

// left out (declared nowhere: AddressEditor, FieldType): import addresses.AddressEditor.Field.FieldType
import androidx.fragment.app.FragmentManager
import app.parcel.PaymentTypeNavArgs
import app.ui.screens.BackNavigable
import app.ui.screens.CloseNavigable
import ru.teldevex.roboswag.mvi_arch.marker.ViewAction
import checkout.model.OrderProduct
import checkout.model.OrderRatingData
import checkout.model.OrderReceipt

/**
 * Being sealed, a when over SheetAction can be exhaustive without an else branch.
 */
sealed class SheetAction : ViewAction {

    /**
     * navArgs may be null, so the handler must cope without arguments.
     */
    data class ChangePaymentType(val fragmentManager: FragmentManager, val navArgs: PaymentTypeNavArgs?) : SheetAction()
    data class TrackingNumberAction(val url: String?) : SheetAction()

    object Retry : SheetAction()
    object Refresh : SheetAction()
    /**
     * Back also implements BackNavigable, so code that checks for that marker treats it as back
     * navigation.
     */
    object Back : SheetAction(), BackNavigable
    object Close : SheetAction()

    object Dismiss : SheetAction()

    data class ShowBrimeZoDialog(
        val products: List<OrderProduct>,
        val receipt: OrderReceipt,
        val fragmentManager: FragmentManager
    ) : SheetAction()

    /**
     * Confirm is likewise marked as CloseNavigable.
     */
    object Confirm : SheetAction(), CloseNavigable
    object Cancel : SheetAction()
    // left out (declared nowhere: FieldType): data class ButtonClick(val type: FieldType, val fragmentManager: FragmentManager) :
    // left out:     SheetAction()

    data class BottomButtonClick(val fragmentManager: FragmentManager) : SheetAction()

    /**
     * carrierId and id are both Int, so named arguments keep them from being swapped.
     */
    data class ShowPickupDialog(
        val fragmentManager: FragmentManager,
        val carrierId: Int,
        val id: Int
    ) : SheetAction()

    data class ShowDeliveryScheduleDialog(
        val fragmentManager: FragmentManager
    ) : SheetAction()

    data class SendOrderRating(val data: OrderRatingData) : SheetAction()

    data class OpenOrder(val orderId: Int) : SheetAction()
}
