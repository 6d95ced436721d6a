/*
 * Binds ProductItem rows by building the row title from the product's badges, title and variant
 * title, then loading the first thumbnail into the image view with Glide. The delegate holds no
 * state, so everything it shows comes from the item at bind time.
 */
package app.cart.adapter

import app.R
import app.core.context
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import databinding.OrderProductItem
import delegates.AdapterDelegate
import titles.TitleBuilder

internal class ProductDelegate : AdapterDelegate<ProductDelegate.ProductViewHolder, CartListItem.ProductItem>() {

    override fun onCreateViewHolder(parent: RecyclerView): ProductViewHolder {
        val binding = OrderProductItem.inflate(LayoutInflater.from(parent.context), parent, false)

        return ProductViewHolder(binding)
    }

    override fun isForViewType(item: Any) = item is CartListItem.ProductItem

    override fun onBindViewHolder(holder: ProductViewHolder, item: CartListItem.ProductItem, payloads: List<Any>) {
        val product = item.product
        with(holder.binding) {
            val base = product.product.productBaseInfo

            // Empty badges, title or variant title become null, so TitleBuilder gets null for each
            // absent part rather than an empty value. From here on, product names the title text,
            // not the cart product.
            val badges = base.badges?.takeIf { badges ->
                badges.isNotEmpty()
            }
            val product = base.title?.takeIf { title ->
                title.isNotEmpty()
            }
            val variant = base.variantTitle.takeIf { variant ->
                variant.isNotEmpty()
            }
            val title = TitleBuilder.build(
                first = badges,
                second = product,
                third = variant,
                context = holder.context
            )

            titleText.text = title

            // Only the first thumbnail is used; an empty list gives null.
            val productImage = base.thumbnails.firstOrNull()

            with(Glide.with(holder.context)) {
                load(productImage)
                    .placeholder(R.color.key_color_grey)
                    .into(image)
            }
        }
    }

    inner class ProductViewHolder(
        val binding: OrderProductItem
    ) : RecyclerView.ViewHolder(binding.root)

}
