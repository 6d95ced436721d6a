package addresses

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.ui.binding2.DividerBindings
import clicks.setClickAction
import delegates.AdapterDelegate
import formatting.formatPrice
import formatting.formatWeight
import formatting.formatWithPrefix
import ordertypes.toLegacyOrderType
import plurals.getProductsInOrder
import ru.teldevex.petshop.feature_order.R
import ru.teldevex.petshop.feature_order.presentation.view.GoodsView
import ru.teldevex.petshop.network.models.type.LegacyOrderType
import checkout.model.OrderProduct
import checkout.model.OrderReceipt
import checkout.model.Product
import views.setTextOrHide

/**
 * Shows the order's goods summary: prices, count and weight, product images and credited bonuses.
 */
class GoodsDelegate(
    private val onLinkClick: (productGroup: List<OrderProduct>, receipt: OrderReceipt) -> Unit
) :
    AdapterDelegate<GoodsDelegate.GoodsViewHolder, OrderItem.Goods>() {

    override fun isForViewType(item: Any) = item is OrderItem.Goods

    override fun onCreateViewHolder(parent: RecyclerView): ViewHolder {
        // The layout's root must be a GoodsView or the cast throws. The view is not attached here
        // because RecyclerView attaches it.
        val goodsView = LayoutInflater.from(parent.context).inflate(R.layout.item_style_goods, parent, false) as GoodsView

        // Both halves of the binding are the same view, and the holder's itemView is topView.
        return GoodsViewHolder(DividerBindings(goodsView, goodsView)).also {
            goodsView.setLinkClickAction(onLinkClick)
        }
    }

    override fun onBindViewHolder(holder: GoodsViewHolder, item: OrderItem.Goods, payloads: MutableList<Any>) {
        val goodsView = holder.binding.bottomView as GoodsView

        val orderType = (item.type).toLegacyOrderType()

        with(goodsView) {

            val order = item.order
            val orderReceipt = order.receipt
            val label = currencyLabel

                Unit.apply {

                    binding.totalPrice.text = "${orderReceipt.discountPrice.formatPrice()} $label"

                    // The price before discount is shown struck through, only when it differs
                    val visibleIfDiscount = orderReceipt.receiptInfo.preliminaryPrice != orderReceipt.discountPrice
                    val preliminaryPriceText =
                        "${orderReceipt.receiptInfo.preliminaryPrice.formatPrice()} $label".takeIf { visibleIfDiscount }
                    binding.preliminaryPrice.setTextOrHide(preliminaryPriceText)
                    // OR keeps the other paint flags, and setting the flag again on a later bind
                    // changes nothing.
                    binding.preliminaryPrice.paintFlags = binding.preliminaryPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

                }

                    binding.goodsTitle.text = context.getString(
                        R.string.goods_title,
                        orderReceipt.receiptInfo.productsCount.toString(),
                        context.getProductsInOrder(orderReceipt.receiptInfo.productsCount, 2131820998, 2131820996, 2131820997, false),
                        orderReceipt.receiptInfo.totalWeight.formatWeight(
                            resources.getString(R.string.gram_short_abbreviation),
                            resources.getString(R.string.kilo_gram_short_abbreviation)
                        )
                    )

                    val items = order.products.map { Product(it.id.toString(), it.image, it.quantity) }
                    binding.productImages.setProducts(items, imageLimit)

                    // Auto orders report their bonuses in a separate field.
                    val paid =
                        if (orderType == LegacyOrderType.AUTO) orderReceipt.receiptInfo.debitedBonusesAutoOrder
                        else orderReceipt.receiptInfo.debitedBonuses
                    // A null value hides the bonus text.
                    binding.bonusesCount.setTextOrHide(paid?.formatWithPrefix("+"))

                    // This must run after setTextOrHide above, because the divider and icon follow
                    // the bonus text's visibility.
                    binding.bonusesDivider.visibility = if (binding.bonusesCount.visibility == View.VISIBLE) View.VISIBLE else View.GONE
                    binding.bonusesIcon.visibility = if (binding.bonusesCount.visibility == View.VISIBLE) View.VISIBLE else View.GONE


                        // These listeners are set on each bind so they use the current item's
                        // products and receipt.
                        binding.allLinkText.setClickAction {
                            onLinkClick(order.products, order.receipt)
                        }

                        binding.productImages.setClickAction {
                            onLinkClick(order.products, order.receipt)
                        }

                }
        }

    inner class GoodsViewHolder(val binding: DividerBindings): ViewHolder(binding.topView)
}
