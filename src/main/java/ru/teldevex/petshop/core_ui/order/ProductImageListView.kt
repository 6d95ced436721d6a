package ru.teldevex.petshop.core_ui.order

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import checkout.model.Product
import coil.load

/**
 * A row of the products' images, at most [Size.count] of them (written from its callers: the auto-order timeline's row,
 * the order form's delivery row; GoodsView's SEVEN).
 */
class ProductImageListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    enum class Size(val count: Int) { FIVE(5), SIX(6), SEVEN(7) }

    fun setProducts(products: List<Product>, size: Size) {
        removeAllViews()
        val side = (40 * resources.displayMetrics.density).toInt()
        products.take(size.count).forEach { product ->
            addView(ImageView(context).apply { load(product.image) }, LayoutParams(side, side))
        }
    }
}
