/*
 * Gathers several unrelated zero-argument actions into one Function0. Each action is chosen by
 * kind, and target is cast to the type that action needs. Every case except 5 does its work and
 * returns Unit. Case 5 returns whatever the checkout step provider factory creates. If a kind is
 * paired with the wrong target type, invoking it fails with ClassCastException. Any kind outside 0
 * to 5 falls through to the bottom-sheet navigation case.
 */
package addrecipient

import addresses.ActionTextDelegate
import androidx.core.view.get
import checkout.CheckoutComponent
import com.google.android.material.chip.Chip
import components.ComponentStore
import filters.StoreFilter
import app.profile.mydata.MyDataFragment
import orderform.CheckoutStepOwner
import orderform2.OrderFormFragment
import ralvefen.RalveFenAction
import ralvefen.RalveFenBottomSheet
import recipientform.RecipientFormHolder
import app.screen3.StoresEvent
import app.screen3.StoresFragment
import viewutils.hideKeyboard

class ActionRunner(@JvmField val kind: Int, @JvmField val target: Any) : Function0<Any?> {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                (target as RecipientFormHolder).callback.onComplete()
                return Unit
            }

            1 -> {
                val fragment = target as MyDataFragment
                fragment.addRecipientDialogManager.show(AddRecipientArgs(null), fragment.parentFragmentManager)
                return Unit
            }

            2 -> {
                val fragment = target as StoresFragment
                val filters = fragment.binding.filters
                // The search text is cleared and the keyboard hidden only when both the top bar
                // and its search view are present.
                fragment.topBar?.searchInputView?.let { searchInputView ->
                    searchInputView.binding.editText.setText("")
                    searchInputView.hideKeyboard()
                }
                // The chip is picked by StoreFilter.ALL.ordinal, so chips must be in enum order.
                // The childCount guard skips this step while the group has no chips yet.
                if (filters.filtersGroup.childCount != 0) {
                    (filters.filtersGroup[StoreFilter.ALL.ordinal] as Chip).isChecked = true
                }
                fragment.viewModel.dispatch(StoresEvent.ResetFilters)
                return Unit
            }

            3 -> {
                (target as ActionTextDelegate).action.invoke()
                return Unit
            }

            4 -> {
                (target as Function0<*>).invoke()
                return Unit
            }

            5 -> {
                val component = ComponentStore.get(OrderFormFragment.ComponentKey()) as CheckoutComponent
                return component.stepProviderFactory()
                    .create((target as OrderFormFragment).requireParentFragment() as CheckoutStepOwner)
            }

            else -> {
                val fragment = target as RalveFenBottomSheet
                fragment.viewModel.dispatch(RalveFenAction.Navigate(fragment.parentFragmentManager))
                return Unit
            }
        }
    }
}
