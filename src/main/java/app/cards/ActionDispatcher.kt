/*
 * Runs one of several fixed UI actions chosen by an integer kind, casting the stored target to the
 * type that branch expects. Kinds 0 through 8 each have their own branch. Every other value,
 * negative ones included, falls to the last branch, which builds an AutoOrderViewModel from the
 * fragment's factory with its nav args. Branches that only cause side effects return Unit, while
 * kinds 2, 5, 6 and the last branch return a value.
 */
package app.cards

import app.di7.AutoOrderComponent
import app.callbacks.CallbackEvent
import card.Card
import app.details.DetailsAction
import app.details.DetailsFragment
import app.di.ComponentStore
import app.emailbinding.EmailDialogBinding
import app.featurecomponent.FeatureComponent
import app.featurescreen.FeatureFragment
import app.hosts.ScreenHost
import app.inputs.InputFocus
import app.listing.ListingAction
import app.listing.ListingFragment
import app.search.SearchAction
import app.search.SearchFragment
import app.values.ValueProvider
import app.views.ViewGroups
import com.google.android.material.chip.Chip
import ru.midabex.app.feature_order.auto_order.screen.AutoOrderFragment
import ru.midabex.app.feature_order.auto_order.screen.AutoOrderViewModel

/**
 * The target must match the kind: a target of the wrong type, or null where a branch casts it,
 * makes invoke throw. Only kind 6 accepts any target, returning it unchanged.
 */
class ActionDispatcher(val kind: Int, val target: Any?) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                (target as Card.ImageCard).onClick()
                Unit
            }
            1 -> {
                val emailField = (target as EmailDialogBinding).emailInput
                InputFocus.focus(emailField)
                Unit
            }
            2 -> {
                val component = ComponentStore.find(FeatureFragment.ComponentMatcher()) as FeatureComponent
                component.factory().create((target as FeatureFragment).i0() as ScreenHost)
            }
            3 -> {
                val viewModel = (target as DetailsFragment).detailsViewModel
                viewModel.dispatch(DetailsAction.Refresh(null))
                Unit
            }
            4 -> {
                (target as ListingFragment).viewModel.dispatch(ListingAction.Retry)
                Unit
            }
            5 -> (target as ValueProvider).provide()
            6 -> target
            7 -> {
                @Suppress("UNCHECKED_CAST")
                (target as (CallbackEvent) -> Any?).invoke(CallbackEvent.Triggered)
                Unit
            }
            8 -> {
                val container = target as SearchFragment
                val binding = container.binding
                // Clears the query text, then focuses the input, checks the first chip of the
                // filters group and finally tells the viewmodel the filters were reset; the first
                // child must be a Chip or the cast throws.
                binding.searchInput.binding.editText.setText("")
                val searchInput = binding.searchInput
                InputFocus.focus(searchInput)
                val group = binding.filtersGroup
                val allFilter = ViewGroups.firstChild(group) as Chip
                allFilter.isChecked = true
                container.viewModel.dispatch(SearchAction.FiltersReset)
                Unit
            }
            else -> {
                val fragment = target as AutoOrderFragment
                val ui = (fragment.getPages() as AutoOrderComponent).factoryProvider
                (ui.instance as AutoOrderViewModel.Factory).create(fragment.navArgs)
            }
        }
    }
}
