package app.ui.notification

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.TextAppearanceSpan
// P13 pending (declared nowhere; only the pending bonus background uses it): import dimensions.dp
import formatting.numberOfBonuses
import ru.teldevex.petshop.R
import ru.teldevex.petshop.network.models.type.NotificationType
// P13 pending (another RoundedBackgroundSpan): import ui.span.RoundedBackgroundSpan

/**
 * Фабрика для создания информации об уведомлении о заказе.
 */
object NotificationInfoFactory {

    /**
     * Создание информации об уведомлении о заказе.
     * @param type тип уведомления
     * @param context контекст для локализации
     * @param orderPending новый ли это заказ
     * @return созданное уведомление о заказе
     * @throws NoWhenBranchMatchedException в случае неизвестного параметра [type]
     */
    fun create(
        type: NotificationType,
        context: Context,
        orderPending: Boolean
    ): OrderDetail {
        // The when is exhaustive over NotificationType, so adding an enum value without a branch
        // here fails to compile.
        return when (type) {
            NotificationType.SMS -> {
                OrderDetail(
                    title = context.getString(
                        if (orderPending) {
                            R.string.payment_is_paid
                        } else {
                            R.string.payment_is_received
                        }
                    ),
                    iconRes = R.drawable.ic_s_gold_envelope
                )
            }

            NotificationType.PHONE -> {
                OrderDetail(
                    title = context.getString(R.string.check_decoration),
                    iconRes = R.drawable.ic_s_green_holly,
                    subtitle = context.getString(R.string.decoration_info)
                )
            }

            NotificationType.PHONE_MORNING -> OrderDetail(
                title = context.getString(R.string.some_bonus_added),
                iconRes = R.drawable.ic_s_round_gift
            )

            NotificationType.PHONE_AFTER_NOON -> OrderDetail(
                title = context.getString(R.string.order_was_at_shipment),
                iconRes = R.drawable.ic_s_crazy_tape
            )
        }
    }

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

            // P13 pending (RoundedBackgroundSpan(backgroundColor, cornerRadius, paddingTop, paddingBottom, marginLeft, circleDay) declared nowhere; ui.span's takes other parameters):
            // P13 pending: // Here bonus is already non-null, so the fallback never applies; a positive bonus gets
            // P13 pending: // one color and zero gets the other.
            // P13 pending: val bgColor = if (bonus ?: 0 > 0) {
            // P13 pending:     context.getColor(R.color.product_tag_bg3)
            // P13 pending: } else {
            // P13 pending:     context.getColor(R.color.product_tag_bg)
            // P13 pending: }
            // P13 pending: val bonusesBackground = RoundedBackgroundSpan(
            // P13 pending:     backgroundColor = bgColor,
            // P13 pending:     cornerRadius = 8f.dp(),
            // P13 pending:     paddingTop = 2.dp(),
            // P13 pending:     paddingBottom = 6.dp(),
            // P13 pending:     marginLeft = 8.dp(),
            // P13 pending:     circleDay = circleDayBonusAccrued
            // P13 pending: )
            // P13 pending: // The background span covers the same range as the text appearance span, so both must
            // P13 pending: // change together if the layout of the title changes.
            // P13 pending: bonusesText.setSpan(
            // P13 pending:     bonusesBackground,
            // P13 pending:     title.length,
            // P13 pending:     bonusesTitle.length,
            // P13 pending:     Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            // P13 pending: )

            bonusesText
        } else {
            title
        }
    }
}
