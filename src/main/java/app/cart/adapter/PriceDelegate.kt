/*
 * Binds SummaryItem rows to an inflated order form layout: a title, a price with an optional old
 * price, a count followed by its plural word, and a border coloured by the item's error flag.
 * Every field is set again on each bind, so a recycled holder keeps nothing from its previous row.
 * The holder itself only adds an 8 dp start margin to the old price text, once.
 */
package app.cart.adapter

import app.R
import formatting.format
import app.core.PluralHelper
import app.core.context
import app.ui.view.setMarginStartDp
import ui.layout.util.dp
import databinding.OrderFormItem
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import delegates.AdapterDelegate
import ru.teldevex.petshop.core_ui.NewPriceView

class PriceDelegate(
    val onItemClick: (CartListItem.SummaryItem.SummaryType) -> Unit
) : AdapterDelegate<PriceDelegate.PriceViewHolder, CartListItem.SummaryItem>() {

    override fun onCreateViewHolder(parent: RecyclerView): PriceViewHolder {
        val binding = OrderFormItem.inflate(LayoutInflater.from(parent.context), parent, false)

        return PriceViewHolder(binding)
    }

    override fun isForViewType(item: Any) = item is CartListItem.SummaryItem

    override fun onBindViewHolder(holder: PriceViewHolder, item: CartListItem.SummaryItem, payloads: List<Any>) {
        with(holder.binding) {
            val isVisually = item.type == CartListItem.SummaryItem.SummaryType.AUTO_ORDER
            autoOrderIcon.isVisible = isVisually

            // Reads the icon's visibility, so it must run after the line above; the AUTO_ORDER row
            // gets the bold style, and every other type gets the H4 style.
            val style = if (autoOrderIcon.isVisible) R.style.TextAppearance_Overgrow_bold else R.style.TextAppearance_Overgrow_Bold_H4
            val textColor = item.title

            titleText.text = textColor
            titleText.setTextAppearance(style)

            val instant = item.price.format()
            val old = item.oldPrice?.toInt()?.format()
            val minimalOrder = NewPriceView.DEFAULT_VALUE
            priceView.setPrice(instant, false, old)

            // withValue is false, so only the plural word comes back and the count is prefixed
            // below; for example, a count of 3 gives "3 " followed by the word.
            val pluralResource = PluralHelper.formatPlural(
                context = holder.context,
                value = item.count,
                plurals = R.plurals.cart_screen_price_per_pieces,
                first = R.string.cart_screen_price_per_pieces_multiple,
                second = R.string.cart_screen_price_per_pieces_single,
                withValue = false
            )
            val itemsCount = item.count.toString() + " " + pluralResource
            priceUnitText.text = itemsCount

            val isError = item.isError
            val color = if (isError) R.color.red else R.color.gray_three
            val grayThreeColor = holder.context.getColor(color)
            val strokeDp = 1.dp

            // mutate keeps this stroke change off any other view that shares the same background
            // drawable state; the background must be a GradientDrawable or the cast throws.
            with(root.background.mutate() as GradientDrawable) {
                setStroke(strokeDp, grayThreeColor)
            }

            root.setOnClickListener(ClickForwarder(this@PriceDelegate, item))
        }
    }

    inner class PriceViewHolder(
        val binding: OrderFormItem
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.priceView.priceViews.oldPriceText.setMarginStartDp(8)
        }

    }

}
