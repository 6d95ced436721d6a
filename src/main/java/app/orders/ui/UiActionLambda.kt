/*
 * Runs a no-argument action chosen by kind against the captured target and returns its result.
 * Kind 2 returns a view model built for EditNameBottomSheet, and kind 3 returns bonus text. The
 * other kinds trigger side effects, such as sending events, showing the bottom navigation or
 * restyling a choice list.
 */
package app.orders.ui

import F.E_2
import androidx.recyclerview.widget.LinearLayoutManager
import app.badge.position.BadgePosition
import app.components.EditNameComponent
import app.databinding.ChoiceListBinding
import app.calendar.DeliveryPeriodBottomSheet
import app.calendar.PeriodEvent
import app.di.Injector
import app.profile.editname.EditNameBottomSheet
import app.profile.editname.EditNameNavArgs
import app.events2.UiEvent
import tabcontainer.TabControllerFragment
import ui.layout.util.DimensionUtils

class UiActionLambda(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
) : Function0<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        val captured = target
        return when (kind) {
            0 -> (captured as (UiEvent) -> Unit).invoke(UiEvent.OnFavoriteClick(BadgePosition.Top))
            1 -> (captured as E_2).i()
            // Builds the view model factory from the injected component.
            2 -> (Injector.get(EditNameBottomSheet.ComponentType()) as EditNameComponent)
                .viewModelFactory()
                .create((captured as EditNameBottomSheet).screenArgs() as EditNameNavArgs)
            3 -> {
                // This yields "+N" when addedBonuses is positive and no text otherwise: 5 gives
                // "+5", while 0 or a negative count gives nothing.
                val order = captured as UpcomingOrder
                "+${order.addedBonuses}".takeIf { order.addedBonuses > 0 }.orEmpty()
            }
            // The value 0 is View.VISIBLE, so this shows the bottom navigation.
            4 -> (captured as TabControllerFragment).getBinding25().bottomNavigation.setVisibility(0)
            5 -> {
                val sheet = captured as DeliveryPeriodBottomSheet
                sheet.viewModel.onEvent(PeriodEvent.SelectTimeClick(sheet.s()))
            }
            6 -> {
                val binding = captured as ChoiceListBinding
                val list = binding.list
                val manager = list.layoutManager as? LinearLayoutManager
                // Without a LinearLayoutManager both flags stay false and nothing changes. An
                // empty list also fails the check, because the first fully visible position is
                // then not 0.
                val atTop = manager != null && manager.findFirstCompletelyVisibleItemPosition() == 0
                val atBottom = manager != null &&
                    manager.findLastCompletelyVisibleItemPosition() == (list.adapter?.itemCount ?: 0) - 1
                // Every item is fully visible, so the list does not scroll.
                if (atTop && atBottom) {
                    // Only a list that cannot scroll gets the background color and the root shift
                    // by DimensionUtils.dpToPx(-12f); a scrollable list keeps its look.
                    binding.root.setBackgroundColor(-1)
                    binding.root.setTranslationY(DimensionUtils.dpToPx(-12.0f))
                }
                Unit
            }
            else -> (captured as () -> Unit).invoke()
        }
    }
}
