/*
 * Shows a product row with a new price, an auto-order price and a cart icon that reports the
 * product id when tapped. The constructor inflates the layout, checks that the required children
 * exist and keeps the price views, icon, loading gif and variant views in a PriceViewHolder.
 * bindProduct fills both prices from the product. setLoading swaps the cart icon for the loading
 * gif. setAddToCartAction wires the icon tap and reads the product only when the tap happens.
 */
package ru.teldevex.base_product.variants_dialog.product_variants_list.view

import app.mapping.setClickAction
import app.product5.ProductBase
import app.productui.ProductItemView
import app.ui.product.PriceViewHolder
import format.DayOfWeekConverter
import views.ViewFinder

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.Guideline

import pl.droidsonroids.gif.GifImageView

import ru.teldevex.petshop.core_ui.AutoOrderPriceView
import ru.teldevex.petshop.core_ui.NewPriceView
import ru.teldevex.petshop.core_ui.product.BadgesViewGroup

class ProductInStockView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet?
) : ProductItemView(context, attrs, 0) {

    private val binding: PriceViewHolder
    private val colorView: View
    private val variantTitleView: TextView

    init {
        LayoutInflater.from(context).inflate(R.layout.view_products_in_stock, this)
        val autoOrderPrice = findView<AutoOrderPriceView>(R.id.auto_order_price_view)
        // Every lookup here throws on a missing child, whether or not its result is kept, so a
        // layout lacking any of them fails at construction.
        findView<BadgesViewGroup>(2131296401)
        val icon = findView<ImageView>(R.id.shopcartImageView)
        findView<Guideline>(2131296482)
        findView<Guideline>(2131296775)
        findView<Guideline>(2131296778)
        findView<Guideline>(2131296779)
        findView<Guideline>(2131296784)
        findView<Guideline>(2131296786)
        findView<Guideline>(2131296787)
        val newPrice = findView<NewPriceView>(R.id.new_price_view)
        val loadingGif = findView<GifImageView>(R.id.loading_gif)
        val colorView = findView<View>(R.id.colorView)
        val variantTitleView = findView<TextView>(R.id.text_variant_title)

        binding = PriceViewHolder(autoOrderPrice, icon, newPrice, loadingGif, colorView, variantTitleView)
        backgroundTintList = context.getColorStateList(R.color.selector_foreground)
        // The row can take focus in touch mode too, so a tap can focus it instead of only clicking
        // it.
        isFocusable = true
        isFocusableInTouchMode = true
        this.colorView = colorView
        this.variantTitleView = variantTitleView
    }

    // Looks up a required child in layout order; a missing one fails with its resource name.
    private inline fun <reified T : View> findView(id: Int): T =
        ViewFinder.findChildView(this, id) as T?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

    // The gif and the cart icon are shown one at a time, so the icon is gone and cannot be tapped
    // while loading shows.
    private fun setLoadingState(loading: Boolean) {
        binding.loadingGif.visibility = if (loading) View.VISIBLE else View.GONE
        binding.icon.visibility = if (loading) View.GONE else View.VISIBLE
    }

    override fun bindProduct(product: ProductBase) {
        super.bindProduct(product)

        with(binding) {
            // The old price is formatted only when present; a null old price is passed on as null.
            newPrice.setPrice(
                DayOfWeekConverter.toCurrency(product.price),
                false,
                product.oldPrice?.let { DayOfWeekConverter.toCurrency(it) }
            )
            autoOrderPrice.setAutoOrderPrice(product.autoOrderPrice)
            autoOrderPrice.setOldAutoOrderPrice(product.oldAutoOrderPrice)
        }
    }

    fun setLoading(loading: Boolean) = setLoadingState(loading)
    // The product is read when the icon is tapped, so the id sent belongs to whatever product the
    // row holds at that moment.
    fun setAddToCartAction(action: (Int) -> Unit) {
        binding.icon.setClickAction {
            action.invoke(product!!.id)
        }
    }

    override fun getVariantTitleView(): TextView = variantTitleView
    override fun getColorView(): View = colorView
}
