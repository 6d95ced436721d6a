/*
 * Builds product-card rows for CartItem.ProductItem entries and wires the card's callbacks to the
 * two lambdas given to the constructor. The adapter picks it through isForViewType, then binds
 * each shown item.
 */
package app.cart12

import adapter.AdapterDelegate
import androidx.recyclerview.widget.RecyclerView
import productcard.ProductCardView
import checkout.model.OrderProduct
import android.view.ViewGroup

class ProductDelegate(
    private val onProductClick: (OrderProduct) -> Unit,
    private val onQuantityChange: (Int, Boolean) -> Unit
) : AdapterDelegate<ProductDelegate.ProductViewHolder, CartItem.ProductItem>() {

    override fun createViewHolder(parent: RecyclerView): ProductViewHolder {
        val productView = ProductCardView(parent.context)
        return ProductViewHolder(productView)
    }

    override fun isForViewType(item: Any): Boolean = item is CartItem.ProductItem


    override fun bindViewHolder(holder: ProductViewHolder, item: CartItem.ProductItem, payloads: List<Any>) {
        val product = item.product
        val orderType = item.orderType
        holder.productView.bindProduct(product, orderType)
        // Handlers are set again on every bind, so a recycled card keeps calling back after it is
        // rebound to another product.
        holder.productView.onProductClick = { product ->
            onProductClick.invoke(product as OrderProduct)
        }
        holder.productView.onFavoriteChanged = { productId, isFavorite ->
            onQuantityChange.invoke(productId, isFavorite)
        }
    }

    inner class ProductViewHolder(
        val productView: ProductCardView,
    ) : RecyclerView.ViewHolder(productView.apply {
        /**
         * Full-width, content-height params are set here because the card is created in code with
         * no parent to supply them.
         */
        layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    })
}
