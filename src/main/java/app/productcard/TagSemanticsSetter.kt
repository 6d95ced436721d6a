/*
 * A function object that dispatches on kind. Kinds 0 and 2, and any other value except 1, cast the
 * argument to SemanticsPropertyReceiver and set a test tag; kind 1 only casts it to Float.
 */
package app.productcard

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag

public class TagSemanticsSetter(
  @JvmField public val kind: Int,
) : Function1<Any?, Unit> {
  public override fun invoke(p1: Any?): Unit {
    when (kind) {
      0 -> (p1 as SemanticsPropertyReceiver).testTag = "price_info_txt"
      // The received Float value is ignored
      1 -> p1 as Float
      2 -> (p1 as SemanticsPropertyReceiver).testTag = "error_placeholder_image"
      else -> (p1 as SemanticsPropertyReceiver).testTag = "petshop_location_selector"
    }
  }
}
