package app.ui.notification

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.TextAppearanceSpan
import dimensions.dp
import formatting.numberOfBonuses
import ru.teldevex.petshop.R
// left out (only create uses it; create is out for good: another version of NotificationType: DELIVERY_STARTED, DECORATION, BONUSES_ADDED, ORDER_PAYMENT are order events declared in no version, while every caller (BaseOrderViewModel's order.notificationType, OrderFormSelectorDelegate's selectedNotificationType.code, the out-for-good app/dispatch/AutoOrderScreen's order.notificationType) passes the built delivery channel SMS/PHONE/PHONE_MORNING/PHONE_AFTER_NOON): import ru.teldevex.petshop.network.models.type.NotificationType
import ui.span.RoundedBackgroundSpan

/**
 * Фабрика для создания информации об уведомлении о заказе.
 */
object NotificationInfoFactory {

    // left out (out for good: another version of NotificationType: DELIVERY_STARTED, DECORATION, BONUSES_ADDED, ORDER_PAYMENT are order events declared in no version, while every caller (BaseOrderViewModel's order.notificationType, OrderFormSelectorDelegate's selectedNotificationType.code, the out-for-good app/dispatch/AutoOrderScreen's order.notificationType) passes the built delivery channel SMS/PHONE/PHONE_MORNING/PHONE_AFTER_NOON):
    // left out: /**
    // left out:  * Создание информации об уведомлении о заказе.
    // left out:  * @param type тип уведомления
    // left out:  * @param context контекст для локализации
    // left out:  * @param orderPending новый ли это заказ
    // left out:  * @return созданное уведомление о заказе
    // left out:  * @throws NoWhenBranchMatchedException в случае неизвестного параметра [type]
    // left out:  */
    // left out: fun create(
    // left out:     type: NotificationType,
    // left out:     context: Context,
    // left out:     orderPending: Boolean
    // left out: ): OrderDetail {
    // left out:     // The when is exhaustive over NotificationType, so adding an enum value without a branch
    // left out:     // here fails to compile.
    // left out:     return when (type) {
    // left out:         NotificationType.DELIVERY_STARTED -> {
    // left out:             OrderDetail(
    // left out:                 title = context.getString(
    // left out:                     if (orderPending) {
    // left out:                         R.string.payment_is_paid
    // left out:                     } else {
    // left out:                         R.string.payment_is_received
    // left out:                     }
    // left out:                 ),
    // left out:                 iconRes = R.drawable.ic_s_gold_envelope
    // left out:             )
    // left out:         }

    // left out:         NotificationType.DECORATION -> {
    // left out:             OrderDetail(
    // left out:                 title = context.getString(R.string.check_decoration),
    // left out:                 iconRes = R.drawable.ic_s_green_holly,
    // left out:                 subtitle = context.getString(R.string.decoration_info)
    // left out:             )
    // left out:         }

    // left out:         NotificationType.BONUSES_ADDED -> OrderDetail(
    // left out:             title = context.getString(R.string.some_bonus_added),
    // left out:             iconRes = R.drawable.ic_s_round_gift
    // left out:         )

    // left out:         NotificationType.ORDER_PAYMENT -> OrderDetail(
    // left out:             title = context.getString(R.string.order_was_at_shipment),
    // left out:             iconRes = R.drawable.ic_s_crazy_tape
    // left out:         )
    // left out:     }
    // left out: }

    /**
     * Собрать текст заголовка бонуса.
     *
     * @param context контекст
     * @param bonus информация о бонусах
     * @return текст заголовка бонуса
     */
    fun buildBonusTitle(
        context: Context,
        title: String,
        bonus: Int?,
        circleDayBonusAccrued: Boolean
    ): CharSequence {
        // A null or negative bonus returns the plain title with no spans, so zero still gets the
        // styled badge.
        return if (bonus != null && bonus >= 0) {
            val bonusesString = context.numberOfBonuses(bonus)
            // The bonus text is appended right after the title, so the span range runs from
            // title.length to the end; for "Earned" plus "50 bonuses" it covers indices 6 to 16.
            val bonusesTitle = title + bonusesString

            val bonusTextSpan = TextAppearanceSpan(context, R.style.TextAppearance_Topline1)

            val bonusesText = SpannableString.valueOf(bonusesTitle)
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the styled
            // range.
            bonusesText.setSpan(bonusTextSpan, title.length, bonusesTitle.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            // Here bonus is already non-null, so the fallback never applies; a positive bonus gets
            // one color and zero gets the other.
            val bgColor = if (bonus ?: 0 > 0) {
                context.getColor(R.color.product_tag_bg3)
            } else {
                context.getColor(R.color.product_tag_bg)
            }
            val bonusesBackground = RoundedBackgroundSpan(
                color = bgColor,
                radius = 8f.dp(),
                padding = 2.dp(),
                horizontalPadding = 6.dp(),
                leftPadding = 8.dp(),
                drawIcon = circleDayBonusAccrued
            )
            // The background span covers the same range as the text appearance span, so both must
            // change together if the layout of the title changes.
            bonusesText.setSpan(
                bonusesBackground,
                title.length,
                bonusesTitle.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            bonusesText
        } else {
            title
        }
    }
}
