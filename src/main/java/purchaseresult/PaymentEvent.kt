package purchaseresult

import androidx.fragment.app.FragmentManager
import ru.teldevex.roboswag.mvi_arch.marker.ViewAction

/** The purchase result screen's actions (PurchaseResultFragment sends them, PurchaseResultViewModel handles them). */
sealed class PaymentEvent : ViewAction {
    /** The screen is shown (again): the result is (re)loaded. */
    object DismissEvent : PaymentEvent()
    /** Leaves the result; backFlag is set by the catalog button, not by back. */
    data class Exit(val backFlag: Boolean) : PaymentEvent()
    data class RetryPurchase(val fragmentManager: FragmentManager) : PaymentEvent()
    data class ChangePaymentType(val fragmentManager: FragmentManager) : PaymentEvent()
    data class HelpButtonClick(val fragmentManager: FragmentManager) : PaymentEvent()
    /** "My orders": the screen closes. */
    object CloseEvent : PaymentEvent()
    /** The error's retry: the result is asked again. */
    object ConfirmEvent : PaymentEvent()
    object BackEvent : PaymentEvent()
    object RefreshEvent : PaymentEvent()
}
