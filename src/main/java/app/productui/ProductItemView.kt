package app.productui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import colors.toColorOrNull
import app.product5.ProductBase

/**
 * Base product {@link View} that shows the product color and variant title.
 */
abstract class ProductItemView(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The two-argument constructor uses 0 as defStyleAttr.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Setting null keeps the current binding, because bindProduct runs only for non-null values.
     */
    var product: ProductBase? = null
        set(value) {
            field = value
            value?.let(::bindProduct)
        }

    init {
        minHeight = resources.getDimensionPixelSize(2131100065)
        // Clipping to the outline keeps children inside the background shape.
        clipToOutline = true
        background = C1.a_2.a_3.b(context, 2131165341)
    }

    /**
     * Sets color of view, hiding it when there is no color
     *
     * @param color - color of view
     */
    private fun setupViewColor(color: Int?) {
        colorView.visibility = if (color == null) View.GONE else View.VISIBLE
        color?.let { colorView.setBackgroundColor(it) }
    }


    open fun bindProduct(product: ProductBase) {
        // A missing or unparsable accent color hides the color view.
        setupViewColor(product.accentColor?.toColorOrNull())

        variantTitleView.text = product.variantTitle
    }

    abstract val colorView: View

    abstract val variantTitleView: TextView
}
