/*
 * Binds the goods summary card of an order: total and pre-discount price, product count with
 * weight, product thumbnails and debited bonuses. The holder wraps an inflated GoodsView in
 * DividerBindings, and onBindViewHolder reads the GoodsView back through bottomView. Taps on
 * allLinkText and on the thumbnails both hand the order's product list and receipt to onLinkClick.
 */
package addresses

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.ui.binding2.DividerBindings
import app.mapping.setClickAction
import delegates.AdapterDelegate
import formatting.format
import formatting.toSignedString
import formatting.weightStringForFeature
import views.ViewUtils
import plurals.getPluralString
import ru.teldevex.petshop.R
import ru.teldevex.petshop.feature_order.presentation.view.GoodsView
import ru.teldevex.petshop.network.models.type.LegacyOrderType
import checkout.model.OrderProduct
import checkout.model.OrderReceipt
import checkout.model.Product
import app.ui.view.setTextOrHide

class GoodsDelegate(
    private val onLinkClick: (productGroup: List<OrderProduct>, receipt: OrderReceipt) -> Unit
) :
    AdapterDelegate<GoodsDelegate.GoodsViewHolder, OrderFormItem.Products>() {

    override fun isForViewType(item: Any) = item is OrderFormItem.Products

    override fun onCreateViewHolder(parent: RecyclerView): GoodsViewHolder {
        // The inflated layout's root must be a GoodsView or the cast throws; passing parent with
        // attachToRoot false gives it RecyclerView layout params without adding it.
        val goodsView = LayoutInflater.from(parent.context).inflate(R.layout.item_style_goods, parent, false) as GoodsView

        // The same view goes in as both top and bottom, so the holder's itemView (topView) and the
        // view read on bind (bottomView) are one GoodsView.
        return GoodsViewHolder(DividerBindings(goodsView, goodsView)).also {
            // The view's own link callback is set once here, while the listeners on allLinkText
            // and productImages are set again on each bind.
            goodsView.setLinkClickAction(onLinkClick)
        }
    }

    override fun onBindViewHolder(holder: GoodsViewHolder, item: OrderFormItem.Products, payloads: List<Any>) {
        val goodsView = holder.binding.bottomView as GoodsView

        // The order type decides further down which bonus figure is shown.
        val orderType = ViewUtils.toLegacyOrderType(item.orderType)

        with(goodsView) {

            val order = item.order
            val orderReceipt = order.receipt
            val label = this.label

                Unit.apply {

                    // The total is the discounted price, suffixed with the view's label.
                    binding.totalPrice.text = "${orderReceipt.discountPrice.format()} $label"

                    // The price before discount is shown struck through, only when it differs
                    val visibleIfDiscount = orderReceipt.receiptInfo.preliminaryPrice != orderReceipt.discountPrice
                    // Example: a preliminary price of 1200 against a discount price of 1000 shows
                    // both; equal prices yield null text for setTextOrHide.
                    val preliminaryPriceText =
                        "${orderReceipt.receiptInfo.preliminaryPrice.format()} $label".takeIf { visibleIfDiscount }
                    binding.preliminaryPrice.setTextOrHide(preliminaryPriceText)
                    // The strike-through flag is OR-ed in on every bind; setting it again on a
                    // recycled view leaves the flags unchanged.
                    binding.preliminaryPrice.paintFlags = binding.preliminaryPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

                }

                    // The goods_title placeholders take the count, a word that getPluralString
                    // picks from the one, many and few resources, and the total weight written
                    // with gram and kilogram abbreviations.
                    binding.goodsTitle.text = context.getString(
                        R.string.goods_title,
                        orderReceipt.receiptInfo.productsCount.toString(),
                        getPluralString(context, orderReceipt.receiptInfo.productsCount, R.string.goods_in_order_one, R.string.goods_in_order_many, R.string.goods_in_order_few, false),
                        orderReceipt.receiptInfo.totalWeight.weightStringForFeature(
                            resources.getString(R.string.gram_short_abbreviation),
                            resources.getString(R.string.kilo_gram_short_abbreviation)
                        )
                    )

                    // Products are mapped to the image strip's model with the id as a string, and
                    // setProducts also gets the view's imageLimit.
                    val items = order.products.map { Product(it.id.toString(), it.image, it.quantity) }
                    binding.productImages.setProducts(items, imageLimit)

                    // Auto orders show the auto-order debited bonuses, and any other type shows
                    // the general debited bonuses; a null value passes null text on.
                    val paid =
                        if (orderType == LegacyOrderType.AUTO) orderReceipt.receiptInfo.debitedBonusesAutoOrder
                        else orderReceipt.receiptInfo.debitedBonuses
                    binding.bonusesCount.setTextOrHide(paid?.toSignedString("+"))

                    // Divider and icon follow the bonus count's visibility, so they must be set
                    // after setTextOrHide has run; a hidden count makes both GONE.
                    binding.bonusesDivider.visibility = if (binding.bonusesCount.visibility == View.VISIBLE) View.VISIBLE else View.GONE
                    binding.bonusesIcon.visibility = if (binding.bonusesCount.visibility == View.VISIBLE) View.VISIBLE else View.GONE


                        // Both listeners capture this bind's order, so a recycled holder reports
                        // the item shown now.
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
