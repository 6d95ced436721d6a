/*
 * Shows a product row that has no actions and no binding of its own. It checks that the disabled
 * text, the guidelines, the colour view and the variant title exist, then applies the
 * selector_foreground tint list. It keeps the colour view and the title for the ProductItemView
 * overrides. It does not override bindProduct and sets no focusability.
 */
package ru.teldevex.base_product.variants_dialog.product_variants_list.view

import app.productui.ProductItemView

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.Guideline

import views.ViewFinder

class ProductOutOfStockView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet?) : ProductItemView(context, attrs, 0) {
    private val variantTitleView: TextView
    private val colorView: View

    init {
        LayoutInflater.from(context).inflate(R.layout.view_products_out_of_stock, this)
        // Each lookup throws on a missing child, whether or not its result is kept, so an
        // incomplete layout fails at construction.
        findView<TextView>(R.id.disabled_text_view)
        findView<Guideline>(2131296775)
        findView<Guideline>(2131296778)
        findView<Guideline>(2131296779)
        findView<Guideline>(2131296784)
        findView<Guideline>(2131296786)
        findView<Guideline>(2131296787)
        val colorView = findView<View>(R.id.colorView)
        val variantTitleView = findView<TextView>(R.id.text_variant_title)
        backgroundTintList = context.getColorStateList(R.color.selector_foreground)
        this.colorView = colorView
        this.variantTitleView = variantTitleView
    }

    // Looks up a required child in layout order; a missing one fails with its resource name.
    private inline fun <reified T : View> findView(id: Int): T =
        ViewFinder.findChildView(this, id) as T?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

    // Both overrides return the views captured in init, so they are never null after construction.
    override fun getVariantTitleView(): TextView = variantTitleView
    override fun getColorView(): View = colorView
}
