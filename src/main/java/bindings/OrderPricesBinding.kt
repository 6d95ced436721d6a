package bindings

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import ru.teldevex.petshop.R
import ru.teldevex.petshop.core_ui.BaseButton
import ru.teldevex.petshop.core_ui.NewPriceView
import ru.teldevex.petshop.core_ui.product.BonusesView

/**
 * The views of layout order_prices (core_ui/order/MyOrderPricesView, written in the generated form): the price, the
 * paid/unpaid text, the details button, the first (pay/repeat) button and the bonuses (core_ui/product/BonusesView).
 */
class OrderPricesBinding(
    private val rootView: ViewGroup,
    val priceView: NewPriceView,
    val priceInfoText: TextView,
    val detailsButton: BaseButton,
    val firstButton: BaseButton,
    val bonuses: BonusesView,
) : ViewBinding {

    override fun getRoot() = rootView

    companion object {
        /** Inflates order_prices into [parent] (its root). */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup): OrderPricesBinding {
            inflater.inflate(R.layout.order_prices, parent)
            return OrderPricesBinding(parent, parent.findViewById(R.id.orderPriceView), parent.findViewById(R.id.orderPriceInfoText),
                parent.findViewById(R.id.orderDetailsButton), parent.findViewById(R.id.orderFirstButton), parent.findViewById(R.id.orderBonuses))
        }
    }
}
