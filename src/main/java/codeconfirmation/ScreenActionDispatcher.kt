/*
 * Works like FragmentActionDispatcher: kind picks one deferred call and receiver is cast to match.
 * The calls reopen the code sheet, report a profile-edit error, expose order states read-only, or
 * build the products view model.
 */
package codeconfirmation

import app.lifecycle.OwnerResolver
import extensions.showMessage
import flows.asReadOnly
import productsdi.ProductsComponent
import profileedit.ProfileEditDialog

import ru.midabex.app.feature_products.compose.screen.ProductsFragment
import ru.midabex.app.feature_products.compose.screen.ProductsFragment.ViewModelComponentMatcher
import ru.teldevex.petshop.feature_profile.R

import checkout.model.UpcomingOrder

class ScreenActionDispatcher(
    private val kind: Int,
    private val receiver: Any
) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> {
            with(receiver as CodeConfirmationBottomSheet) {
                // Copies the args with lifetime taken from the view model's startedAt via toInt
                // and a saved state stamped now; a non-null savedState makes the sheet show help
                // and reset input.
                val newArgs = (args as CodeConfirmationNavArgs).copy(
                    lifetime = viewModel.startedAt.toInt(),
                    savedState = CodeConfirmationSavedState(System.currentTimeMillis())
                )
                // If onNavigate is unset, nothing navigates, but RetryRequested is still returned.
                onNavigate?.invoke(newArgs)
            }
            CodeConfirmationEvent.RetryRequested
        }
        1 -> {
            (receiver as ProfileEditDialog).run {
                val message = getString(R.string.profile_edit_id_error)
                activity?.let { showMessage(it, message) }
                dismiss()
            }
            Unit
        }
        2 -> asReadOnly((receiver as UpcomingOrder).states)
        else -> (OwnerResolver.cache.resolve(ViewModelComponentMatcher()) as ProductsComponent)
            .viewModelFactory()
            .create((receiver as ProductsFragment).navArgs)
    }
}
