/*
 * Renders an order's delivery block by inflating a fixed layout into this ConstraintLayout and
 * switching it between courier, pickup-point and short presentations. setOrderInfo is the entry
 * point. It picks a display mode from the delivery type and order status and builds the title
 * text. It then runs the courier or pickup setup followed by setupActionView, or collapses the
 * block for the short mode. All changes rewrite visibility, margins and constraints on the
 * existing children, so each call starts from whatever earlier calls left behind. Text, images and
 * click dispatch come from one OrderInfoFormatter, whose handlers are supplied through
 * setClickActions.
 */
package app.order.view

import android.content.Context
import android.graphics.PorterDuff
import android.text.Spannable
import android.text.SpannableString
import android.text.style.LeadingMarginSpan
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.ConstraintSet.BOTTOM
import androidx.constraintlayout.widget.ConstraintSet.END
import androidx.constraintlayout.widget.ConstraintSet.PARENT_ID
import androidx.constraintlayout.widget.ConstraintSet.TOP
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import app.delivery2.OrderInfoFormatter
import app.delivery2.OrderInfoFormatter.DisplayMode
import app.ui.clicks.clicks
import app.orderinfo.OrderInfoItem
import app.ui.binding2.OrderInfoViewBinding
import constraints.updateConstraints
import ui.layout.util.dp
import app.ui.util.format
import app.ui.util.formatDate
import app.ui.view.DateFormatStyle
import app.ui.view.setTextOrHide
import app.util.StringUtils
import checkout.model.Carrier
import checkout.model.Delivery
import checkout.model.Order
import checkout.model.OrderStatus
import checkout.model.TimeInterval
import java.util.regex.Pattern
import ru.teldevex.petshop.R
import ru.teldevex.petshop.network.models.type.DeliveryType
import ru.teldevex.petshop.network.models.type.OrderStatusCode
import text.spans.ClickableSpanUtil

class OrderDeliveryView(
    context: Context
) : ConstraintLayout(context, null, 0, 0) {

    /**
     * Shared by every setup method for texts, drawables and click dispatch; setClickActions fills
     * in its courierAction and pickupAction.
     */
    private val orderFormatter = OrderInfoFormatter(context)

    /**
     * Receives the margin click handler from setClickActions.
     */
    var marginCallback: ((Int, Int) -> Unit)? = null

    private val viewBinding: OrderInfoViewBinding

    /**
     * Passing this as root attaches the inflated children to this view, which is why the binding
     * can then be bound to this; binding must come after inflation.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.order_info_view, this)
        viewBinding = OrderInfoViewBinding.bind(this)
    }

    private fun setCorrectBottomMargin(orderStatus: OrderStatusCode) {
        val startId = if (viewBinding.showScheduleButton.isVisible) R.id.showScheduleButton else R.id.topGL
        val spaceSize = if (viewBinding.showScheduleButton.isVisible)
            if (orderStatus == OrderStatusCode.DELIVERING) 13 else 20
        else
            0
        updateConstraints {
            connect(R.id.descriptionText, BOTTOM, startId, TOP, spaceSize)
        }
    }

    /**
     * Hides the pickup views and shows the formatter's comment for the status in the accent text
     * style, then sets up the image. The description's bottom is cleared first so the new
     * connection replaces any earlier one. It then sits 20dp above the schedule button when that
     * button is visible, or on the topGL guideline with no gap otherwise.
     */
    private fun setupCourierState(orderStatus: OrderStatus) {
        viewBinding.pickupGroup.isGone = true
        viewBinding.metroIcon.isVisible = false
        viewBinding.descriptionText.setTextOrHide(orderFormatter.comment(orderStatus))
        viewBinding.descriptionText.setTextAppearance(R.style.TextButton_Accent)

        setupImage(orderStatus)
        updateConstraints { clear(R.id.descriptionText, BOTTOM) }
        val startId = if (viewBinding.showScheduleButton.isVisible) R.id.showScheduleButton else R.id.topGL
        val spaceSize = if (viewBinding.showScheduleButton.isVisible) 20.dp else 0
        updateConstraints {
            connect(R.id.descriptionText, BOTTOM, startId, TOP, spaceSize)
        }
    }

    /**
     * A null drawable from the formatter hides the image and leaves its layout params untouched.
     * For DELIVERING the image takes the wide dimensions, ends at the parent edge and gets a 14dp
     * bottom margin while keeping its top margin. Every other status uses the standard dimensions,
     * ends at endGL and gets margins of 3dp top and 20dp bottom.
     */
    private fun setupImage(orderStatus: OrderStatus) {
        val drawable = orderFormatter.image(orderStatus.code)

        viewBinding.image.isGone = drawable == null
        drawable?.let {
            viewBinding.image.setImageDrawable(it)
            val isDeliveryMode = orderStatus.code == OrderStatusCode.DELIVERING

            val endAnchor = if (isDeliveryMode) PARENT_ID else R.id.endGL
            val imageWidth = if (isDeliveryMode) {
                resources.getDimensionPixelSize(R.dimen.delivery_image_wide_width)
            } else {
                resources.getDimensionPixelSize(R.dimen.delivery_image_width)
            }
            val imageHeight = if (isDeliveryMode) {
                resources.getDimensionPixelSize(R.dimen.delivery_image_wide_height)
            } else {
                resources.getDimensionPixelSize(R.dimen.delivery_image_height)
            }
            viewBinding.image.layoutParams.width = imageWidth
            viewBinding.image.layoutParams.height = imageHeight
            updateConstraints { connect(R.id.image, END, endAnchor, END, 0) }

            val params = viewBinding.image.layoutParams as MarginLayoutParams
            if (isDeliveryMode) {
                params.setMargins(params.leftMargin, params.topMargin, params.rightMargin, 14.dp)
            } else {
                params.setMargins(params.leftMargin, 3.dp, params.rightMargin, 20.dp)
            }
            // Reassigning layoutParams makes the view relayout with the width, height and margins
            // changed on the same object above.
            viewBinding.image.layoutParams = params
        }
    }

    /**
     * Hides the courier title, image and description and shows the pickup group. The title joins
     * the metro item name, the terminal street and the city with ", ", skipping any that are null
     * or empty. For example, a name "Central", an empty street and a city "Springfield" give
     * "Central, Springfield". When all three are missing, the title view is hidden.
     */
    private fun setupPickupPointInfo(order: Order) {
        viewBinding.courierDeliveryTitle.isVisible = false
        viewBinding.image.isVisible = false
        viewBinding.descriptionText.isVisible = false
        viewBinding.pickupGroup.isVisible = true
        val pickup = orderFormatter.metroItem(order)
        val name = pickup?.name.takeIf { it?.isNotEmpty() == true }
        val address = order.delivery.typePickup?.terminal?.address
        val street = address?.street.takeIf { it?.isNotEmpty() == true }
        val city = address?.city.takeIf { it?.isNotEmpty() == true }
        val title = listOfNotNull(name, street, city).joinToString(", ").takeIf { text -> text.isNotEmpty() }
        val metroTerminal = orderFormatter.metroItem(order)

        val pickupDeliveryTitleTextView = viewBinding.pickupDeliveryTitle
        if (!title.isNullOrEmpty()) {
            val spannable = SpannableString(title)
            viewBinding.metroIcon.isVisible = metroTerminal != null
            // LeadingMarginSpan.Standard(18dp, 0) indents only the first line so the text clears
            // the metro icon, which is tinted with the metro item's color.
            if (metroTerminal != null) {
                spannable.setSpan(
                    LeadingMarginSpan.Standard(18.dp, 0),
                    0,
                    spannable.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                viewBinding.metroIcon.drawable.setColorFilter(metroTerminal.color, PorterDuff.Mode.SRC_ATOP)
            } else {
                val spans = spannable.getSpans(0, spannable.length, Any::class.java)
                spans.forEach(spannable::removeSpan)
            }
            pickupDeliveryTitleTextView.text = spannable
        } else {
            viewBinding.metroIcon.isVisible = false
            pickupDeliveryTitleTextView.isVisible = false
        }

        // Working days are formatted only when the pickup terminal provides them, and the margin
        // is adjusted to the resulting text.
        val workingDays = order.delivery.typePickup?.terminal?.workingDays?.let { orderFormatter.workingDays(it) }
        viewBinding.workingDays.setTextOrHide(workingDays)
        setupTopMarginForWorkingDay(workingDays)
        // The hint and the info link follow the working days' visibility, so without working days
        // neither is shown.
        if (viewBinding.workingDays.isVisible) {
            viewBinding.workingDaysHint.setTextOrHide(order.delivery.typePickup?.terminal?.hintComingDays)
        } else {
            viewBinding.workingDaysHint.isVisible = false
        }
        viewBinding.pickupPointInfoLink.isVisible = viewBinding.workingDays.isVisible

        // The click listener is attached only while the link is visible and opens the description
        // through the formatter for this order.
        if (viewBinding.pickupPointInfoLink.isVisible) {
            viewBinding.pickupPointInfoLink.setOnActionClickListener {
                orderFormatter.onDescriptionClicked(order)
            }
        }
    }

    /**
     * Multi-line working-days text, meaning it contains a newline, gets a 17dp top margin;
     * single-line or null text gets 12dp. For example, "Mon-Fri\nSat" gives 17dp.
     */
    private fun setupTopMarginForWorkingDay(workingDays: String?) {
        val margin = if ((workingDays ?: "").contains('\n')) 17 else 12
        viewBinding.workingDays.updateLayoutParams<MarginLayoutParams> {
            setMargins(leftMargin, margin.dp, rightMargin, bottomMargin)
        }
    }

    /**
     * The action row appears only while the order is DELIVERING, except in pickup mode when the
     * order also has courier details. Its link is the courier phone when courier details exist,
     * otherwise the tracking number. When the row is not shown, pickupPointInfoLink is pinned to
     * the parent bottom instead.
     */
    fun setupActionView(displayMode: OrderInfoFormatter.DisplayMode, order: Order) {

        // Makes the whole phone number one clickable span that calls onPhoneClicked. Pattern.quote
        // makes characters such as "+" match literally; a null phone yields null.
        fun convertDeliveryPhoneToLink(
            formatter: OrderInfoFormatter,
            delivery: Delivery
        ): SpannableString? {
            val phone = delivery.typeCourier?.courierInformation?.phone
            val replace = phone?.let { number ->
                ClickableSpanUtil.setClickableSpan(
                    fullText = number,
                    subString = Pattern.quote(number),
                    action = { formatter.onPhoneClicked(number) },
                    underline = false,
                    color = null,
                    styleId = R.style.TextAction_Link
                )
            }
            return replace
        }

        fun convertDeliveryLinkToLink(
            formatter: OrderInfoFormatter,
            order: Order,
            delivery: Delivery
        ): SpannableString? {
            // Any delivery type other than COURIER reads the tracking number from the pickup
            // details; a missing number yields null.
            val trackingNumber = if (delivery.deliveryType == DeliveryType.COURIER) {
                delivery.typeCourier?.trackingNumber
            } else {
                delivery.typePickup?.trackingNumber
            }
            val replace = trackingNumber?.let { number ->
                ClickableSpanUtil.setClickableSpan(
                    fullText = number,
                    subString = Pattern.quote(number),
                    action = { formatter.onTrackingNumberClicked(order, number) },
                    underline = false,
                    color = null,
                    styleId = R.style.TextAction_Link
                )
            }
            return replace
        }

        val isShowingAction =
            order.orderStatus.code == OrderStatusCode.DELIVERING &&
                !(displayMode == DisplayMode.PICKUP && OrderInfoFormatter.hasCourierDetails(order))
        if (isShowingAction) {
            val link = when (OrderInfoFormatter.hasCourierDetails(order)) {
                true -> convertDeliveryPhoneToLink(orderFormatter, order.delivery)
                false -> convertDeliveryLinkToLink(
                    formatter = orderFormatter,
                    order = order,
                    delivery = order.delivery
                )
            }

            val typeId = order.delivery.carrier.id
            // For carrier id 1 the row is always shown, with empty text when there is no link and
            // the status title as action text. Other carriers show the row only for a non-empty
            // link and pass no action text.
            if (typeId == 1) {
                viewBinding.viewWithAction.isVisible = true
                val contentText = OrderInfoFormatter.statusTitle(order)
                viewBinding.viewWithAction.bindInfo(
                    text = link ?: SpannableString(""),
                    actionText = contentText,
                    loading = false,
                    // left out (the built OrderInfoActionView has no adaptive size): needAdaptiveSize = link.isNullOrEmpty() || OrderInfoFormatter.statusTitle(order).isNullOrEmpty()
                )
            } else {
                viewBinding.viewWithAction.isVisible = !link.isNullOrEmpty()
                link?.let { viewBinding.viewWithAction.bindInfo(link, null, false) }
            }

            // Relies on setupPickupPointInfo having already set the working days' visibility; in
            // courier mode the pickup group is hidden by setupCourierState.
            viewBinding.pickupPointDivider.isVisible = viewBinding.workingDays.isVisible && viewBinding.viewWithAction.isVisible
        } else {
            // The current constraints are cloned, so only the info link's bottom (17dp to the
            // parent bottom) changes when they are applied back.
            viewBinding.viewWithAction.isGone = true

            ConstraintSet().apply {
                clone(this@OrderDeliveryView)
                connect(R.id.pickupPointInfoLink, BOTTOM, PARENT_ID, BOTTOM, 17.dp)
            }.applyTo(this)
            setConstraintSet(null)
            requestLayout()
        }
    }

    /**
     * Calling this again overwrites the earlier handlers. Schedule-button taps go to
     * onDeliveryIntervalClicked.
     */
    fun setClickActions(clickActions: OrderInfoItem.AddressClickActions) {
        orderFormatter.courierAction = clickActions.courierClick
        orderFormatter.pickupAction = clickActions.pickupClick
        marginCallback = clickActions.marginClick
        viewBinding.showScheduleButton.clicks { clickActions.onDeliveryIntervalClicked() }
    }

    /**
     * PICKUP deliveries use pickup mode, and COURIER deliveries with a COMPLETED status use the
     * short mode. Everything else, including courier deliveries in any other status, uses courier
     * mode.
     */
    fun setOrderInfo(order: Order) {
        val delivery: Delivery = order.delivery
        val orderStatusCheck: OrderStatus = order.orderStatus

        val displayMode: DisplayMode = when {
            delivery.deliveryType == DeliveryType.PICKUP -> DisplayMode.PICKUP
            delivery.deliveryType == DeliveryType.COURIER &&
                orderStatusCheck.code == OrderStatusCode.COMPLETED -> DisplayMode.SHORT
            else -> DisplayMode.COURIER
        }

        // The pickup mode has no courier title; setTextOrHide receives null for it.
        val courierTitle: String? = when (displayMode) {
            DisplayMode.PICKUP -> null

            DisplayMode.COURIER, DisplayMode.SHORT -> {
                val context: Context = orderFormatter.context
                // With courier details, the title comes from the time interval and delivery date.
                // With only a date, it is the date as a full day of week. When the start equals
                // the end, it is the start time, plus the date when one exists. When they differ,
                // it is both times, plus the date, or the two times joined by a dash. With no
                // start and no date the title is null.
                if (OrderInfoFormatter.hasCourierDetails(order)) {
                    val timeInterval: TimeInterval? = delivery.typeCourier?.timeInterval
                    val deliveryDate = delivery.typeCourier?.deliveryDate?.date
                    when {
                        timeInterval?.from == null && deliveryDate != null -> {
                            deliveryDate.format(DateFormatStyle.FULL_DAY_OF_WEEK)
                        }

                        timeInterval?.from != null && timeInterval.from == timeInterval.to
                                && deliveryDate != null -> {
                            context.getString(
                                R.string.order_representation_interval_start,
                                timeInterval.from.formatDate(),
                                deliveryDate.format(DateFormatStyle.FULL_DAY_OF_WEEK)
                            )
                        }

                        timeInterval?.from != null && timeInterval.from == timeInterval.to
                                && deliveryDate == null -> {
                            timeInterval.from.formatDate()
                        }

                        timeInterval?.from != null && timeInterval.from != timeInterval.to
                                && deliveryDate != null -> {
                            context.getString(
                                R.string.order_representation_interval_min_max_deliverydate,
                                timeInterval.from.formatDate(),
                                timeInterval.to.formatDate(),
                                deliveryDate.format(DateFormatStyle.FULL_DAY_OF_WEEK)
                            )
                        }

                        timeInterval?.from != null && timeInterval.from != timeInterval.to
                                && deliveryDate == null -> {
                            StringUtils.join(
                                timeInterval.from.formatDate(),
                                "—",
                                timeInterval.to.formatDate()
                            )
                        }

                        else -> null
                    }
                } else {
                    // Without courier details, the formatter describes the carrier for the status.
                    // For carrier id 4 outside DELIVERING, the carrier's own title is replaced by
                    // the delivery_delivery_back_title string first.
                    val carrier: Carrier = delivery.carrier
                    val carrierTypeId: Int = carrier.id
                    var carrierTitle: String? = carrier.title
                    if (carrierTypeId == 4 && orderStatusCheck.code != OrderStatusCode.DELIVERING) {
                        carrierTitle = context.resources.getString(R.string.delivery_delivery_back_title)
                    }
                    orderFormatter.carrierDescription(orderStatusCheck.code, carrierTitle)
                }
            }
        }
        viewBinding.courierDeliveryTitle.setTextOrHide(courierTitle)

        // Each mode's setup runs before setupActionView because the action view reads visibilities
        // the setup has just set, such as the working days for the divider.
        when (displayMode) {
            DisplayMode.COURIER -> {
                setupCourierState(orderStatusCheck)
                setupActionView(displayMode, order)
            }

            DisplayMode.PICKUP -> {
                setupPickupPointInfo(order)
                setupActionView(displayMode, order)
            }

            // The short mode hides everything but the title and attaches the title's bottom to the
            // top of topGL with no gap, again editing a clone of the current constraints.
            DisplayMode.SHORT -> {
                viewBinding.viewWithAction.isGone = true
                viewBinding.image.isGone = true
                viewBinding.descriptionText.isGone = true
                viewBinding.pickupGroup.isGone = true
                viewBinding.metroIcon.isGone = true

                ConstraintSet().apply {
                    clone(this@OrderDeliveryView)
                    connect(R.id.courierDeliveryTitle, BOTTOM, R.id.topGL, TOP, 0)
                }.applyTo(this)
                setConstraintSet(null)
                requestLayout()
            }

        }
    }
}
