/*
 * Maps order status code strings in JSON to constants and back through the nested Moshi adapter.
 */
package ru.teldevex.petshop.network.models.type

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

/**
 * Код статуса заказа
 */
enum class OrderStatusCode(val jsonValue: String) {
    /**
     * Создан
     */
    CREATED("created"),
    /**
     * Ожидает оплаты
     */
    WAITING_PAYMENT("waitingPayment"),
    /**
     * Cобирается
     */
    COLLECTING("collecting"),
    /**
     * Доставляется
     */
    DELIVERING("delivering"),
    /**
     * Готов к самовывозу
     */
    PICKUP_READY("pickupReady"),
    /**
     * Завершен
     */
    COMPLETED("completed"),
    /**
     * Отменен
     */
    CANCELED("canceled"),
    /**
     * Запланирована
     */
    PLANNED("planned");

    class JsonAdapter {
        @FromJson
        fun fromJson(value: String): OrderStatusCode? {
            // Case-sensitive match on jsonValue, so "waiting_payment" or "Completed" decode to
            // null rather than throwing.
            return OrderStatusCode.values().firstOrNull { it.jsonValue == value }
        }

        @ToJson
        fun toJson(code: OrderStatusCode?): String? {
            // Writes the camelCase jsonValue, such as "pickupReady" for PICKUP_READY, and null for
            // a null code.
            return code?.jsonValue
        }
    }
}
