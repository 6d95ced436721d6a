package app.ui.compose2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.core.graphics.toColorInt
import app.pickup4.MetroItem
import app.pickup4.PickupInfo
// P16 pending directions button (Dimensions.largeSpacing/buttonMinHeight declared nowhere; compose2 OutlinedButtons listed): import buttons.PetshopOutlinedButton
import androidx.compose.ui.materialize
import app.pickup2.PickupViewState as ShopDetailsState
import app.theme.LocalDimensions
import app.theme.LocalTypography
// P16 pending theme (declared nowhere: theme.compact, theme.withTertiaryColor): import theme.compact
import app.theme.withGrayColor
import app.theme.withSecondaryColor
// P16 pending theme (declared nowhere: theme.compact, theme.withTertiaryColor): import theme.withTertiaryColor

/**
 * Each block is shown only when its data is present; the spacer above a block sits inside its
 * condition, so a missing block leaves no stray gap.
 */
@Composable
fun ShopDetails(
    state: ShopDetailsState,
    onGetDirectionsClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    val pickupInfo = state.pickupInfo

    Column(
        modifier = currentComposer.materialize(modifier), // composeModifier(currentComposer, modifier)
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A null pickupInfo hides every pickup-derived block, including the directions button.
        pickupInfo?.addressText?.let { addressText ->
            Text(
                text = addressText,
                style = LocalTypography.current.body.withGrayColor(),
            )
        }

        // P16 pending theme (drawable core_ic_metro missing; Dimensions.iconSpacing declared nowhere): pickupInfo?.metroItem?.let { metroItem ->
            // P16 pending theme (drawable core_ic_metro missing; Dimensions.iconSpacing declared nowhere): Spacer(Modifier.height(LocalDimensions.current.smallSpacing))
            // P16 pending theme (drawable core_ic_metro missing; Dimensions.iconSpacing declared nowhere): Row(
                // P16 pending theme (drawable core_ic_metro missing; Dimensions.iconSpacing declared nowhere): verticalAlignment = Alignment.CenterVertically,
                // P16 pending theme (drawable core_ic_metro missing; Dimensions.iconSpacing declared nowhere): horizontalArrangement = Arrangement.Start
            // P16 pending theme (drawable core_ic_metro missing; Dimensions.iconSpacing declared nowhere): ) {
                // P16 pending theme (drawable core_ic_metro missing; Dimensions.iconSpacing declared nowhere): // The metro line colour comes from metroItem.color as a packed ARGB int, for
                // P16 pending theme (drawable core_ic_metro missing; Dimensions.iconSpacing declared nowhere): // example "#FF1366C7".toColorInt() in the preview data below.
                // P16 pending theme (drawable core_ic_metro missing; Dimensions.iconSpacing declared nowhere): Icon(
                    // P16 pending theme (drawable core_ic_metro missing; Dimensions.iconSpacing declared nowhere): painter = painterResource(R.drawable.core_ic_metro),
                    // P16 pending theme (drawable core_ic_metro missing; Dimensions.iconSpacing declared nowhere): contentDescription = null,
                    // P16 pending theme (drawable core_ic_metro missing; Dimensions.iconSpacing declared nowhere): tint = Color(metroItem.color),
                // P16 pending theme (drawable core_ic_metro missing; Dimensions.iconSpacing declared nowhere): )
                // P16 pending theme (drawable core_ic_metro missing; Dimensions.iconSpacing declared nowhere): Spacer(Modifier.width(LocalDimensions.current.iconSpacing))
                // P16 pending theme (drawable core_ic_metro missing; Dimensions.iconSpacing declared nowhere): Text(
                    // P16 pending theme (drawable core_ic_metro missing; Dimensions.iconSpacing declared nowhere): text = metroItem.name,
                    // P16 pending theme (drawable core_ic_metro missing; Dimensions.iconSpacing declared nowhere): style = LocalTypography.current.body,
                // P16 pending theme (drawable core_ic_metro missing; Dimensions.iconSpacing declared nowhere): )
            // P16 pending theme (drawable core_ic_metro missing; Dimensions.iconSpacing declared nowhere): }
        // P16 pending theme (drawable core_ic_metro missing; Dimensions.iconSpacing declared nowhere): }

        // P16 pending (ShopDetailsState.additionalInfo: the sheet's state, PickupViewState, has none): val additionalInfo = state.additionalInfo
        // P16 pending (ShopDetailsState.additionalInfo: the sheet's state, PickupViewState, has none): // Both null and "" hide the additional info and its spacer.
        // P16 pending (ShopDetailsState.additionalInfo: the sheet's state, PickupViewState, has none): if (!additionalInfo.isNullOrEmpty()) {
            // P16 pending (ShopDetailsState.additionalInfo: the sheet's state, PickupViewState, has none): Spacer(Modifier.height(LocalDimensions.current.smallSpacing))
            // P16 pending (ShopDetailsState.additionalInfo: the sheet's state, PickupViewState, has none): Text(
                // P16 pending (ShopDetailsState.additionalInfo: the sheet's state, PickupViewState, has none): text = additionalInfo,
                // P16 pending (ShopDetailsState.additionalInfo: the sheet's state, PickupViewState, has none): style = LocalTypography.current.body.compact().withGrayColor().withSecondaryColor(),
            // P16 pending (ShopDetailsState.additionalInfo: the sheet's state, PickupViewState, has none): )
        // P16 pending (ShopDetailsState.additionalInfo: the sheet's state, PickupViewState, has none): }

        // A null name is treated as empty, so it hides the same way.
        val name = pickupInfo?.name ?: ""
        if (name.isNotEmpty()) {
            Spacer(Modifier.height(LocalDimensions.current.spacingMedium)) // mediumSpacing
            // P16 pending theme (declared nowhere: theme.compact, theme.withTertiaryColor): Text(
                // P16 pending theme (declared nowhere: theme.compact, theme.withTertiaryColor): text = name,
                // P16 pending theme (declared nowhere: theme.compact, theme.withTertiaryColor): style = LocalTypography.current.body.compact().withTertiaryColor(),
            // P16 pending theme (declared nowhere: theme.compact, theme.withTertiaryColor): )
        }

        // The directions button needs both coordinates; either one null hides it. After the null
        // check on lat, pickupInfo is smart-cast to non-null, so lng needs no safe call.
        // P16 pending directions button (Dimensions.largeSpacing/buttonMinHeight declared nowhere; compose2 OutlinedButtons listed): if (pickupInfo?.lat != null && pickupInfo.lng != null) {
            // P16 pending directions button (Dimensions.largeSpacing/buttonMinHeight declared nowhere; compose2 OutlinedButtons listed): Spacer(Modifier.height(LocalDimensions.current.largeSpacing))
            // P16 pending directions button (Dimensions.largeSpacing/buttonMinHeight declared nowhere; compose2 OutlinedButtons listed): // The caller's modifier is applied here as well as on the Column, so any padding or
            // P16 pending directions button (Dimensions.largeSpacing/buttonMinHeight declared nowhere; compose2 OutlinedButtons listed): // size it carries is applied twice.
            // P16 pending directions button (Dimensions.largeSpacing/buttonMinHeight declared nowhere; compose2 OutlinedButtons listed): PetshopOutlinedButton(
                // P16 pending directions button (Dimensions.largeSpacing/buttonMinHeight declared nowhere; compose2 OutlinedButtons listed): modifier = modifier
                    // P16 pending directions button (Dimensions.largeSpacing/buttonMinHeight declared nowhere; compose2 OutlinedButtons listed): .fillMaxWidth()
                    // P16 pending directions button (Dimensions.largeSpacing/buttonMinHeight declared nowhere; compose2 OutlinedButtons listed): .defaultMinSize(minHeight = LocalDimensions.current.buttonMinHeight),
                // P16 pending directions button (Dimensions.largeSpacing/buttonMinHeight declared nowhere; compose2 OutlinedButtons listed): onClick = onGetDirectionsClick,
                // P16 pending directions button (Dimensions.largeSpacing/buttonMinHeight declared nowhere; compose2 OutlinedButtons listed): content = OutlinedButtons.OutlinedButton
            // P16 pending directions button (Dimensions.largeSpacing/buttonMinHeight declared nowhere; compose2 OutlinedButtons listed): )
        // P16 pending directions button (Dimensions.largeSpacing/buttonMinHeight declared nowhere; compose2 OutlinedButtons listed): }
    }
}

/**
 * Preview-only sample data built from PickupInfo.DEFAULT with an address and metro station filled
 * in.
 */
private val pickupInfo = PickupInfo.DEFAULT.copy(
    addressText = "Примерная улица, 1, Город",
    metroItem = MetroItem(
        name = "Озерки",
        color = "#FF1366C7".toColorInt()
    )
)
