/*
 * Draws the auto-order screen from an OrderContentState.Content. AutoOrderContent reads the state
 * and calls the section helpers below in a fixed top-to-bottom order inside a scrolling column.
 * Most helpers wrap one shared section composable, turn its header click into one specific
 * ScreenEvent, and pass the section's own events through unchanged to the single action callback.
 * Most helpers then add a showSpacer gap. Optional sections are drawn only when their state is
 * non-null or flagged visible. The only local state is the scroll position and remember caches for
 * derived strings.
 */
package app.dispatch

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.autoorder.calendar.CalendarSection
import app.autoorder.calendar.calendarPreviewState
import app.autoorder.dialog.AutoOrderDialog
import app.autoorder.intervals.TimeIntervalsSection
import app.autoorder.period.PeriodWeekSection
import app.autoorder.period.periodWeekPreviewState
import app.autoorder.products.ProductsTitle
import app.autoorder.state.BottomButtonState
import app.autoorder.state.BottomSheetState
import app.autoorder.state.ChangeStatusButtonState
import app.autoorder.state.DialogState
import app.autoorder.state.OrderSchedule
import app.autoorder.state.PaymentState
import app.autoorder.state.QuestionState
import app.autoorder.weekday.DayOfWeekSection
import app.autoorder.weekday.dayOfWeekPreviewState
import app.autoorder2.AutoOrderPattern
import app.bottombutton.BottomButton
import app.cart3.Informer
import app.cart3.ReceiptInfo
import app.collections.StableList
import checkout.model.UpcomingOrder
import app.product5.ProductBase
import app.dropdown.ChangeStatusContent
import app.dropdown.InfoSection
import app.dropdown.PaymentSection
import app.dropdown.TitleSubtitleCard
import app.dropdown.TitleSubtitleSection
import app.dropdown.paymentPreviewState
import app.events.OrderContentState
import app.events.ScreenEvent
import app.order.icon.OrderDetails
import app.productcard.ProductCard
import app.profile.ProfileRecipient
import app.receipt.ReceiptContent
import app.theme.LocalAppColors
import app.theme.LocalAppDimensions
import app.ui.banner.Banner
import app.ui.compose.QuestionDropdown
import app.ui.compose.QuestionsTitle
import app.ui.notification.NotificationInfoFactory
import app.utils.joinNotNull
import ru.teldevex.petshop.R
import ru.teldevex.petshop.network.models.type.LegacyOrderType
import ru.teldevex.petshop.network.models.type.NotificationType

/**
 * Copy of UpcomingOrder.MOCK with a recipient filled in, so code that reads order.recipient gets a
 * first and last name.
 */
private val mockPlacedOrder2 = UpcomingOrder.MOCK.copy(
    recipient = ProfileRecipient(
        id = 1,
        firstName = "Иван",
        lastName = "Петров",
        phone = "",
        type = null,
        middleName = null
    )
)

/**
 * A full Content value. The calendar and day-of-week sections are collapsed, no repeat period is
 * selected, there is no payment card, and there are two collapsed questions and three products.
 * The third product has count 0, the first has the plain price 100, and the second has oldPrice
 * 344 with price 99.
 */
private val content = OrderContentState.Content(
    order = mockPlacedOrder2,
    pattern = AutoOrderPattern.sample,
    calendar = calendarPreviewState.copy(isExpanded = false),
    periodWeek = periodWeekPreviewState.copy(selected = null),
    dayOfWeek = dayOfWeekPreviewState.copy(isExpanded = false),
    payment = paymentPreviewState.copy(card = null),
    questions = StableList(
        listOf(
            QuestionState(
                title = "Что такое Автозаказ?",
                answer = "",
                isExpanded = false,
                isEven = true
            ),
            QuestionState(
                title = "Как оформить Автозаказ?",
                answer = "",
                isExpanded = false,
                isEven = true
            ),
        )
    ),
    products = StableList(
        listOf(
            ProductBase.MOCK.copy(
                id = 1,
                imageId = 123,
                price = 100,
                counterText = "15 г.",
                count = 2,
                isProductSize = false
            ),
            ProductBase.MOCK.copy(
                id = 2,
                imageId = 123,
                oldPrice = 344,
                price = 99,
                counterText = "18 г.",
                count = 3,
                maxCount = 2,
                isProductSize = true
            ),
            ProductBase.MOCK.copy(
                id = 3,
                price = 76,
                counterText = "21 г.",
                count = 0,
                isProductSize = true
            )
        )
    ),
    receipt = ReceiptInfo.DEFAULT_RECEIPT_INFO.copy(points = 0),
    bottomButton = BottomButtonState(),
    dialog = DialogState(),
    bottomSheetState = BottomSheetState(status = ChangeStatusButtonState.STOP_AUTO_ORDER)
)

/**
 * Every user event from any section goes through action, so the caller owns all state changes and
 * redraws this composable with the new state.
 */
@Composable
fun AutoOrderContent(
    state: OrderContentState.Content,
    action: (ScreenEvent) -> Unit
) {
    // The outer column fills the screen. The inner one takes the remaining height with weight(1f)
    // and scrolls, which keeps BottomButton below the scrolling area instead of inside it.
    Column(modifier = Modifier.fillMaxSize()) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .verticalScroll(rememberScrollState())
        ) {
            showSpacer()
            val pattern = state.pattern
            showTitle(
                pattern.title,
                action
            )
            val order = state.order
            showOrderSummary(
                order = order,
                pattern.discount,
                action
            )
            val calendar = state.calendar
            // The calendar section appears only when it exists and isChanged is true. When it is
            // hidden, its trailing spacer is skipped too, because the spacer sits inside the
            // helper.
            if (calendar != null && calendar.isChanged) {
                showSaveChangesSection(calendar, action)
            }
            val dayOfWeek = state.dayOfWeek
            // The day-of-week section appears only when it exists and isOpen is true.
            if (dayOfWeek != null && dayOfWeek.isOpen) {
                showOrderTypeSwitch(dayOfWeek, action)
            }
            val periodWeek = state.periodWeek
            // The repeat-period section appears only when it exists and isShow is true.
            if (periodWeek != null && periodWeek.isShow) {
                showRepeatSection(periodWeek, action)
            }
            // The time-interval section is skipped entirely when timeIntervals is null.
            state.timeIntervals?.let {
                showHints(it, action)
            }
            ScheduleDropdownContent(
                state.products,
                action,
            )
            // Shows the receipt block for state.receipt, not a button.
            showOrderButton(state.receipt)

            // City, street, house and flat joined, skipping the missing parts
            val address = order.delivery.point?.address?.let { parts ->
                joinNotNull(", ", parts.city.value, parts.street.value, parts.house?.value, parts.flat?.value)
            }
            // A null address, meaning there is no delivery point or address, leaves the section
            // and its spacer out.
            showAddress(address)
            val recipient = order.recipient
            // If there is no recipient, both names are null, so showRecipient draws nothing.
            showRecipient(recipient?.firstName, recipient?.lastName)
            showNotificationType(order.notificationType)
            showPaymentSection(
                state = state.payment,
                dispatch = action
            )
            showDeliveryOption()
            // When questions is null, the whole FAQ block is skipped, including its leading
            // spacer.
            state.questions?.let {
                showDateSlots(
                    questions = it,
                    dispatch = action
                )
            }
            // The status-change content is the last item in the scroll. It is spaced with
            // sectionSpacing rather than showSpacer.
            showBottomSheet(state.bottomSheetState, action)
        }
        // Any tap on the bottom button sends OnSaveClick, whatever the button state shows.
        BottomButton(
            state = state.bottomButton,
            onClick = { action(ScreenEvent.OnSaveClick) }
        )
        AutoOrderDialog(state.dialog, action)
    }
}

@Composable
fun showSaveChangesSection(
    calendar: OrderSchedule.ByDaysInMonth,
    onAction: (ScreenEvent) -> Unit
) {
    // A header tap becomes OnCalendarClick. Events raised inside the calendar are forwarded as
    // they are.
    CalendarSection(
        state = calendar,
        onClick = { onAction(ScreenEvent.OnCalendarClick) },
        onAction = { onAction(it) }
    )
    showSpacer()
}

@Composable
fun showOrderTypeSwitch(
    dayOfWeek: OrderSchedule.ByDayOfWeek,
    onAction: (ScreenEvent) -> Unit
) {
    // A header tap becomes OnDayOfWeekClick. Inner events are forwarded as they are.
    DayOfWeekSection(
        state = dayOfWeek,
        onClick = { onAction(ScreenEvent.OnDayOfWeekClick) },
        onAction = { onAction(it) }
    )
    showSpacer()
}

@Composable
fun showOrderSummary(
    order: UpcomingOrder,
    discount: Int?,
    dispatch: (ScreenEvent) -> Unit
) {
    // Both callbacks forward the same way, so order events and info taps reach the same
    // dispatcher. The pattern's discount, which may be null, is passed through.
    OrderDetails(
        order = order,
        onAction = { dispatch(it) },
        onInfoClick = { dispatch(it) },
        discount = discount
    )
    showSpacer()
}

@Composable
fun showTitle(
    information: Informer?,
    dispatch: (ScreenEvent) -> Unit
) {
    // A null informer skips the card, but the spacer after it is still added. A null description
    // shows as an empty subtitle.
    information?.let { info ->
        TitleSubtitleCard(
            title = info.name,
            subtitle = info.description.orEmpty(),
            onClick = { dispatch(ScreenEvent.OnTitleClick) },
        )
    }
    showSpacer()
}

@Composable
fun showNotificationType(
    type: NotificationType,
) {
    val context = LocalContext.current
    // Keyed on type and context, so the factory runs again only when one of them changes. Dates
    // are not formatted, and the result is turned into a String for the subtitle.
    val text = remember(type, context) {
        NotificationInfoFactory.create(
            type = type,
            context = context,
            formatDate = false
        ).text.toString()
    }
    TitleSubtitleSection(
        title = stringResource(R.string.notifications),
        subtitle = text,
    )
    showSpacer()
}

@Composable
fun showRecipient(firstName: String?, lastName: String?) {
    // Without a first name the whole section, spacer included, is omitted, even if a last name is
    // present.
    if (firstName != null) {
        // Builds "First Last", or just "First" when lastName is null. It is cached until either
        // name changes.
        val fullName = remember(firstName, lastName) {
            val builder = StringBuilder(firstName)
            if (lastName != null) {
                builder.append(" ")
                builder.append(lastName)
            }
            builder.toString()
        }
        TitleSubtitleSection(
            title = stringResource(R.string.recipient),
            subtitle = fullName,
        )
        showSpacer()
    }
}

@Composable
fun ScheduleDropdownContent(
    groups: StableList<ProductBase>,
    onAction: (ScreenEvent) -> Unit,
) {
    ProductsTitle()
    // Each product is drawn on the theme background. A start-padded divider follows every item
    // except the last: three products give dividers after indexes 0 and 1. An empty list shows
    // only the title.
    groups.forEachIndexed { index, group ->
        Column(modifier = Modifier.background(LocalAppColors.current.background)) {
            ProductCard(
                product = group,
                onAction = onAction
            )
            if (index != groups.lastIndex) {
                HorizontalDivider(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = LocalAppDimensions.current.sizeDp16)
                )
            }
        }
    }
}

@Composable
fun showDeliveryOption() {
    // The spacer comes before the card here. It also supplies the gap after the payment section,
    // which adds none of its own.
    showSpacer()
    TitleSubtitleCard(
        title = stringResource(R.string.delivery_option),
        subtitle = "",
        onClick = {}
    )
}

@Composable
fun showPaymentSection(
    state: PaymentState,
    dispatch: (ScreenEvent) -> Unit
) {
    // A header tap becomes OnPaymentClick. Inner events are forwarded. No spacer follows, because
    // showDeliveryOption starts with one.
    PaymentSection(
        state = state,
        onClick = { dispatch(ScreenEvent.OnPaymentClick) },
        onAction = { dispatch(it) }
    )
}

@Composable
fun showDateSlots(
    questions: StableList<QuestionState>,
    dispatch: (ScreenEvent) -> Unit
) {
    // Shows the questions title and then one dropdown per question in list order. Each dropdown's
    // event is forwarded as it is. The block ends with a Banner whose height is sizeDp16.
    showSpacer()
    QuestionsTitle()
    questions.forEach { question ->
        QuestionDropdown(
            state = question,
            onClick = { dispatch(it) }
        )
    }
    Banner(Modifier.height(LocalAppDimensions.current.sizeDp16))
}

@Composable
fun showHints(
    state: OrderSchedule.TimeIntervals,
    dispatch: (ScreenEvent) -> Unit
) {
    // A header tap becomes OnTimeIntervalsClick. Inner events are forwarded as they are.
    TimeIntervalsSection(
        state = state,
        onClick = { dispatch(ScreenEvent.OnTimeIntervalsClick) },
        onAction = { dispatch(it) }
    )
    showSpacer()
}

@Composable
fun showOrderButton(receipt: ReceiptInfo) {
    ReceiptTitle()
    // Drawn as a non-points receipt of type AUTO, on the theme background, with a top padding
    // taken from receiptTopPadding.
    ReceiptContent(
        receiptInfo = receipt,
        isPointReceipt = false,
        type = LegacyOrderType.AUTO,
        modifier = Modifier
            .background(LocalAppColors.current.background)
            .padding(top = LocalAppDimensions.current.receiptTopPadding)
    )

    Banner()

    showSpacer()
}

@Composable
fun showAddress(address: String?) {
    // A null address draws nothing, not even the spacer.
    if (address != null) {
        InfoSection(
            title = stringResource(R.string.receiver_address),
            subtitle = address,
        )
        showSpacer()
    }
}

@Composable
fun showSpacer() {
    // The standard vertical gap between sections, sized by the theme's sizeDp16.
    Spacer(Modifier.height(LocalAppDimensions.current.sizeDp16))
}

@Composable
fun showRepeatSection(
    periodWeek: OrderSchedule.PeriodWeek,
    onAction: (ScreenEvent) -> Unit
) {
    // A header tap becomes OnPeriodWeekClick. Inner events are forwarded as they are.
    PeriodWeekSection(
        state = periodWeek,
        onClick = { onAction(ScreenEvent.OnPeriodWeekClick) },
        onAction = { onAction(it) }
    )
    showSpacer()
}

@Composable
fun showBottomSheet(
    bottomSheetState: BottomSheetState,
    onAction: (ScreenEvent) -> Unit
) {
    // sectionSpacing is used both above and below the status-change content, in place of
    // showSpacer.
    Spacer(Modifier.height(LocalAppDimensions.current.sectionSpacing))
    ChangeStatusContent(
        state = bottomSheetState,
        onAction = { onAction(it) }
    )
    Spacer(Modifier.height(LocalAppDimensions.current.sectionSpacing))
}
