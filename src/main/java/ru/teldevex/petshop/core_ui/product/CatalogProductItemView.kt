/*
 * Renders one catalog product card as a ConstraintLayout. Construction inflates the bound layout
 * and wires click handlers for the card, the favorite icon and both basket buttons.
 * setProductInfoByItem then fills every child view from a ProductItem: title, prices, bonuses,
 * image, variants and badges. It also chooses between the plain basket buttons and the counter
 * steppers for regular and express delivery, and greys the card out when stock is below one.
 * setCurrentVariantState swaps in a chosen variant's ProductBase and reruns that pass, and the
 * cart-count steps replace the mutable item with copies carrying the new counts.
 */
package ru.teldevex.petshop.core_ui.product

import actions.CartClickHandler
import app.ui.click.CatalogIntrinsicFunction
import app.ui.click.CatalogMeasureFunction
import app.ui.click.CatalogNoOpCartFunction
import app.ui.click.CatalogNoOpFunction3
import actions.DiscountFormatter
import actions.FavoriteActionHandler
import actions.FavoriteClickHandler
import actions.ImageSliderHandler
import actions.ItemClickListener
import actions.VariantSelectHandler
import app.productui.ClickListener
import app.product5.ProductBase
import app.product5.ProductItem
import app.product5.PromotionalBadge
import delivery.DeliveryType
import ui.layout.util.DimensionUtils
import drawables.getEndDrawable
import prices.formatPrice
import prices.formatWithSign
import spans.applySpans
import app.ui.variant.ProductVariantView
import viewbinding.CatalogProductItemBinding
import ru.teldevex.petshop.core_ui.R

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Typeface
import android.text.Spanned
import android.text.style.ImageSpan
import android.text.style.TextAppearanceSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.buildSpannedString
import androidx.core.view.isVisible

import java.util.regex.Pattern

/**
 * Calls the four-argument ConstraintLayout constructor with zero for both the default style
 * attribute and the style resource.
 */
class CatalogProductItemView(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0, 0) {

    /**
     * The card's current model. While it is null, the cart-count updates in setCartState and
     * setProductInfoByItem and the delivery-info texts are skipped.
     */
    var item: ProductItem? = null

    /**
     * Inflating with this view as the root attaches the layout's children directly to the card,
     * and bind wraps the returned root.
     */
    private val binding = CatalogProductItemBinding.bind(
        LayoutInflater.from(context).inflate(R.layout.catalog_product_item, this)
    )

    /**
     * SRC_IN keeps each drawable's alpha but replaces its colour with the tint. These filters are
     * applied only in the out-of-stock branch and are cleared with null in the in-stock branch.
     */
    private val greyIconColorFilter =
        PorterDuffColorFilter(resources.getColor(R.color.componentsIconTertiary), PorterDuff.Mode.SRC_IN)
    private val greyBackgroundColorFilter =
        PorterDuffColorFilter(resources.getColor(R.color.componentsButtonTertiaryFillBG), PorterDuff.Mode.SRC_IN)
    private val greyTextColor = resources.getColor(R.color.componentsButtonTertiaryContent)
    private val badgeFormatter = CatalogNoOpFunction3()
    private val discountFormatter = DiscountFormatter()

    private val imageLoader: CatalogMeasureFunction = CatalogMeasureFunction(0)
    private val variantCallbacks: CatalogIntrinsicFunction = CatalogIntrinsicFunction(0)
    private val stockFormatter: CatalogNoOpCartFunction = CatalogNoOpCartFunction()

    init {
        // Keeps the existing left, top and right padding and sets only the bottom padding to 16dp
        // converted to pixels.
        setPadding(paddingLeft, paddingTop, paddingRight, DimensionUtils.dpToPx(16))
        // Each handler receives a reference to this view.
        setOnClickListener(ItemClickListener(0, this))
        binding.favoriteIcon.setupAction(FavoriteActionHandler(0, this))
        binding.basketButton.setOnClickListener(CartClickHandler(this))
        binding.expressBasketButton.setOnClickListener(ClickListener(1, this))
    }

    private fun setBadges(productItem: ProductItem) {
        val productBase = productItem.product.productBaseInfo
        // A zero or negative count marks the product unavailable, and that flag is passed to the
        // badges view.
        val isNotAvailable = productBase.availableCount < 1
        val greyColor: Int = context.getColor(R.color.components_basic_text_darker)

        // A null or empty badge list yields null content rather than an empty list.
        val badgesContent: MutableList<PromotionalBadge>? =
            productBase.badges?.takeIf { it.isNotEmpty() }?.let { uiBadges ->
                val itemsList = uiBadges.toMutableList()
                // With three or fewer badges all are shown as is. For example, five badges become
                // the first two plus a "+3" badge.
                if (itemsList.size <= 3) {
                    return@let itemsList
                }
                // Show the first two badges and a grey "+N" badge for the rest
                val contentList = ArrayList<PromotionalBadge>()
                contentList.addAll(itemsList.take(2))
                // The mask drops the alpha byte and the rest is written as six uppercase hex
                // digits, so 0xFF757575 becomes "#757575".
                val moreString = String.format("#%06X", greyColor and 0xffffff)
                val lastBadge = PromotionalBadge("+${itemsList.size - 2}", null, moreString)
                contentList.add(lastBadge)
                return@let contentList

            }

        binding.badges.setBadges(BadgesViewGroup.BadgesContent(badgesContent, isNotAvailable))
    }

    /**
     * Exactly one of the pair is shown. The basket button keeps its space when hidden (INVISIBLE)
     * while the stepper collapses (GONE).
     */
    private fun setCartButtonsVisibility(isBasketButtonVisible: Boolean) {
        binding.basketButton.visibility = if (isBasketButtonVisible) View.VISIBLE else View.INVISIBLE
        binding.cartButton.visibility = if (isBasketButtonVisible) View.GONE else View.VISIBLE
    }

    private fun setCartState(count: Int) {
        // Replaces item with a copy whose base info carries the new count, but only when item and
        // its base info are non-null. The button is updated either way.
        item?.product?.productBaseInfo?.let { item = item?.withCartProduct(it.copy(countInCart = count)) }
        binding.cartButton.setCountInCart(count)
    }

    private fun setExpressCartButtonsVisibility(isExpressBasketButtonVisible: Boolean) {
        binding.expressBasketButton.visibility = if (isExpressBasketButtonVisible) View.VISIBLE else View.INVISIBLE
        binding.expressCartButton.visibility = if (isExpressBasketButtonVisible) View.GONE else View.VISIBLE
    }


    private fun setFavoriteState(isFavorite: Boolean) {
        binding.favoriteIcon.setFavorite(isFavorite)
    }

    private fun setProductInfoByItem(productItem: ProductItem) {
        val product = productItem.product
        val productBase = product.productBaseInfo

        // Pattern.quote makes regex characters in the brand name, such as '.' or '+', match
        // literally when applySpans locates the brand to give it the typeface.
        binding.title.text = "${productBase.brandName} ${product.title}"
            .applySpans(Pattern.quote(productItem.product.productBaseInfo.brandName), Typeface.create(
                ResourcesCompat.getFont(context, R.font.typeface),
                Typeface.NORMAL
            )
            )

        binding.divider.isVisible = productItem.isDividerVisible

        // The favorite state comes from the current variant, not from the base info.
        setFavoriteState(product.currentVariant().hasFavorites)
        setImage(productItem)
        setVariants(productItem)

        val price = productBase.price.formatPrice()
        // Null when there is no old price, which is passed straight to setPrice.
        val oldPrice = productBase.oldPrice?.formatPrice()
        binding.newPrice.setPrice(price, false, oldPrice)

        val autoOrderPrice = productBase.autoOrderPrice
        binding.autoOrder.setAutoOrderPrice(autoOrderPrice)

        val bonuses = productBase.bonuses.formatWithSign("+")
        binding.bonuses.setBonuses(bonuses)

        //cart counters
        val basketDeliveryType = DeliveryType.BASE
        // The regular basket counter is capped by availableCount.
        binding.cartButton.setCountAndLimit(
            productBase.id, productBase.availableCount, basketDeliveryType
        )
        // A null express count means no cap, so Int.MAX_VALUE is used.
        val expressAvailableCount = productBase.expressCartAvailableCount ?: Int.MAX_VALUE
        val expressBasketDeliveryType = DeliveryType.EXPRESS
        binding.expressCartButton.setCountAndLimit(
            productBase.id, expressAvailableCount, expressBasketDeliveryType
        )

        val basketCount = productBase.countInCart
        setCartState(basketCount)

        val expressCartCount = productBase.countInExpressCart
        // The same copy step as in setCartState, this time for the express count.
        item?.product?.productBaseInfo?.let { item = item?.withCartProduct(it.copy(countInExpressCart = expressCartCount)) }
        binding.expressCartButton.setCountInCart(expressCartCount)

        val isExpressLoading = productBase.isExpressLoading
        binding.expressCartButton.setIsLoading(isExpressLoading)

        val isCartHasProduct = basketCount > 0
        // The stepper is also shown while an express request is loading, even at count 0, so its
        // loading state stays visible.
        showExpressStepper = productBase.countInExpressCart > 0 || isExpressLoading
        // For example, countInCart 2 hides the basket button and shows the cart stepper.
        setCartButtonsVisibility(!isCartHasProduct)
        setExpressCartButtonsVisibility(!showExpressStepper)

        val isProductInStock = productBase.availableCount > 0
        // At zero stock the basket button stays visible but cannot be clicked.
        binding.basketButton.isEnabled = isProductInStock


        // Uses the same below-one threshold as the badges and the image slider.
        if (productBase.availableCount < 1) {
            binding.temporarilyNotAvailableTitle.visibility = View.VISIBLE
            binding.cartButtonDescription.visibility = View.GONE

            binding.title.setTextColor(greyTextColor)
            binding.newPrice.setTextColor(greyTextColor)
            binding.bonuses.setTextColor(greyTextColor)
            binding.autoOrder.setGreyText(greyTextColor)
            binding.basketButton.setTextColor(greyTextColor)

            binding.bonuses.setIconColorFilter(greyIconColorFilter)
            binding.basketButton.setGreyIcon(greyIconColorFilter)
            binding.autoOrder.setGreyIcon(greyIconColorFilter)

            binding.basketButton.background.colorFilter = greyBackgroundColorFilter

        } else {
            binding.temporarilyNotAvailableTitle.visibility = View.GONE
            // Reads showDeliveryInfo from item, not from the productItem argument.
            binding.cartButtonDescription.visibility = if(item?.product?.showDeliveryInfo == true)View.VISIBLE else View.GONE
            binding.expressCartButtonDescription.visibility = if(item?.product?.showDeliveryInfo == true) View.VISIBLE else View.GONE

            // The in-stock title colour is restored through a text appearance rather than a direct
            // colour.
            binding.title.setTextAppearance(R.style.BodyBold)
            binding.bonuses.setTextColor(context.getColor(R.color.components_advantage_basic))
            val autoOrderBinding = binding.autoOrder.binding
            autoOrderBinding.label.setTextAppearance(R.style.CaptionSemiBoldGreenBig)
            autoOrderBinding.title.setTextAppearance(R.style.CaptionSemiBoldGrey)
            val endDrawable = autoOrderBinding.title.getEndDrawable()
            // Removes any colour filter left on the auto-order title's end drawable.
            endDrawable?.setColorFilter(null)
            autoOrderBinding.label.setBackgroundResource(R.drawable.bg_auto_order)

            binding.basketButton.setTextColor(context.getColor(R.color.componentsButtonPrimaryContent))
            binding.bonuses.setIconColorFilter(null)
            binding.basketButton.setGreyIcon(null)
            binding.basketButton.background.colorFilter = null
        }

        // INVISIBLE keeps the icon's layout space, so the rest of the card does not shift.
        binding.favoriteIcon.visibility = if (productItem.isShowFavIcon) View.VISIBLE else View.INVISIBLE
        setBadges(productItem)
        // A null availableExpress is treated as false and hides the express buttons and spacer.
        binding.expressButtonContainer.isVisible = productBase.availableExpress == true
        binding.buttonsSpace.isVisible = productBase.availableExpress == true
        // Returns from setProductInfoByItem when item is null. Inside the block, product refers to
        // item's product.
        with(item?:return){
            if(product.showDeliveryInfo){
                val expressCart = resources.getString(R.string.catalog_cart_title_Express)
                val deliveryExpress = resources.getString(R.string.product_card_delivery_text_express)
                binding.expressCartButtonDescription.text = buildSpannedString {
                    append("* ")
                    append(expressCart, TextAppearanceSpan(context, R.style.tertiary), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    append(" ")
                    append(deliveryExpress)
                    // The ImageSpan over index 0 to 1 draws the icon in place of the leading "*"
                    // placeholder.
                    setSpan(ImageSpan(context, R.drawable.ic_express_delivery_service), 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                }

                val sdek = resources.getString(R.string.product_card_delivery_brand_sdek)
                val fourHoursFree = resources.getString(R.string.product_card_delivery_description_hours)
                val hour = resources.getString(R.string.product_card_delivery_description_hours_hour)
                binding.cartButtonDescription.text = buildSpannedString {
                    append("* ")
                    append(sdek, TextAppearanceSpan(context, R.style.tertiary), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    append(", ")
                    append(hour)
                    append(" ")
                    append(fourHoursFree, TextAppearanceSpan(context, R.style.tertiary), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    // As above, the delivery-brand icon replaces the leading "*".
                    setSpan(ImageSpan(context, R.drawable.vector_delivery_brand_fill_black), 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                }
            }
        }
    }

    private fun setVariants(
        productItem: ProductItem
    ) {
        with(binding) {
            // Clears the previous variant views so that rebinding does not duplicate them.
            variantsContainer.removeAllViews()

            // A null list leaves the container empty.
            val variants = productItem.toVariantItems()
            variants?.forEach { variantProduct ->
                val view = ProductVariantView(context).apply {
                    // Each variant view's id is its variant's id.
                    id = variantProduct.id
                }
                view.bind(
                    productVariantItem = variantProduct,
                    onVariantClicked = VariantSelectHandler(this@CatalogProductItemView, productItem),
                    onVariantWishClicked = FavoriteClickHandler(this@CatalogProductItemView),
                    isWishVisible = productItem.isShowFavIcon
                )

                variantsContainer.addView(view)
            }
        }
    }

    /**
     * Only the variant whose id matches productBase.id takes its cart count, cart id and favorite
     * from productBase. The other variants get count 0 and a null cart id but keep their favorite.
     * For example, with variants A and B and B selected at count 2, A shows 0 and B shows 2.
     * Nothing happens while item is null.
     */
    fun setCurrentVariantState(productBase: ProductBase) {
        item?.let { productItem ->
            val product = productItem.product ?: return
            val productId = productBase.id
            val newVariants = product.variants?.map {
                it.copy(
                    countInCart = if (it.id == productId) productBase.countInCart else 0,
                    cartProductId = if (it.id == productId) productBase.cartProductId else null,
                    hasFavorites = if (it.id == productId) productBase.hasFavorites else it.hasFavorites
                )
            }
            // Mutates productItem.product in place, which is the object item points to, then
            // rerenders the whole card.
            productItem.product = product.copy(productBaseInfo = productBase, variants = newVariants, currentVariantId = productId)
            setProductInfoByItem(productItem)
        }
    }

    fun setImage(item: ProductItem) {
        with(binding.image) {
            // The boolean tells the image view that the product is out of stock, using the same
            // below-one rule.
            setImages(item.product.thumbnails,  item.product.productBaseInfo.availableCount < 1, ImageSliderHandler(0, this@CatalogProductItemView))
        }
    }

    fun setShowStepper(showStepper: Boolean){}

    /**
     * Recomputed on every setProductInfoByItem pass from the express count and the loading flag.
     */
    var showExpressStepper: Boolean = false
        set(value) {
            field = value
        }

    private companion object {
        const val DEFAULT_STATE = 0
    }
}
