/*
 * Declares the set of user actions the checkout screen can emit as view actions. Some are
 * singleton objects with no data. Others are data classes carrying input values or a
 * FragmentManager for the receiver to work with. Two actions also carry navigation marker
 * interfaces.
 */
package orderform2

import androidx.fragment.app.FragmentManager
import checkout.model.DeliveryDate
import app.ui.screens.BackNavigable
import app.ui.screens.CloseNavigable
import ru.teldevex.roboswag.mvi_arch.marker.ViewAction
import ru.teldevex.petshop.core_ui.input_views.PromocodeInputView
import ru.teldevex.petshop.network.models.type.DeliveryType
import checkout.model.AutoChooseActionData

/**
 * Because the class is sealed, a `when` over CheckoutAction can be exhaustive without an else
 * branch.
 */
sealed class CheckoutAction : ViewAction {
    object BackClick : CheckoutAction()

    /**
     * Unlike BackClick, this action also carries the BackNavigable marker.
     */
    object DismissClick : CheckoutAction(), BackNavigable

    object ResetClick : CheckoutAction()

    data class CommentInput(
        val comment: String
    ) : CheckoutAction()

    /**
     * usedBonuses is nullable, so the receiver must handle a missing value, while the other two
     * counts are always present.
     */
    data class OpenBonusesModal(
        val fragmentManager: FragmentManager,
        val availableBonuses: Int,
        val totalPrice: Int,
        val usedBonuses: Int?
    ) : CheckoutAction()

    data class PeriodClick(
        val fragmentManager: FragmentManager
    ) : CheckoutAction()

    data class ProductListClick(
        val fragmentManager: FragmentManager
    ) : CheckoutAction()

    /**
     * AddressClick and DeliveryTypeClick hold the same two fields, so only their type tells the
     * receiver which one was pressed.
     */
    data class AddressClick(
        val fragmentManager: FragmentManager,
        val deliveryType: DeliveryType
    ) : CheckoutAction()

    data class RecipientClick(
        val fragmentManager: FragmentManager
    ) : CheckoutAction()

    data class ChangeNotificationTypeClick(
        val fragmentManager: FragmentManager
    ) : CheckoutAction()

    /**
     * Carries the chosen date itself rather than a FragmentManager.
     */
    data class DeliveryDateClick(
        val date: DeliveryDate
    ) : CheckoutAction()

    data class DeliveryTimeClick(
        val fragmentManager: FragmentManager
    ) : CheckoutAction()


    data class ChangePaymentTypeClick(
        val fragmentManager: FragmentManager,
    ) : CheckoutAction()

    data class BlockerAutoChooseClick(
        val blockerAction: AutoChooseActionData
    ) : CheckoutAction()

    /**
     * Sends the button's input state together with the code, so the receiver can respond to the
     * state the button was in when it was pressed.
     */
    data class OnPromoCodeButtonClick(
        val promoCode: String,
        val buttonState: PromocodeInputView.InputState
    ) : CheckoutAction()

    object ApplyPromocodeClick : CheckoutAction()

    /** The form's submit button (declared nowhere; the view model creates the order on it). */
    object SubmitClick : CheckoutAction()

    data class DeliveryTypeClick(
        val fragmentManager: FragmentManager,
        val deliveryType: DeliveryType
    ) : CheckoutAction()

    /**
     * The only action here that carries the CloseNavigable marker.
     */
    object ShowMoreClick : CheckoutAction(), CloseNavigable
}
