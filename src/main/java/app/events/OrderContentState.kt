/*
 * Holds the screen state for one upcoming auto-order as a sealed ViewState with loading, error and
 * content variants. Content carries the order, its pattern, optional schedule sections, payment,
 * questions, products and receipt. Its methods return a new Content rather than changing fields,
 * so callers must keep the returned value. selectDropDown switches dropdowns, hasSelection and
 * isActionEnabled work out whether unsaved changes can be submitted, and the companion extensions
 * set disabled and loading flags.
 */
package app.events

import app.autoorder.state.BottomSheetState
import app.autoorder.state.ChangeStatusButtonState
import app.autoorder.state.DayOfMonthValue
import app.autoorder.state.FavoriteAction
import app.autoorder.state.OrderSchedule
import app.autoorder.state.PaymentState
import app.autoorder.state.QuestionState
import app.autoorder2.AutoOrderPattern
import app.cart3.ReceiptInfo
import app.dropdown2.DropdownItem
import checkout.model.Product
import checkout.model.UpcomingOrder
import common.CartItemList
import ru.teldevex.petshop.network.models.type.FrequencyType
import ru.teldevex.petshop.network.models.type.OrderStatusCode
import ru.teldevex.roboswag.mvi_arch.marker.ViewState

/**
 * Every variant exposes these header fields, so the screen header can render whichever variant is
 * active.
 */
sealed class OrderContentState(
    open val previousScreenTitle: String,
    open val isRefreshing: Boolean,
    open val title: String
) : ViewState {

    /**
     * The title passed up is always pattern.title, so replacing pattern changes the title.
     */
    data class Content(
        override val previousScreenTitle: String,
        override val isRefreshing: Boolean,
        val order: UpcomingOrder,
        val pattern: AutoOrderPattern,
        val daysInMonth: OrderSchedule.ByDaysInMonth? = null,
        val dayOfWeek: OrderSchedule.ByDayOfWeek? = null,
        val periodWeek: OrderSchedule.PeriodWeek? = null,
        val payment: PaymentState,
        val questions: CartItemList<QuestionState>? = null,
        val products: CartItemList<Product>,
        val receipt: ReceiptInfo,
        val timeIntervals: OrderSchedule.TimeIntervals? = null,
        val floatingButtonState: FavoriteAction,
        val bottomSheetState: BottomSheetState,
        val changeStatusButtonState: ChangeStatusButtonState
    ) : OrderContentState(previousScreenTitle, isRefreshing, pattern.title) {

        // Открывает выбранный выпадающий список, остальные закрывает со сбросом несохранённого выбора
        fun <T : DropdownItem> selectDropDown(dropDown: T): Content = Content(
            previousScreenTitle = previousScreenTitle,
            isRefreshing = isRefreshing,
            order = order,
            pattern = pattern,
            daysInMonth = daysInMonth?.let {
                // Each dropdown is compared with the argument by equals. One that does not match,
                // or is already open, gets closed, and a matching closed one gets opened, so
                // passing an open dropdown toggles it shut. Closing the days-of-month list
                // rebuilds each value with its isDefault flag in both trailing positions, while
                // the week, period and time lists only change isOpen.
                when {
                    it != dropDown || it.isOpen -> it.copy(
                        values = it.values.map { day -> DayOfMonthValue(day.value, day.isDefault, day.isDefault) },
                        isOpen = false
                    )
                    else -> it.copy(isOpen = true)
                }
            },
            dayOfWeek = dayOfWeek?.let {
                when {
                    it != dropDown || it.isOpen -> it.copy(isOpen = false)
                    else -> it.copy(isOpen = true)
                }
            },
            periodWeek = periodWeek?.let {
                when {
                    it != dropDown || it.isOpen -> it.copy(isOpen = false)
                    else -> it.copy(isOpen = true)
                }
            },
            payment = payment.let {
                // Closing payment resets each item's isSelected to its isDefault. A question opens
                // only when it matches and was closed, and keeps its contents either way.
                when {
                    it != dropDown || it.isOpen -> it.copy(
                        isOpen = false,
                        items = CartItemList(it.items.map { item -> item.copy(isSelected = item.isDefault) })
                    )
                    else -> it.copy(isOpen = true)
                }
            },
            questions = questions?.map { question ->
                question.copy(isOpen = question == dropDown && !question.isOpen)
            }?.let { CartItemList(it) },
            products = products,
            receipt = receipt,
            timeIntervals = timeIntervals?.let {
                when {
                    it != dropDown || it.isOpen -> it.copy(isOpen = false)
                    else -> it.copy(isOpen = true)
                }
            },
            floatingButtonState = floatingButtonState,
            bottomSheetState = bottomSheetState,
            changeStatusButtonState = changeStatusButtonState
        )

        /**
         * Returns true at the first schedule section reporting isChanged or the first payment item
         * differing from its default. Null sections are skipped, and questions are not checked.
         */
        fun hasSelection(): Boolean {
            daysInMonth?.let { if (it.isChanged) return true }
            dayOfWeek?.let { if (it.isChanged) return true }
            periodWeek?.let { if (it.isChanged) return true }
            if (payment.items.find { it.isSelected != it.isDefault } != null) return true
            timeIntervals?.let { if (it.isChanged) return true }
            return false
        }

        // Заказ ещё не оплачен, находится в статусе "Ожидает оплаты" и метод оплаты "Онлайн"
        fun isWaitingPayment(): Boolean {
            // Missing payment info counts as not online, so the result is false.
            val isOnlineMethod = order.payment?.let { it.isOnlineSbp || it.isOnlineCard } ?: false
            return !order.paid && order.orderStatus.code == OrderStatusCode.WAITING_PAYMENT && isOnlineMethod
        }

        /**
         * Example: a changed day of week while the bottom sheet is loading gives false, and after
         * withRefreshing(false) it gives true.
         */
        fun isActionEnabled(): Boolean {
            return hasSelection() && !bottomSheetState.isLoading && !floatingButtonState.isLoading
        }
    }

    /**
     * Keeps the thrown error next to the header fields; isRefreshing and title may be omitted.
     */
    data class Error(
        val error: Throwable,
        override val previousScreenTitle: String,
        override val isRefreshing: Boolean = false,
        override val title: String = ""
    ) : OrderContentState(previousScreenTitle, isRefreshing, title)

    data class Loading(
        override val previousScreenTitle: String,
        override val isRefreshing: Boolean = false,
        override val title: String = ""
    ) : OrderContentState(previousScreenTitle, isRefreshing, title)

    companion object {

        /**
         * These extensions need the companion in scope at the call site. The when is an exhaustive
         * expression, so a new FrequencyType constant stops this from compiling. Example: DAY_WEEK
         * with isChanged true sets isDisabled only on dayOfWeek, and a null section stays null.
         */
        fun Content.withFrequencyType(type: FrequencyType?, isChanged: Boolean): Content {
            return when (type) {
                FrequencyType.DAY_WEEK -> copy(
                    dayOfWeek = dayOfWeek?.copy(isDisabled = isChanged)
                )
                FrequencyType.PERIOD_WEEK -> copy(
                    periodWeek = periodWeek?.copy(isDisabled = isChanged)
                )
                FrequencyType.DAY_MONTH -> copy(
                    daysInMonth = daysInMonth?.copy(isDisabled = isChanged)
                )
                // A null frequency type targets the time intervals section.
                null -> copy(
                    timeIntervals = timeIntervals?.copy(isDisabled = isChanged)
                )
            }
        }

        /**
         * Leaves isRefreshing as it is and sets isLoading on the three button and sheet states, so
         * passing true makes isActionEnabled return false.
         */
        fun Content.withRefreshing(value: Boolean): Content {
            return copy(
                floatingButtonState = floatingButtonState.copy(isLoading = value),
                bottomSheetState = bottomSheetState.copy(isLoading = value),
                changeStatusButtonState = changeStatusButtonState.copy(isLoading = value)
            )
        }
    }
}
