/*
 * Shows a cart row for a product variant, with a count editor, plus and minus images, a title and
 * a bonuses label. The constructor inflates the layout, gathers the children into a
 * ProductViewHolder and wires the tap, focus and editor callbacks to setHintState. bindProduct
 * copies the cart count, available count and bonuses into the views, then sets the plus image and
 * the hint from one comparison. The loading flag from setLoading and the bonusCount from the last
 * bind are read by every setHintState call. setEditCountAction must be called before the count
 * controls report anything, and it reads product at tap time.
 */
package ru.teldevex.base_product.variants_dialog.product_variants_list.view

import app.mapping.setClickAction
import app.product5.ProductBase
import app.productui.ProductItemView
import app.ui.product.ProductViewHolder
import compat.colors.ColorCompat
import format.DayOfWeekConverter
import util.ViewUtils
import views.ViewFinder

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.Group
import androidx.constraintlayout.widget.Guideline

import pl.droidsonroids.gif.GifImageView

import ru.teldevex.petshop.core_ui.product.BonusesView
import ru.teldevex.petshop.core_ui.product.CartCountEditText

class ProductAddedToStockView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet?) : ProductItemView(context, attrs, 0) {
    // Kept outside the binding so the getVariantTitleView and getColorView overrides can return
    // them directly.
    private val variantTitleView: TextView
    private val colorView: View

    private val binding: ProductViewHolder
    // Last value passed to setLoading; while it is true, setHintState hides both the title and the
    // bonuses, whatever hint it is given.
    private var loading: Boolean = false

    // Bonus amount from the last bind; the bonuses label can show only while this is above zero,
    // so it stays hidden before the first bind.
    var bonusCount: Int = DEFAULT_VALUE
    // Cart count from the last bind; the plus and minus images send it plus or minus one, e.g. 3
    // gives 4 or 2.
    var currentCount: Int = DEFAULT_VALUE

    init {
        LayoutInflater.from(context).inflate(R.layout.view_products_added_stock, this)
        // Every lookup here throws on a missing child, whether or not its result is kept, so a
        // layout lacking any of them fails at construction.
        findView<View>(2131296398)
        val group = findView<Group>(R.id.primary_group)
        val countEditor = findView<CartCountEditText>(R.id.count_editor)
        findView<Guideline>(2131296775)
        findView<Guideline>(2131296778)
        findView<Guideline>(2131296779)
        findView<Guideline>(2131296784)
        findView<Guideline>(2131296786)
        findView<Guideline>(2131296787)
        val buttonsBarrier = findView<Barrier>(R.id.barrier)
        findView<View>(R.id.label_text_view)
        val primaryImage = findView<ImageView>(R.id.minus_image_view)
        val titleText = findView<TextView>(R.id.title_text_view)
        val secondaryImage = findView<ImageView>(R.id.plus_image_view)
        val bonusesView = findView<BonusesView>(R.id.bonuses_view)
        val priceText = findView<TextView>(R.id.price_text_view)
        val loadingGif = findView<GifImageView>(R.id.loading_gif)
        findView<View>(R.id.suppliers_icons_view)
        val clickZone = findView<View>(R.id.click_zone)
        val colorView = findView<View>(R.id.colorView)
        val variantTitleView = findView<TextView>(R.id.text_variant_title)

        binding = ProductViewHolder(
            group,
            countEditor,
            buttonsBarrier,
            primaryImage,
            titleText,
            secondaryImage,
            bonusesView,
            priceText,
            loadingGif,
            clickZone,
            colorView,
            variantTitleView
        )
        this.colorView = colorView
        this.variantTitleView = variantTitleView

        with(binding) {
            // Toggles the hint: a visible title gives hint true, which hides it, and a hidden
            // title gives hint false, which shows it again unless loading.
            clickZone.setOnClickListener { setHintState(titleText.visibility == View.VISIBLE) }
            // The title shows while the editor has focus, and the hint comes back when focus
            // leaves.
            countEditor.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus -> setHintState(!hasFocus) }
            // The editor's boolean is inverted, so true shows the title and hides the bonuses.
            countEditor.onShowNoMoreAvailableAction = { setHintState(!it) }
        }
    }

    // Looks up a required child in layout order; a missing one fails with its resource name.
    private inline fun <reified T : View> findView(id: Int): T =
        ViewFinder.findChildView(this, id) as T?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

    // Every count change reaches action as (new count, product id): the typed value from the
    // editor, or currentCount plus or minus one from the images.
    fun setEditCountAction(action: (Int, Int) -> Unit) {
        with(binding) {
            countEditor.setOnDoneListener {
                action.invoke(it, product!!.id)
            }
            secondaryImage.setClickAction { action.invoke(currentCount + 1, product!!.id) }
            primaryImage.setClickAction { action.invoke(currentCount - 1, product!!.id) }
        }
    }

    // The flag is stored before it is applied, because setLoadingState ends in updateHintState,
    // which reads loading through setHintState.
    fun setLoading(loading: Boolean) {
        this.loading = loading
        setLoadingState(loading)
    }

    // When adding is not allowed, the plus image is disabled and tinted gray_5; enabling it clears
    // the tint so its own colours show.
    private fun setIncreaseState(setEnabledIncrease: Boolean) {
        with(binding.secondaryImage) {
            isEnabled = setEnabledIncrease

            if (!setEnabledIncrease) {
                colorFilter = PorterDuffColorFilter(ColorCompat.getColor(context, R.color.gray_5), PorterDuff.Mode.SRC_IN)
            } else {
                clearColorFilter()
            }
        }
    }

    // After swapping the gif and the group, the hint is recomputed from the product rather than
    // kept from before.
    private fun setLoadingState(loading: Boolean) {
        with(binding) {
            loadingGif.visibility = if (loading) View.VISIBLE else View.GONE
            group.visibility = if (loading) View.GONE else View.VISIBLE
        }
        updateHintState()
    }

    private fun updateHintState() {
        // True only when a product is bound and its cart count is below the available count, e.g.
        // 2 of 5 gives true, while 5 of 5 or no product gives false.
        val availableToIncrease = product?.let { it.countInCart < it.availableCount } ?: false
        setHintState(availableToIncrease)
    }

    // The title and the bonuses never show together: hint true hides the title, hint false hides
    // the bonuses, and loading hides both.
    private fun setHintState(hintState: Boolean) {
        with(binding) {
            titleText.visibility = if (hintState || loading) View.GONE else View.VISIBLE
            bonusesView.visibility = if (bonusCount > 0 && hintState && !loading) View.VISIBLE else View.GONE

            // The editor is pinned to the top (bias 0) when either label shows, and centred (bias
            // 0.5) when both are hidden, e.g. while loading.
            if (titleText.visibility == View.VISIBLE || bonusesView.visibility == View.VISIBLE) {
                ViewUtils.updateConstraints(this@ProductAddedToStockView) { setVerticalBias(countEditor.id, 0f) }
            } else {
                ViewUtils.updateConstraints(this@ProductAddedToStockView) { setVerticalBias(countEditor.id, 0.5f) }
            }
        }
    }

    // currentCount is refreshed first, so later plus and minus taps step from the bound value.
    override fun bindProduct(product: ProductBase) {
        super.bindProduct(product)

        with(product) {
            currentCount = countInCart
            with(binding) {
                countEditor.setAvailableCount(availableCount)
                // The text is left alone while the editor is focused, so a rebind does not
                // overwrite what is being typed.
                if (!countEditor.hasFocus()) countEditor.setText(countInCart.toString())
                bonusesView.setBonuses(DayOfWeekConverter.toCurrencyWithPrefix(bonuses, "+"))
                // This is set before setHintState below, so the bonuses visibility uses the new
                // product's amount.
                bonusCount = product.bonuses
            }
            // One comparison drives both: with room left, plus is enabled and the hint shows; at
            // the limit, plus is greyed and the title shows.
            setIncreaseState(countInCart < availableCount)
            setHintState(countInCart < availableCount)
        }
    }

    override fun getVariantTitleView(): TextView = variantTitleView
    override fun getColorView(): View = colorView

    // Starting value of bonusCount and currentCount before any bind.
    companion object {
        private const val DEFAULT_VALUE: Int = 0
    }
}
