/*
 * Handles a callback with two arguments. Kind 0 builds a description hint for a tapped view on the
 * filter sheet; any other kind sends a brand selection, built from an Int and a String, to a
 * target function. For a hint, the view's rectangle is measured against the helper's container,
 * and a HintView is configured and set invisible. A HintPositioner then places it after layout,
 * and the hint is added to the container and recorded in the helper's map, keyed by the view.
 */
package app.product

import android.view.View
import app.search.CatalogIntent
import app.productui.StockVariantAction
import app.ui.hints.HintPositioner
import app.ui.util.dp
import app.ui.util.getRelativeRect
import app.ui.util.runAfterLayout
import ru.teldevex.petshop.core_ui.hints.HintView

/**
 * Two-argument callback; [kind] 0 shows a description hint above a view, otherwise a brand is selected.
 */
class HintAction(
    val kind: Int,
    val target: Any,
) : (Any, Any) -> Unit {
    override fun invoke(p1: Any, p2: Any) {
        when (kind) {
            0 -> {
                val screen = target as ProductsFiltersBottomSheet
                (p1 as View).run {
                    val hintText = p2 as String
                    // If descriptionHints is null, no hint is shown.
                    val helper = screen.descriptionHints ?: return Unit
                    // A view that already has a hint does not get a second one.
                    if (!helper.hints.containsKey(this)) {
                        val table = helper.container
                        val rect = getRelativeRect(table)
                        val context = table.getContext()
                        val hintWidth = 231.dp
                        // Views no wider than the 231 dp hint use a -20 dp offset; wider views use
                        // -231 + 2 × 20 = -191 dp.
                        val marginRight: Float = if (width <= 231.dp) {
                            (-20.dp).toFloat()
                        } else {
                            ((-231).dp + 20.dp * 2).toFloat()
                        }

                        // Integer division, as the offset is computed in whole pixels
                        val marginTop = (-height / 2 - (-4).dp).toFloat()
                        val deleteHint: (View) -> Unit = helper::deleteDescriptionHint
                        val hint = HintView(
                            context
                        )
                        hint.binding.descriptionText.text = hintText
                        hint.binding.descriptionText.setTextAppearance(2131886460)
                        hint.setNotchVisibility(true)
                        hint.visibility = View.INVISIBLE
                        hint.setNotchStartMargin(
                            if (width <= hintWidth) HintView.NotchPosition.START else HintView.NotchPosition.END
                        )
                        // The close action removes this view's hint through the helper's
                        // deleteDescriptionHint.
                        hint.setupCloseAction(StockVariantAction(deleteHint, 2, this))
                        hint.runAfterLayout(
                            HintPositioner(
                                hintWidth,
                                hint,
                                this,
                                marginRight,
                                rect,
                                marginTop
                            )
                        )

                        table.addView(hint)
                        helper.hints.put(this, hint)
                    }
                }

            }

            else -> {
                (target as (Any) -> Unit).invoke(CatalogIntent.OnBrandSelected(p1 as Int, p2 as String))
            }
        }
    }
}
