/*
 * Draws a selectable, clickable card for one profile address, with an edit button on its right.
 * The code first builds two optional text lines from the address parts: the formatted street
 * address and the entrance, floor and flat details. It then lays them out in a column with the
 * description and, for AUTO orders, a car badge. Clicking the card calls onAddressClick, and the
 * settings icon calls onEditClick on its own. The border colour shows whether the address is
 * selected.
 */
package components

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.vectorResource

import buttons.PetshopIconButton

import designsystem.currentColors
import designsystem.currentDimensions
import designsystem.currentShapes
import designsystem.currentTypography

import app.profile.ProfileAddress

import modifiers.clickableArea

import ru.teldevex.petshop.R
import ru.teldevex.petshop.network.models.type.LegacyOrderType

import theme.LocalColors
import theme.LocalDimensions
import theme.accentColor
import theme.bold
import theme.secondaryColor
import theme.small

import app.base.viewmodel.StringResources

@Composable
fun AddressCard(
    address: ProfileAddress,
    onAddressClick: () -> Unit,
    onEditClick: () -> Unit,
    modifier: Modifier = Modifier
) = with(address) {
    // The first two parts are required; without them no formatted address is shown.
    val addressFormatted = remember(city, street, house, building) {
        // Empty strings become null here, so an empty city or street counts as missing, the same
        // as a null value.
        val cityValue = city.value?.takeIf { it.isNotEmpty() }
        val streetValue = street.value?.takeIf { it.isNotEmpty() }
        if (cityValue != null && streetValue != null) {
            // House and building go in as null when absent or empty. For example, city "A", street
            // "B", house "5" and an empty building give only three non-null parts.
            StringResources.joinNonNull(
                ", ",
                cityValue,
                streetValue,
                house?.value?.takeIf { it.isNotEmpty() },
                building?.value?.takeIf { it.isNotEmpty() }
            )
        } else {
            // Returning null hides the formatted line completely rather than showing a partial
            // address.
            null
        }
    }?.takeIf { it.isNotEmpty() }

    // Entrance, floor and flat go to joinNonNull as they are, without the empty-string filtering
    // used above. The takeIf after remember turns an empty joined result into null, which hides
    // the details line.
    val addressDetails = remember(entrance, floor, flat) {
        StringResources.joinNonNull(
            ", ",
            entrance,
            floor,
            flat
        )
    }.takeIf { it.isNotEmpty() }

    val colors = currentColors()
    // The clip comes before the border and clickableArea, so the border and anything clickableArea
    // draws stay inside the medium shape.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(currentShapes().medium)
            .border(
                currentDimensions().borderWidth,
                if (isSelected) colors.border.selected else colors.border.regular,
                currentShapes().medium
            )
            .clickableArea(onAddressClick)
    ) {
        // weight(1f) gives the text column all the width the edit button leaves free. There is no
        // end padding because the button's own contentPadding supplies that gap.
        Column(
            Modifier
                .padding(
                    start = currentDimensions().spacingMedium,
                    top = currentDimensions().spacingMedium,
                    bottom = currentDimensions().spacingMedium
                )
                .weight(1f)
        ) {
            addressFormatted?.let {
                Text(it, style = currentTypography().body)
            }
            // The spacer sits inside this let, so no extra gap appears when there are no details.
            addressDetails?.let {
                Spacer(modifier = Modifier.height(currentDimensions().spacingXSmall))
                Text(it, style = currentTypography().body.small().secondaryColor())
            }
            // The description is always shown, even when both address lines above are null.
            Spacer(modifier = Modifier.height(currentDimensions().spacingXSmall))
            Text(
                text = description,
                style = currentTypography().body.small().secondaryColor()
            )
            // The car badge appears only for AUTO orders; every other order type shows no badge.
            if (orderType == LegacyOrderType.AUTO) {
                Spacer(modifier = Modifier.height(currentDimensions().spacingMedium))
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Image(
                        imageVector = ImageVector.vectorResource(R.drawable.ic_car),
                        contentDescription = null,
                        modifier = Modifier.size(currentDimensions().iconSizeSmall)
                    )
                    Spacer(modifier = Modifier.width(currentDimensions().spacingXSmall))
                    Text(
                        StringResources.resolve(R.string.address_avto),
                        style = currentTypography().body.bold().small().accentColor()
                    )
                }
            }
        }
        // The edit button takes its own click, separate from onAddressClick on the surrounding
        // row. Its padding uses iconSize on start, top and bottom to enlarge the touch area around
        // the icon.
        PetshopIconButton(
            onEditClick,
            contentPadding = PaddingValues(
                start = currentDimensions().iconSize,
                top = currentDimensions().iconSize,
                end = currentDimensions().spacingMedium,
                bottom = currentDimensions().iconSize
            )
        ) {
            Icon(
                painterResource(R.drawable.ic_settings),
                null,
                modifier = Modifier.size(LocalDimensions.current.iconSize),
                tint = LocalColors.current.icon.primary
            )
        }
    }
}

/**
 * Exposes ProfileAddress.DEFAULT under a top-level name in this package.
 */
val DefaultAddress = ProfileAddress.DEFAULT
