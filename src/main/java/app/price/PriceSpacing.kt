package app.price

import androidx.compose.ui.graphics.Color

/**
 * Цвета для цен
 *
 * @param start Цвет цены без скидки
 * @param top Цвет цены со скидкой
 * @param end Цвет цены спецпредложения
 * @param bottom Цвет старой цены
 */
class PriceSpacing(
    val start: Color,
    val top: Color,
    val end: Color,
    val bottom: Color
)
