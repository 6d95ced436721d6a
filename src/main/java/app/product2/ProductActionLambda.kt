/*
 * Packs several one-argument functions into one class, with kind choosing the body. Each body
 * casts its argument to the type it expects and throws ClassCastException on any other type.
 */
package app.product2

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag
import app.cart6.CartListItem
import product.variant.ProductVariantItem

/**
 * Несколько лямбд, собранных в один класс.
 * Тело, которое выполняется в [invoke], выбирается по [kind].
 */
internal class ProductActionLambda(@JvmField val kind: Int) : Function1<@ParameterName(name = "it") Any, Any> {
    override fun invoke(p1: Any): Any {
        when (kind) {
            // Kinds 0 to 4 only set a semantics test tag and return Unit. Kind 0 sets the same tag
            // that showTitleRow puts on its title text.
            0 -> {
                val param = p1 as SemanticsPropertyReceiver
                param.testTag = "title_item_text"
                return Unit
            }

            1 -> {
                val param = p1 as SemanticsPropertyReceiver
                param.testTag = "petshop_category_value"
                return Unit
            }

            2 -> {
                val param = p1 as SemanticsPropertyReceiver
                param.testTag = "login_screen_button_close_container"
                return Unit
            }

            3 -> {
                val param = p1 as SemanticsPropertyReceiver
                param.testTag = "used_bonuses_button_title_value"
                return Unit
            }

            4 -> {
                val param = p1 as SemanticsPropertyReceiver
                param.testTag = "gradient_help_button_icon"
                return Unit
            }

            5 -> {
                val param = p1 as ProductVariantItem
                return param.id
            }

            else -> {
                // Делает видимой первую скрытую строку гравировки.
                val param = p1 as CartListItem.Product
                // Any kind other than 0 to 5, negative ones included, reaches this branch. A null
                // engraving yields a copy whose engraving is still null.
                val engraving = param.engraving
                val lines = engraving?.lines
                val lineToMakeVisible = lines?.firstOrNull { !it.isVisible }
                // index stays null when there are no lines or no line is hidden, and then the
                // lines are copied unchanged.
                var index: Int? = null
                if (lines != null && lineToMakeVisible != null) {
                    index = lines.indexOf(lineToMakeVisible)
                }
                val newEngravings = engraving?.lines?.mapIndexed { i, line ->
                    if (index != null && i == index) line.copy(
                        isVisible = true
                    ) else line
                }

                return param.copy(
                    engraving = engraving?.lines?.let {
                        engraving.copy(
                            lines = newEngravings!!,
                            isAddFieldButtonVisible = index == null || index != it.size - 1
                        )
                    })
            }
        }
    }
}
