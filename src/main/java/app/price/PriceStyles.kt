package app.price

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.sp
import app.theme.LocalColorScheme
import app.theme.LocalTypography
import app.theme.withFontSize13
import app.theme.withUnderline

/**
 * Стили для отображения цен
 */
object PriceStyles {
    /** The order card's (app.common.ui OrderCard) price: its style as given; its old price: [size] sp, struck out, in [color]. */
    fun price(style: TextStyle): TextStyle = style

    fun oldPrice(size: Int, color: Color): TextStyle = TextStyle(fontSize = size.sp, color = color, textDecoration = TextDecoration.LineThrough)

    /**
     * [priceTextStyle] - стиль для отображения цены
     *
     * [oldPriceTextStyle] - стиль для отображения старой цены
     */
    @Composable
    fun rememberPriceTextStyles(priceTextStyle: TextStyle): PriceStyleFlow {
        val body = LocalTypography.current.body
        // The old price always uses the body style struck through at size 13, whatever the main price
        // style is.
        val oldPriceTextStyle = body.copy(textDecoration = TextDecoration.LineThrough).withFontSize13()
        return PriceStyleFlow(priceTextStyle, oldPriceTextStyle)
    }

    /**
     * [start] - Цвет цены
     *
     * [top] - Цвет цены со скидкой
     *
     * [end] - Цвет цены спецпредложения
     *
     * [bottom] - Цвет старой цены
     */
    @Composable
    fun rememberPriceSpacing(
        top: Color = LocalColorScheme.current.icons.accent
    ): PriceSpacing {
        // The secondary text colour is used for both the special-offer price and the old price.
        val start = LocalColorScheme.current.text.primary
        val end = LocalColorScheme.current.text.secondary
        val bottom = LocalColorScheme.current.text.secondary
        return PriceSpacing(start, top, end, bottom)
    }
}
