/*
 * Places the measured slots of a text field inside a width by height area. Leading sits at x 0 and
 * trailing sits flush right, both centered vertically. The label, text field and placeholder start
 * right after leading. With a label, the text field and placeholder sit at a fixed y below it
 * while the label moves by measurePolicy.bias. Without a label, every slot is centered vertically.
 */
package petshop.textfield

import H0.d0_2

class TextFieldPlacer(val label: d0_2?, val width: Int, val height: Int, val textField: d0_2, val placeholder: d0_2?, val leading: d0_2?, val trailing: d0_2?, val topPadding: Int, val measurePolicy: TextFieldMeasurePolicy) : Function1<d0_2.a_2, Unit> {

  override fun invoke(placementScope: d0_2.a_2) {
    if (label != null) {
      // The text field and placeholder start label.b_5 plus topPadding down, for example 16 + 8 =
      // 24, regardless of bias.
      val yBeginPixels = label.b_5 + topPadding
      val biasYBeginPixels = yBeginPixels
      if (leading != null) {
        d0_2.a_2.f(placementScope, leading, 0, centeredOffset(height, leading))
      }

      if (trailing != null) {
        // width - a_5 puts the trailing slot's right edge on the area's right edge.
        d0_2.a_2.f(placementScope, trailing, width - trailing.a_5, centeredOffset(height, trailing))
      }

      // Move the label from its centered position towards the top padding by the bias
      val yOffset = centeredOffset(height, label)
      // Example: height 56 and b_5 16 give a centered y of 20. With topPadding 8, the gap of 12 is
      // scaled by bias and passed to b before being subtracted.
      val biasOffset = yOffset - c8.a_2.b((yOffset - topPadding) * measurePolicy.bias)

      d0_2.a_2.f(placementScope, label, widthOrZero(leading), biasOffset)
      val centerX = widthOrZero(leading)
      d0_2.a_2.f(placementScope, textField, centerX, biasYBeginPixels)
      if (placeholder != null) {
        d0_2.a_2.f(placementScope, placeholder, centerX, biasYBeginPixels)
      }
    } else {
      if (leading != null) {
        d0_2.a_2.f(placementScope, leading, 0, centeredOffset(height, leading))
      }

      if (trailing != null) {
        d0_2.a_2.f(placementScope, trailing, width - trailing.a_5, centeredOffset(height, trailing))
      }

      val leadingXOffsetPixels = widthOrZero(leading)
      d0_2.a_2.f(placementScope, textField, leadingXOffsetPixels, centeredOffset(height, textField))

      if (placeholder != null) {
        d0_2.a_2.f(placementScope, placeholder, leadingXOffsetPixels, centeredOffset(height, placeholder))
      }
    }
  }
}
