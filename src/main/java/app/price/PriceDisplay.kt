package app.price

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.TextStyle
import app.base.viewmodel.StringResources
import app.theme.LocalDimensions
import app.theme.LocalTypography
import app.theme.withFontSize17
import app.theme.withGrayColor
import app.theme.withResetStyle
import ru.midabex.app.R

/** The order card's (app.common.ui OrderCard) price: the price label in its styles, the old one when not empty. */
@Composable
fun PriceDisplay(price: String, oldPrice: String, priceStyle: TextStyle, oldPriceStyle: TextStyle) =
    PriceDisplay.priceLabel(price, oldPrice.ifEmpty { null }, styles = PriceStyleFlow(priceStyle, oldPriceStyle))

/**
 * Компонент для отображения цены с возможной старой ценой и спецпредложением
 */
object PriceDisplay {

    /**
     * Метка цены
     *
     * @param price Цена
     * @param oldPrice Старая цена
     * @param isSpecial Флаг, указывающий на спец. предложение
     */
    @Composable
    fun priceLabel(
        price: String,
        oldPrice: String?,
        modifier: Modifier = Modifier,
        isSpecial: Boolean = false,
        styles: PriceStyleFlow = PriceStyles.rememberPriceTextStyles(
            LocalTypography.current.body.withGrayColor().withFontSize17()
        ),
        spacing: PriceSpacing = PriceStyles.rememberPriceSpacing()
    ) {
        // The old price is shown only when it exists and differs from the current one; equal
        // strings hide it.
        val isShowingOldPrice = remember(price, oldPrice) { oldPrice != null && oldPrice != price }
        // Keys include the spacing colours, so a changed colour is picked up on the next
        // composition.
        val priceColor = remember(isSpecial, isShowingOldPrice, spacing.start, spacing.top, spacing.end) {
            // Special offer wins over discount: a special price with an old price still uses the
            // special-offer colour.
            if (isSpecial) spacing.end else if (isShowingOldPrice) spacing.top else spacing.start
        }
        Row(modifier = modifier) {
            Text(
                text = StringResources.getString(R.string.common_price_format, price),
                color = priceColor,
                style = styles.priceTextStyle.withResetStyle(),
                modifier = Modifier.alignByBaseline().semantics { testTag = "price" },
            )
            // The gap is added even when no old price follows.
            Spacer(modifier = Modifier.width(LocalDimensions.current.sizeDp6))
            if (isShowingOldPrice) {
                Text(
                    text = StringResources.getString(R.string.common_price_format, oldPrice ?: ""),
                    modifier = Modifier.alignByBaseline().semantics { testTag = "old_price" },
                    color = spacing.bottom,
                    style = styles.oldPriceTextStyle,
                )
            }
        }
    }
}
