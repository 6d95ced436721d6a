/*
 * A function object that sets a semantics test tag based on kind: kinds 0 and 1 each choose their
 * own tag, and every other kind uses a third tag.
 */
package app.agreement

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag

public class SemanticsTagSetter(
  @JvmField public val kind: Int,
) : Function1<SemanticsPropertyReceiver, Unit> {
  public override fun invoke(p1: SemanticsPropertyReceiver): Unit {
    when (kind) {
      0 -> p1.testTag = "authorization_footer_content"
      1 -> p1.testTag = "tooltip_back_button"
      else -> p1.testTag = "error_placeholder_petshop_gradient_button_title"
    }
  }
}
