package app.ui.notification

import androidx.annotation.DrawableRes

/**
 * One row of order details; the icon comes from either a url or a drawable resource.
 *
 * Модель отображения уведомления о заказе.
 *
 * @property title заголовок уведомления
 * @property iconUrl ссылка на иконку
 * @property iconRes ID ресурса иконки
 * @property subtitle дополнительный текст
 * @property isSubtitleClickable является ли [subtitle] кликабельным
 * @property hasDeliveryCost есть ли сейчас стоимость доставки
 */
data class OrderDetail(
    val title: CharSequence,
    val iconUrl: String? = null,
    @DrawableRes val iconRes: Int? = null,
    val subtitle: CharSequence? = null,
    val isSubtitleClickable: Boolean = false,
    val hasDeliveryCost: Boolean? = null,
)
