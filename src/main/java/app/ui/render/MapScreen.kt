/*
 * Lays out the pickup-point details inside a column: header badge, camera-driven placemark map,
 * shop details, optional photo slider, info card, optional phone link and optional take button,
 * with spacers between them. Every tap goes out through the single action callback as a
 * PickupScreenEvent. Each handler lambda is wrapped in remember keyed on action, so it is
 * recreated only when the callback changes.
 */
package app.ui.render

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.pickup2.PickupScreenEvent
import app.pickup2.PickupViewState
import app.pickup4.PickupInfo
import app.theme.CompositionLocals.LocalDimensions
import app.ui.compose2.Badge
import app.ui.compose2.ContactButton
import app.ui.compose2.PhoneLink
import app.ui.compose2.PickupInfo as PickupInfoCard
import app.ui.compose2.PlacemarkMap
import app.ui.compose2.ShopDetails
import db.MapAnimations // map.MapAnimations
import pickup.PickupSlider

/**
 * Default pickup info with its metro station renamed; if the default has no metro item, the safe
 * call keeps it null.
 */
val pickupInfoWithMetro = PickupInfo.DEFAULT.copy(
    metroItem = PickupInfo.DEFAULT.metroItem?.copy(name = "Садовая")
)

@Composable
fun ColumnScope.MapScreenContent(
    state: PickupViewState,
    mapCameraPositionState: MapAnimations,
    action: (PickupScreenEvent) -> Unit,
) {
    // Without pickup info the function returns before emitting anything.
    val shop = state.pickupInfo ?: return
    // A missing phone becomes an empty string, which hides the phone link below.
    val number = shop.phone.orEmpty()

    // header
    Badge(shop.title, state.tariff)
    BottomSpacer()

    //map
    PlacemarkMap(
        state = mapCameraPositionState, // cameraPositionState
        placemarks = state.placemarks
    )
    BottomSpacer()
    ShopDetails(state, remember(action) { { action(PickupScreenEvent.OnGetDirectionsClick /* BackToList */) } })

    shop.imgUrls?.let { imgUrls ->
        PickupSlider(
            photos = imgUrls, // imgUrls
            action = action,
        )
    }

    PickupInfoCard(
        pickupInfo = shop
    )

    if (number.isNotEmpty()) {
        PhoneLink(number, remember(action) { { action(PickupScreenEvent.OnPhoneCallClick /* PhoneCallAction */) } })
    }

    BottomSpacer(LocalDimensions.current.sizeDp20)

    if (state.isShowTakeButton) {
        ContactButton(remember(action) { { action(PickupScreenEvent.SaveOrderPickup /* NavigationThunk */) } })
    }
}

@Composable
fun BottomSpacer(height: Dp = LocalDimensions.current.sizeDp16) {
    Spacer(Modifier.height(height))
}
