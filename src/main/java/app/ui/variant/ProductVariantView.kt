/*
 * Draws one product variant as a bordered card with a title, an optional accent dot, a strike
 * line, a discount label and a favourite icon, and reports taps through two callbacks. The
 * constructor inflates the layout and collects the child views into binding. bind then repaints
 * the card from a ProductVariantItem: it replaces the root background before stroking it, shows or
 * hides the discount group, and installs click handlers that capture that item. setFavoriteState
 * can later refresh only the favourite icon.
 */
package app.ui.variant

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBindings
import app.product5.ProductVariantItem
import app.ui.view.Payment
import app.util.DimensionUtils.dpToPx
import app.view.binding2.Product
import ru.teldevex.petshop.core_ui.product.FavoriteView
import ru.teldevex.petshop.network.models.type.ReducePriceReasonType
import java.util.Locale

class ProductVariantView(
    context: Context,
) : ConstraintLayout(context, null, 0, 0) {

    /**
     * Assigned by bind and read by ClickHandler when a tap happens; it receives the variant id.
     */
    var onFavoriteClick: ((Int) -> Unit)? = null
    /**
     * Receives the variant id and the requested selection state, which is the opposite of the
     * item's current isSelected.
     */
    var onVariantSelected: ((Int, Boolean) -> Unit)? = null

    val binding: Product

    init {
        // Inflation must come first, because the lookups below search this view's children, and
        // those exist only once the layout is attached to this.
        LayoutInflater.from(context).inflate(R.layout.view_product_variant, this)
        binding = Product(
            this,
            requireView<FavoriteView>(R.id.product_variant_favourite),
            requireView<View>(R.id.product_variant_strike_line),
            requireView<TextView>(R.id.product_variant_discount_text),
            requireView<FrameLayout>(R.id.product_variant_discount_background),
            requireView<Group>(R.id.product_variant_group),
            requireView<TextView>(R.id.variantTitle)
        )
    }

    /**
     * Fails at once with a NullPointerException naming the resource if the layout lacks the id, so
     * a bad layout shows up at construction rather than at first use.
     */
    private fun <T : View> requireView(id: Int): T =
        ViewBindings.findChildViewById<T>(this, id)
            ?: throw NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(id)))

    /**
     * This casts the current root background, so a GradientDrawable must already be there;
     * setupTextAndBackgroundColor sets one before every call. The stroke is 1dp wide.
     */
    private fun setStrokeColor(@ColorRes colorRes: Int) {
        (binding.root.background as GradientDrawable).setStroke(
            dpToPx(1),
            ContextCompat.getColor(context, colorRes)
        )
    }

    private fun setTextColor(@ColorRes colorRes: Int) {
        binding.variantTitle.setTextColor(ContextCompat.getColor(context, colorRes))
    }

    private fun setupAccentColor(@ColorInt accentColor: Int) {
        // Puts a 16dp filled circle in the accent colour at the start of the title, 8dp away from
        // the text.
        binding.variantTitle.apply {
            val accentDrawable = GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                setColor(accentColor)
                setSize(dpToPx(16), dpToPx(16))
            }

            Payment.setStartDrawable(this, accentDrawable)
            compoundDrawablePadding = dpToPx(8)
        }
    }

    private fun setupDiscountText(productVariantItem: ProductVariantItem) {
        // A non-null reason shows the discount group, and a null reason hides it.
        productVariantItem.reducePriceReason?.let { reducePriceReason ->
            val discountBackgroundDrawable = AppCompatResources.getDrawable(
                context,
                R.drawable.background_product_variant_discount
            )?.mutate() as GradientDrawable

            // The drawable was mutated, so these colour changes stay with this view instead of
            // altering other users of the same resource. The colour set here is replaced below by
            // one chosen by selection.
            discountBackgroundDrawable.setColor(ContextCompat.getColor(context, R.color.blueRedColor))

            // A null type gives the special-discount text and EXPIRATION gives the expiration
            // text. Any other type throws NoWhenBranchMatchedException.
            val text = getReasonText(reducePriceReason.type)

            discountBackgroundDrawable.setColor(
                ContextCompat.getColor(
                    context, when (productVariantItem.isSelected) {
                        // A selected variant's label uses the same colour as the selected card
                        // stroke.
                        true -> R.color.selectedBorderProductVariant
                        false -> R.color.blueRedColor
                    }
                )
            )

            // The reason text is shown with a lower-case first letter
            val reasonText = context.getString(text)
            // For example, "Special offer" becomes "special offer", while an empty string or one
            // that already starts lower-case passes through unchanged; Locale.getDefault() sets
            // the lowercasing rules.
            binding.discountText.text = if (reasonText.isNotEmpty() && !reasonText[0].isLowerCase()) {
                reasonText.substring(0, 1).lowercase(Locale.getDefault()) + reasonText.substring(1)
            } else {
                reasonText
            }
            binding.variantGroup.visibility = View.VISIBLE
            binding.discountBackground.background = discountBackgroundDrawable
            binding.favoriteIcon.setBackgroundResource(R.drawable.background_item_favourite_icon)
        } ?: run {
            // GONE is View.GONE, inherited through ConstraintLayout.
            binding.variantGroup.visibility = GONE
        }
    }

    private fun setupTextAndBackgroundColor(productVariantItem: ProductVariantItem) {
        // A fresh mutated copy is made on each call, so fill or stroke from an earlier bind does
        // not carry over.
        val backgroundDrawable = AppCompatResources.getDrawable(
            context,
            R.drawable.background_product_info_view
        )?.mutate() as GradientDrawable

        backgroundDrawable.setColor(Color.WHITE)
        backgroundDrawable.setStroke(0, Color.TRANSPARENT)

        binding.root.background = backgroundDrawable

        when {
            // Case order matters here. A selected, available variant gets the selected stroke; any
            // unavailable variant goes to setupUnavailableColor whatever its selection; and only
            // an available, unselected variant reaches else.
            productVariantItem.isSelected && productVariantItem.isAvailable -> {
                setStrokeColor(R.color.selectedBorderProductVariant)
                setTextColor(R.color.variantDefaultTextColor)
            }
            !productVariantItem.isAvailable -> setupUnavailableColor(productVariantItem.isSelected)
            else -> {
                setStrokeColor(R.color.variantUnselectedStroke)
                setTextColor(R.color.variantDefaultTextColor)
            }
        }
    }

    private fun setupUnavailableColor(selected: Boolean) {
        setTextColor(R.color.variantUnavailableTextColor)
        // A selected variant keeps the white fill and gains a blueRedColor stroke. An unselected
        // one has its whole background replaced with an actionBarColor fill and no stroke.
        if (selected) {
            setStrokeColor(R.color.blueRedColor)
        } else {

            val backgroundDrawable = AppCompatResources.getDrawable(
                context,
                R.drawable.background_product_info_view
            )?.mutate() as GradientDrawable

            backgroundDrawable.setColor(ContextCompat.getColor(context, R.color.actionBarColor))
            backgroundDrawable.setStroke(0, Color.TRANSPARENT)

            binding.root.background = backgroundDrawable
        }
    }

    private fun getReasonText(reducePriceReasonType: ReducePriceReasonType?) =
        when (reducePriceReasonType) {
            null -> R.string.product_discount_special
            ReducePriceReasonType.EXPIRATION -> R.string.product_discount_expiration
            else -> throw NoWhenBranchMatchedException()
        }

    fun bind(
        variant: ProductVariantItem,
        onFavoriteClick: (Int) -> Unit,
        onVariantSelected: (Int, Boolean) -> Unit,
        isFavoriteAvailable: Boolean,
    ) {
        this.onFavoriteClick = onFavoriteClick
        this.onVariantSelected = onVariantSelected

        binding.variantTitle.text = variant.variantTitle

        setupTextAndBackgroundColor(variant)

        // The group is hidden first so that a variant without a reduce-price reason ends up
        // hidden; setupDiscountText shows it again when a reason exists.
        binding.variantGroup.visibility = GONE
        // The strike line is shown only for unavailable variants.
        binding.strikeLine.isVisible = !variant.isAvailable

        setupDiscountText(variant)

        // Clears any accent dot left by an earlier bind when this variant has no accent colour.
        if (variant.accentColor == null) {
            Payment.setStartDrawable(
                binding.variantTitle, null
            )
        }

        variant.accentColor?.let {
            setupAccentColor(it)
        }

        // The click handler reads the callback properties that bind assigns above.
        binding.root.setOnClickListener(ClickHandler(this, variant))
        // Both views use the same ClickHandler logic, which tells the favourite icon from the root
        // by view id.
        binding.favoriteIcon.setOnClickListener(ClickHandler(this, variant))

        when {
            // When favourites are unavailable, the icon is removed from layout altogether rather
            // than shown as not-favourite.
            isFavoriteAvailable -> setFavoriteState(
                isFavorite = variant.hasFavorites
            )
            !isFavoriteAvailable -> binding.favoriteIcon.isGone = true
            else -> throw NoWhenBranchMatchedException()
        }
    }

    fun setFavoriteState(isFavorite: Boolean) {
        // Favourites are available here, so the icon shows whether or not the variant is a favourite.
        binding.favoriteIcon.isVisible = true
        binding.favoriteIcon.setFavorite(isFavorite)
    }

    private class ClickHandler(
        private val viewHolder: ProductVariantView,
        private val item: ProductVariantItem,
    ) : View.OnClickListener {

        /**
         * Each handler holds the item from the bind that created it, so it reports that item's id
         * and selection state.
         */
        override fun onClick(v: View) {
            when {
                // Favourite taps fire even for unavailable variants, but root taps on an
                // unavailable variant are ignored. For example, tapping a selected, available
                // variant calls onVariantSelected(id, false).
                v.id == R.id.product_variant_favourite -> viewHolder.onFavoriteClick?.invoke(item.id)
                item.isAvailable -> viewHolder.onVariantSelected?.invoke(item.id, !item.isSelected)
            }
        }
    }
}
