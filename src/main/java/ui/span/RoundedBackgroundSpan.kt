package ui.span

import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan
import ui.layout.util.DimensionUtils

/**
 * Кастомный span для текста с фоном.
 *
 * Рисует фон с закруглёнными углами вокруг текста.
 *
 * @property color Цвет фона.
 * @property radius Радиус закругления углов.
 * @property padding Вертикальный отступ фона.
 * @property horizontalPadding Горизонтальный отступ фона (слева/справа от текста).
 * @property leftPadding Дополнительный отступ слева (при отрисовке не применяется, если x = 0).
 * @property drawIcon Если `true`, к правой границе фона и к позиции текста добавляется дополнительный отступ.
 */
class RoundedBackgroundSpan(
    val color: Int,
    val radius: Float,
    val padding: Int,
    val horizontalPadding: Int,
    val leftPadding: Int,
    val drawIcon: Boolean,
) : ReplacementSpan() {

    /**
     * Рассчитывает ширину span'а.
     *
     * @return Ширина фона с учётом padding и отступов.
     */
    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?,
    ): Int {
        // measureText returns a float; truncating to Int can make the reported width a fraction of
        // a pixel narrower than the text drawn.
        val width = paint.measureText(text, start, end).toInt()
        // Must agree with draw(): with leftPadding 4 and horizontalPadding 6, a 50 px text reports
        // 66, plus 1 dp when drawIcon is set. draw() drops leftPadding when x is 0, so the two
        // can differ.
        return width + leftPadding + horizontalPadding * 2 + if (drawIcon) DimensionUtils.dpToPx(1) else 0
    }

    /**
     * Рисует фон с закруглёнными углами и текст.
     */
    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint,
    ) {
        val textWidth = paint.measureText(text, start, end)
        val rectTop = y + paint.fontMetrics.top - padding
        // The bottom edge is raised by 2 dp, and the text baseline is raised by the same 2 dp
        // below, so the background stays aligned with the glyphs.
        val rectBottom = y + paint.fontMetrics.descent + padding - DimensionUtils.dpToPx(2)

        // leftPadding is skipped only for a span starting exactly at x = 0, i.e. at the line
        // start.
        val left = if (x == 0f) 0 else leftPadding
        val rectLeft = x + left
        val textLeft = x + horizontalPadding + left
        // The extra 1 dp for drawIcon is added to both the right edge and the text start, so the
        // text shifts right without narrowing the background.
        val rectRight = x + left + textWidth + horizontalPadding * 2 + if (drawIcon) DimensionUtils.dpToPx(1) else 0

        // Рисуем фон.
        val oldColor = paint.color
        // The shared paint is recoloured for the fill and restored before drawText; skipping the
        // restore would draw the text in the background colour.
        paint.color = color
        canvas.drawRoundRect(rectLeft, rectTop, rectRight, rectBottom, radius, radius, paint)

        // Рисуем текст.
        paint.color = oldColor
        // The baseline is lifted 2 dp to match the raised rectBottom.
        canvas.drawText(text, start, end, textLeft + if (drawIcon) DimensionUtils.dpToPx(1) else 0, y.toFloat() - DimensionUtils.dpToPx(2), paint)
    }
}
