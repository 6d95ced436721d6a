package app.ui.notification

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import ru.teldevex.petshop.R

/**
 * Доступные действия над заказом.
 *
 * @property titleRes ID ресурса текста заголовка кнопки
 * @property iconRes ID ресурса иконки кнопки
 */
enum class OrderAction(
    @StringRes val titleRes: Int,
    @DrawableRes val iconRes: Int
) {
    /**
     * Оплатить заказ
     */
    PAYMENT(
        titleRes = R.string.action_pay_order,
        iconRes = R.drawable.ic_s_round_pen
    ),

    /**
     * Повторить оплату заказа
     */
    REPEAT_PAYMENT(
        titleRes = R.string.action_repeat_payment,
        iconRes = R.drawable.ic_s_soap
    ),

    /**
     * Повторить создание заказа из автоматически заказанного
     */
    REPEAT_AUTO_ORDER(
        titleRes = R.string.action_repeat_order,
        iconRes = R.drawable.ic_s_soap
    ),

    /**
     * Получить заказ срочно
     */
    GET_URGENTLY(
        titleRes = R.string.action_get_urgently,
        iconRes = R.drawable.ic_s_soap_white
    );
}
