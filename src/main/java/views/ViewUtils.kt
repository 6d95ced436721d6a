package views

import ru.teldevex.petshop.network.models.type.LegacyOrderType
import ru.teldevex.petshop.network.models.type.OrderType

/** Declared nowhere; written for the purchase result's offline branch, the one member it calls. */
object ViewUtils {
    /** An auto order is the legacy AUTO type, any other order DEFAULT. */
    fun toLegacyOrderType(orderType: OrderType): LegacyOrderType =
        if (orderType == OrderType.AUTO_ORDER) LegacyOrderType.AUTO else LegacyOrderType.DEFAULT
}
