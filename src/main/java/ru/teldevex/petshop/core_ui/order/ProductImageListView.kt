package ru.teldevex.petshop.core_ui.order

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import coil.load
import checkout.model.Product
import ui.layout.util.dpToPx

/** The order form's row of product thumbnails (the delivery row's productImages): at most [Size.count] of them. */
class ProductImageListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    enum class Size(val count: Int) { SIX(6) }

    fun setProducts(products: List<Product>, size: Size) {
        removeAllViews()
        products.take(size.count).forEach { product ->
            addView(ImageView(context).apply { load(product.image) }, LayoutParams(40.dpToPx, 40.dpToPx))
        }
    }
}
