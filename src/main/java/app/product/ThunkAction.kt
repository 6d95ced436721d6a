/*
 * Runs one of several no-argument actions on a target chosen by the integer kind set at
 * construction, casting the target to the type its branch expects. Depending on the kind, it calls
 * Z() on the filter sheet, fires a pager's optional close action, clears a view's focus, shows a
 * button container, or marks a confirmation code as expired. Only kind 3 returns a value, the
 * product's current variant.
 */
package app.product

import android.view.View
import ralvefen.RalveFenBottomSheet
import app.product5.Product
import app.tooltip.ItemPagerView
import app.auth.state.AuthEffect
import app.auth.state.CodeConfirmationViewState
import ru.midabex.app.feature_login.code_confirmation.screen.CodeConfirmationViewModel

/**
 * No-argument callback; [kind] selects which action is performed on [target].
 */
class ThunkAction(
    val kind: Int,
    val target: Any,
) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                (target as ProductsFiltersBottomSheet).Z()
                Unit
            }

            1 -> {
                (target as ItemPagerView).onCloseAction?.invoke()
                Unit
            }

            2 -> {
                (target as View).clearFocus()
                Unit
            }

            3 -> {
                (target as Product).getCurrentVariant()
            }

            4 -> {
                (target as RalveFenBottomSheet).binding.buttonLayout.buttonContainer.visibility = View.VISIBLE
                Unit
            }

            else -> {
                (target as CodeConfirmationViewModel)
                    .run {
                        // Every kind not matched above marks the code as expired and stops
                        // loading, then hides the keyboard.
                        updateState(
                            (currentState() as CodeConfirmationViewState).copy(
                                isCodeExpired = true,
                                isLoading = false
                            )
                        )
                        sendEffect(AuthEffect.HideKeyboard)
                    }
                Unit
            }
        }
    }
}
