/*
 * Draws the location sheet and reacts to its one-off events. LocationContent lays out a scrollable
 * sheet whose body follows the view state. Its fixed bottom button sends OnCancelClick through
 * onAction. HandleSideEffects listens to the effect flow and either dismisses the sheet or opens
 * the city selection sheet.
 */
package app.location.screen

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import bottomsheet.ScrollableBottomSheetLayout
import buttons.SheetButton
import app.R
import app.compose.host.FragmentHostLocal as LocalRootNavigator
import app.solviren.contract.AddressListEvent as LocationRequestAction
import app.solviren.contract.SolviRenAction as LocationSideEffect
import app.solviren.contract.SolviRenState as LocationViewState
import city.selection.CitySelectionBottomSheet as DestinationBottomSheet
import sideeffects.SideEffectFlow as EventFlow
import sideeffects.SideEffectHandler as EventListener
import locationviews.LocationList
import locationviews.LocationLoading

@Composable
fun LocationContent(
    state: LocationViewState,
    onAction: (LocationRequestAction) -> Unit
) {
    ScrollableBottomSheetLayout(
        title = null,
        horizontalAlignment = Alignment.CenterHorizontally,
        contentPadding = PaddingValues(),
        bottomContent = {
            SheetButton(
                text = stringResource(R.string.location_reject),
                onClick = { onAction(LocationRequestAction.OnCancelClick) },
            )
        },
        content = {
            when (state) {
                is LocationViewState.Content -> LocationList(state, onAction)
                // Content shows the list, which also receives onAction, so list events reach the
                // caller the same way as the bottom button.
                LocationViewState.Loading -> LocationLoading()
            }
        },
    )
}

@Composable
fun HandleSideEffects(
    effects: EventFlow<LocationSideEffect>,
    dismiss: () -> Unit
) {
    // The root navigator is read here during composition so the effect callback can use it later.
    val rootNavigator = LocalRootNavigator.current
    EventListener(effects) {
        when (it) {
            // Dismiss calls the callback it was given, which is the sheet's own dismiss.
            LocationSideEffect.Dismiss -> dismiss()
            is LocationSideEffect.ToCitySelectionBottomSheet -> {
                // The city sheet gets the effect's args and is shown on the root navigator's
                // fragment manager with no tag, not as a child of this sheet.
                DestinationBottomSheet.newInstance(it.args)
                    .show(rootNavigator.fragmentManager, null)
            }
        }
    }
}
