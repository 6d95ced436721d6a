/*
 * Lays out a pickup shop's details from PickupViewState in a top-aligned Column: address, metro
 * station, shop name and a "get directions" button. Each block appears only when its data is
 * present in state.pickupInfo, and each spacer sits inside its block, so a hidden block leaves no
 * gap. The button calls onGetDirectionsClick and takes its content from
 * OutlinedButtons.OutlinedButton.
 */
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
import androidx.compose.material3.OutlinedButton as PetshopOutlinedButton // buttons.PetshopOutlinedButton
import androidx.compose.ui.materialize
import app.pickup2.PickupViewState as ShopDetailsState
import app.theme.LocalDimensions
import app.theme.LocalTypography
import theme.compact
import app.theme.withGrayColor
import app.theme.withSecondaryColor
import ru.teldevex.petshop.R
import theme.withTertiaryColor

@Composable
fun ShopDetails(
    state: ShopDetailsState,
    onGetDirectionsClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Inside this function, pickupInfo is the state's value, which shadows the file-level sample
    // of the same name. When it is null, every block below is skipped and the Column stays empty.
    val pickupInfo = state.pickupInfo

    Column(
        modifier = currentComposer.materialize(modifier), // composeModifier(currentComposer, modifier)
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The address is the first line and has no spacer above it, so it starts flush with the
        // Column's top.
        pickupInfo?.addressText?.let { addressText ->
            Text(
                text = addressText,
                style = LocalTypography.current.body.withGrayColor(),
            )
        }

        // A null metroItem hides both the row and the spacingSmall spacer above it.
        pickupInfo?.metroItem?.let { metroItem ->
            Spacer(Modifier.height(LocalDimensions.current.spacingSmall)) // smallSpacing
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // The icon is tinted with the station's own color: metroItem.color is a packed
                // ARGB Int that Color(Int) turns into a Compose color.
                Icon(
                    painter = painterResource(R.drawable.core_ic_metro),
                    contentDescription = null,
                    tint = Color(metroItem.color),
                )
                Spacer(Modifier.width(LocalDimensions.current.iconSpacing))
                Text(
                    text = metroItem.name,
                    style = LocalTypography.current.body,
                )
            }
        }

        // left out (additional info: ShopDetailsState.additionalInfo: the sheet's state, PickupViewState, has none): val additionalInfo = state.additionalInfo
        // left out: // Both null and "" hide the additional info and its spacer.
        // left out: if (!additionalInfo.isNullOrEmpty()) {
            // left out: Spacer(Modifier.height(LocalDimensions.current.smallSpacing))
            // left out: Text(
                // left out: text = additionalInfo,
                // left out: style = LocalTypography.current.body.compact().withGrayColor().withSecondaryColor(),
            // left out: )
        // left out: }

        val name = pickupInfo?.name ?: ""
        // A null name falls back to an empty string, so a missing name and an empty name both hide
        // the text and its spacingMedium spacer.
        if (name.isNotEmpty()) {
            Spacer(Modifier.height(LocalDimensions.current.spacingMedium)) // mediumSpacing
            Text(
                text = name,
                style = LocalTypography.current.body.compact().withTertiaryColor(),
            )
        }

        // Both lat and lng must be non-null. When pickupInfo is null, pickupInfo?.lat is null and
        // the check fails; past that check, Kotlin smart-casts pickupInfo for the plain
        // pickupInfo.lng read.
        if (pickupInfo?.lat != null && pickupInfo.lng != null) {
            Spacer(Modifier.height(LocalDimensions.current.largeSpacing))
            // The caller's modifier is applied only on the Column; the button starts from a
            // fresh Modifier.
            PetshopOutlinedButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .defaultMinSize(minHeight = LocalDimensions.current.buttonMinHeight),
                onClick = onGetDirectionsClick,
                content = OutlinedButtons.OutlinedButton
            )
        }
    }
}

/**
 * File-level sample built from PickupInfo.DEFAULT with an address and a metro station. toColorInt
 * parses the hex color string into the packed ARGB Int that the metro icon tint reads.
 */
private val pickupInfo = PickupInfo.DEFAULT.copy(
    addressText = "Примерная улица, 1, Город",
    metroItem = MetroItem(
        name = "Озерки",
        color = "#FF1366C7".toColorInt()
    )
)
