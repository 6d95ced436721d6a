/*
 * Lists the user actions a screen can send as ViewAction values, and because the class is sealed,
 * an exhaustive when over it must handle each one. Actions that need no input are data objects,
 * while the others carry their input as fields.
 */
package app.events

import app.autoorder.state.AutoOrderStatus
import app.autoorder.state.PaymentValue
import app.autoorder.state.QuestionState
import ru.teldevex.roboswag.mvi_arch.marker.ViewAction

sealed class ScreenEvent : ViewAction {
    data object OnStartScreen : ScreenEvent()

    data object OnPaymentBlockClick : ScreenEvent()

    data class OnPaymentClick(val payment: PaymentValue) : ScreenEvent()

    data class OnQuestionClick(val question: QuestionState) : ScreenEvent()

    data object OnCalendarBlockClick : ScreenEvent()

    /**
     * Carries only a position Int, so looking up the chosen option is left to whoever handles the
     * event; the day-of-week, period and time-interval clicks follow the same pattern.
     */
    data class OnCalendarClick(val position: Int) : ScreenEvent()

    data object OnDayOfWeekBlockClick : ScreenEvent()

    data class OnDayOfWeekClick(val position: Int) : ScreenEvent()

    data object OnPeriodWeekBlockClick : ScreenEvent()

    data class OnPeriodWeekClick(val position: Int) : ScreenEvent()

    data object OnTimeIntervalsBlockClick : ScreenEvent()

    data class OnTimeIntervalsClick(val position: Int) : ScreenEvent()

    data object OnDismissBottomSheetRequest : ScreenEvent()

    data class OnProductClick(val productId: Int, val brandName: String) : ScreenEvent()

    data class OnPhoneClick(val phone: String) : ScreenEvent()

    data class OnChangeStatusBottomSheet(val type: AutoOrderStatus) : ScreenEvent()

    /**
     * Defaults to true, so a plain OnBackPressed() asks for the change check, and callers must
     * pass false explicitly to skip it.
     */
    data class OnBackPressed(val isCheckChanges: Boolean = true) : ScreenEvent()

    data object OnFloatingButtonClick : ScreenEvent()

    data object OnStopAutoOrderClick : ScreenEvent()

    data object OnDeleteAutoOrderClick : ScreenEvent()

    data object OnKeepAutoOrderClick : ScreenEvent()

    data object OnRetryLoadingClick : ScreenEvent()

    data class OnSaveChanges(val isSave: Boolean) : ScreenEvent()

    data object OnPullToRefresh : ScreenEvent()

    data class OnTrackingNumberClick(val trackingNumber: String) : ScreenEvent()

    /**
     * Unlike NavigationEffect.ToCallCenterBottomSheet, this carries no CallCityArgs, so the
     * sheet's arguments cannot come from this event.
     */
    data object ToCallCenterBottomSheet : ScreenEvent()
}
