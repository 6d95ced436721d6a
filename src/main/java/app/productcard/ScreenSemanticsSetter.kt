package app.productcard

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag
import androidx.constraintlayout.widget.ConstraintSet
import app.layout.ScrollTestItems

/**
 * Kinds 0 to 5 set test tags, 6 adds scroll test items to a LazyListScope, and any other kind
 * clears the weekday's start constraint in a ConstraintSet.
 */
public class ScreenSemanticsSetter(
  @JvmField public val kind: Int,
) : Function1<Any?, Unit> {
  public override fun invoke(p1: Any?): Unit {
    when (kind) {
      0 -> (p1 as SemanticsPropertyReceiver).testTag = "price_info_old_txt"
      1 -> (p1 as SemanticsPropertyReceiver).testTag = "login_screen_content"
      2 -> (p1 as SemanticsPropertyReceiver).testTag = "error_placeholder_title"
      3 -> (p1 as SemanticsPropertyReceiver).testTag = "cart_informer"
      4 -> (p1 as SemanticsPropertyReceiver).testTag = "petshop_location_selector_value"
      5 -> (p1 as SemanticsPropertyReceiver).testTag = "express_delivery_description_value"
      // This branch needs a LazyListScope argument; any other type fails the cast.
      6 -> (p1 as LazyListScope).ScrollTestItems()
      else -> (p1 as ConstraintSet).clear(2131296594, ConstraintSet.START)
    }
  }
}
