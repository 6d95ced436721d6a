/*
 * A single product thumbnail that loads the product image with Coil and shows a quantity badge
 * when the quantity exceeds one. The badge is inflated on its own and attached to this view's
 * grandparent so it can extend past the thumbnail. A posted ProductBadgePositioner places it after
 * layout. setProduct therefore needs the view to already sit under two ViewGroup ancestors.
 */
package ru.teldevex.petshop.core_ui.order

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.isVisible
import binding.ProductImageItemBinding
import coil.imageLoader
import coil.request.Disposable
import coil.request.ImageRequest
import ru.teldevex.petshop.core_ui.R
import checkout.model.Product
import app.view.binding2.FrameTextBinding
import app.ui.notification.ProductBadgePositioner

class ProductImageItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs, DEFAULT_VALUE) {

    val imageBinding = ProductImageItemBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Inflated with attachToRoot false, so the badge is not a child of this view until setProduct
     * adds it elsewhere.
     */
    val infoBinding = LayoutInflater.from(context)
        .inflate(R.layout.layout_cart_item_quantity_overlay, this, false)
        .run(FrameTextBinding::bind)

    /**
     * The pending request is kept so the next setProduct can dispose it, and a slower earlier load
     * then cannot replace the newer image.
     */
    private var imageDisposable: Disposable? = null

    fun setProduct(product: Product) {
        val request = ImageRequest.Builder(context)
            .data(product.image)
            .target(
                onSuccess = imageBinding.image::setImageDrawable,
                onError = {
                    imageBinding.image.background = ColorDrawable(context.getColor(R.color.core_ui_app_background))
                }
            )
            .build()
        imageDisposable?.dispose()
        imageDisposable = context.imageLoader.enqueue(request)

        val productQuantity = product.quantity.toInt()
        // The badge shows only when the quantity is 2 or more after toInt.
        infoBinding.root.isVisible = productQuantity > 1

        // The quantity badge is attached to the grandparent so it can overlap the image bounds
        val layerParent = parent as ViewGroup
        // Both casts throw if the view is not yet attached under a parent and grandparent
        // ViewGroup.
        val rootView = layerParent.parent as ViewGroup
        val infoView = infoBinding.root
        // This check stops repeated setProduct calls from adding the badge again, since addView
        // throws for a view that already has a parent.
        if (rootView.indexOfChild(infoView) == -1) {
            rootView.addView(infoView)
        }

        // Posting defers positioning until after pending layout, when the sizes of the image and
        // its parent are known.
        post(ProductBadgePositioner(infoView, layerParent, this, infoBinding, productQuantity))
    }

    fun setQuantityTextAppearance(styleId: Int) {
        infoBinding.textView.setTextAppearance(styleId)
    }

    companion object {
        private const val DEFAULT_VALUE = 0
    }
}
