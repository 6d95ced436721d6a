/*
 * Base view that inflates the order-detail layout into itself and fills its rows with receipt
 * figures. Callers set row values through setupCommonData and applyBonuses, each going through
 * setTextOrHide, and onMeasure then makes every row title follow its value's visibility.
 */
package app.ui.notification

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.cart3.ReceiptInfo
import app.core.PluralHelper
import app.ui.view.setTextOrHide
import app.view.binding2.ViewOrderDetailBinding
import formatting.shortGroupedPriceWithSign
import formatting.toSignedString
import formatting.weightStringForFeature
import ru.teldevex.petshop.R

/**
 * Родитель View для отражения информации о заказе/чеке
 **/
abstract class ReceiptView : ConstraintLayout {
    val binding : ViewOrderDetailBinding

    private val currencyLabel: String

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int, defStyleRes: Int) : super(context, attrs, defStyle, defStyleRes) {
        // Inflating with this view as root attaches the layout's children here, so bind must run
        // after the inflate to find them.
        LayoutInflater.from(context).inflate(R.layout.view_order_detail, this)
        binding = ViewOrderDetailBinding.bind(this)
        currencyLabel = context.getString(R.string.currency)
    }

    /** A row's title shows with its value (setTextOrHide hides a value that is missing). */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        with(binding) {
            // Running this before super.onMeasure makes titles match value visibility on each
            // measure pass, whatever order the setters ran in.
            listOf(discountPromoPrice to discountPromoTitle, discountAutoOrderPrice to discountAutoOrderTitle, discountPromocodePrice to discountPromocodeTitle,
                deliveryPrice to deliveryTitle, usedBonusesValue to usedBonusesTitle, totalPrice to totalTitle, bonusesPrice to bonusesTitle)
                .forEach { (value, title) -> title.isVisible = value.isVisible }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * Отформатировать стоимость, если она существует
     */
    fun formatPrice(price: Int?, prefix: String?): String? =
        price?.takeIf { it > 0 }?.let {
            // Null, zero or negative prices give null, so the row hides; for example, 1500 with
            // prefix "-" gives "-" plus formatCurrency(1500).
            prefix.orEmpty() + formatCurrency(it)
        }

    /**
     * Форматирование суммы с подписью валюты
     * @param price сумма
     */
    fun formatCurrency(price: Int): String {
        return price.shortGroupedPriceWithSign + " " + currencyLabel
    }

    /**
     * Отображение бонусов
     */
    fun applyBonuses(
        bonusesEarnedOnDelivery: Boolean,
        receiptBonusesPrice: Int?,
        possibleReceiptPrice: Int?,
        usedPromotionsAndBonuses: Int?
    ) {
        // Only one amount is chosen, so a null choice hides the bonus row even when the other
        // amount is set.
        val earnedBonuses: Int? = if (bonusesEarnedOnDelivery) {
            possibleReceiptPrice
        } else {
            receiptBonusesPrice
        }
        // Earned bonuses get "+" and used ones "-" from toSignedString; a null amount hides its
        // row.
        binding.bonusesPrice.setTextOrHide(earnedBonuses?.run { toSignedString("+") })
        binding.usedBonusesValue.setTextOrHide(usedPromotionsAndBonuses?.run { toSignedString("-") })
    }

    /**
     * Отображение общих данных о заказе/чеке
     * @param receipt информация о заказе/чеке
     */
    fun setupCommonData(receipt: ReceiptInfo) {
        // The preliminary price is set even when zero, unlike the total, which hides when not
        // positive.
        binding.receiptPreliminaryValue.text = formatCurrency(receipt.preliminaryPrice)
        binding.totalPrice.setTextOrHide(formatPrice(receipt.totalPrice, null))
        // This reads the visibility set on the line above, so the two lines must stay in this
        // order.
        binding.divider.isVisible = binding.totalPrice.isVisible
        val summary = context.getString(
            R.string.template_products_summary,
            receipt.productsCount.toString(),
            PluralHelper.getPluralString(
                context,
                receipt.productsCount,
                R.string.products_one,
                R.string.products_few,
                R.string.products_many,
                false
            ),
            receipt.totalWeight.weightStringForFeature(context.getString(R.string.gramm), context.getString(R.string.kilo))
        )
        binding.receiptProductsLabel.text = summary
        // The promotion discount gets a "-" prefix and hides when null or not positive.
        binding.discountPromoPrice.setTextOrHide(formatPrice(receipt.promotionsDiscount, prefix = "-"))
    }
}
