/*
 * Wraps several unrelated deferred calls in one function object, chosen by kind. invoke casts
 * receiver to the type that kind expects, so a wrong pairing throws at call time. Branches that
 * only act return Unit, so every branch yields a value.
 */
package codeconfirmation

import android.os.Parcelable

import androidx.fragment.app.Fragment

import app.lifecycle.OwnerResolver
import dismissible.DismissibleAction
import dismissible.DismissibleBottomSheet
import filters.FilterProvider
import profiledi.ProfileComponent
import retry.RetryAction
import retry.RetryFragment
import state.ValueState

class FragmentActionDispatcher(
    private val kind: Int,
    private val receiver: Any
) : () -> Any {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any = when (kind) {
        0 -> (OwnerResolver.cache.resolve(ComponentFilter()) as ProfileComponent)
            .authBuilder()
            .build((receiver as CodeConfirmationBottomSheet).args as CodeConfirmationNavArgs)
        1 -> {
            (receiver as DismissibleBottomSheet).viewModel.onAction(DismissibleAction.Dismissed)
            Unit
        }
        // Reads the fragment's "INIT_ARGS" parcelable; if the arguments or the entry are absent,
        // casting the null result to Parcelable throws.
        2 -> (receiver as Fragment).arguments?.getParcelable<Parcelable>("INIT_ARGS") as Parcelable
        3 -> {
            (receiver as ValueState<Boolean>).value = false
            Unit
        }
        4 -> (receiver as FilterProvider).filter()
        5 -> {
            val fragment = receiver as RetryFragment
            fragment.viewModel.onAction(RetryAction.RetryRequested(fragment.s()))
            Unit
        }
        else -> {
            (receiver as () -> Unit).invoke()
            Unit
        }
    }
}
