package app.location.screen

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import bottomsheet.ScrollableBottomSheetLayout
import buttons.SheetButton
import destinations.DestinationBottomSheet
import events.EventFlow
import events.EventListener
import locationmvi.LocationRequestAction
import locationmvi.LocationSideEffect
import locationmvi.LocationViewState
import locationviews.LocationList
import locationviews.LocationLoading
import routing.LocalRootNavigator

@Composable
fun LocationContent(
    state: LocationViewState,
    onAction: (LocationRequestAction) -> Unit
) {
    // The reject button sits in bottomContent so it stays visible while the content scrolls.
    ScrollableBottomSheetLayout(
        title = null,
        horizontalAlignment = Alignment.CenterHorizontally,
        contentPadding = PaddingValues(),
        bottomContent = {
            SheetButton(
                text = stringResource(2131821029),
                onClick = { onAction(LocationRequestAction.Reject) },
            )
        },
        content = {
            when (state) {
                is LocationViewState.Content -> LocationList(state, onAction)
                // Loading is a singleton state, matched by equality rather than a type check.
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
    // Read during composition, since CompositionLocals cannot be accessed from the event callback.
    val rootNavigator = LocalRootNavigator.current
    EventListener(events = effects, onEvent = {
        when (it) {
            LocationSideEffect.Close -> dismiss()
            is LocationSideEffect.OpenTab -> {
                // Shown on the root navigator's fragment manager, not this sheet's child manager,
                // so it outlives this sheet's dismissal; no tag is given.
                DestinationBottomSheet.newInstance(it.destination)
                    .show(rootNavigator.fragmentManager, null)
            }
        }
    })
}
