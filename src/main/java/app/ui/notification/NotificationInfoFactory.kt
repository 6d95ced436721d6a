package app.ui.notification

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.TextAppearanceSpan
import dimensions.dp
import formatting.numberOfBonuses
import ru.teldevex.petshop.R
import ru.teldevex.petshop.network.models.type.NotificationType
import ui.span.RoundedBackgroundSpan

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
            NotificationType.DELIVERY_STARTED -> {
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

            NotificationType.DECORATION -> {
                OrderDetail(
                    title = context.getString(R.string.check_decoration),
                    iconRes = R.drawable.ic_s_green_holly,
                    subtitle = context.getString(R.string.decoration_info)
                )
            }

            NotificationType.BONUSES_ADDED -> OrderDetail(
                title = context.getString(R.string.some_bonus_added),
                iconRes = R.drawable.ic_s_round_gift
            )

            NotificationType.ORDER_PAYMENT -> OrderDetail(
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

            // Here bonus is already non-null, so the fallback never applies; a positive bonus gets
            // one color and zero gets the other.
            val bgColor = if (bonus ?: 0 > 0) {
                context.getColor(R.color.product_tag_bg3)
            } else {
                context.getColor(R.color.product_tag_bg)
            }
            val bonusesBackground = RoundedBackgroundSpan(
                backgroundColor = bgColor,
                cornerRadius = 8f.dp(),
                paddingTop = 2.dp(),
                paddingBottom = 6.dp(),
                marginLeft = 8.dp(),
                circleDay = circleDayBonusAccrued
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
