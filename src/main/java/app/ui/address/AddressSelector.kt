/*
 * Lays out the address selection screen inside a parent Column. A scrollable list holds a city
 * button, one card per address and an add-address button, and a fixed confirm button sits below
 * it, above the navigation bar. Every user action is turned into an AddressListEvent and passed to
 * the single action callback, so the composable keeps no state beyond remembered lambdas. The
 * content argument supplies the city, the address list and the confirm button's label.
 */
package app.ui.address

import addresscard.AddAddressButton
import components.AddressCard
import addresscard.defaultAddress
import app.profile.AddressPart
import ru.teldevex.petshop.network.models.type.LegacyOrderType
import app.solviren.contract.AddressListEvent
import app.solviren.contract.SolviRenState
import theme.LocalDimensions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.ui.Modifier
import buttons.borderedButton
import list.LazyColumnWithShadows

/**
 * Two-entry sample list: the default address plus a copy with its own id, uuid, street, house,
 * coordinates and full address, marked neither selected nor default.
 */
val addresses = listOf(
    defaultAddress,
    defaultAddress.copy(
        id = 5533952,
        uuid = "98beb37e-9e8a-4e93-9106-7f61f8348dd0",
        orderType = LegacyOrderType.DEFAULT,
        street = AddressPart("ул", "Примерная", "ул Примерная"),
        house = AddressPart("д", "1", "д 1"),
        postalCode = 192289,
        latitude = "59.900000",
        longitude = "30.300000",
        fullAddress = "г Санкт-Петербург, ул Примерная, д 1",
        isSelected = false,
        isDefault = false
    )
)

/**
 * As an extension on ColumnScope it must be called from inside a Column, which is what makes the
 * weight modifier below available.
 */
@Composable
fun ColumnScope.ShowAddresses(
    content: SolviRenState.Content,
    action: (AddressListEvent) -> Unit
) {
    // weight(1f, fill = false) lets the list shrink to its content but never grow past the space
    // left over, so the confirm Column after it keeps its room at the bottom.
    LazyColumnWithShadows(
        modifier = Modifier.weight(1f, fill = false),
    ) {
        // The first item pairs top spacing with a button showing the city name, and tapping it
        // sends OnCityClick.
        item {
            Spacer(Modifier.height(LocalDimensions.current.spacingLarge))
            showCityButton(
                title = content.city.name,
                onSelect = remember(action) {
                    { action(AddressListEvent.OnCityClick) }
                }
            )
        }
        // Items are keyed by position, so remembered state for a row follows its index rather than
        // the address itself.
        itemsIndexed(
            content.addresses,
            key = { index, _ -> index },
        ) { index, address ->
            val onSelect = remember(action, address) {
                { action(AddressListEvent.OnAddressClick(address)) }
            }
            val onEdit = remember(action, address) {
                { action(AddressListEvent.OnEditAddressClick(address)) }
            }
            val horizontalPadding = Modifier.padding(horizontal = LocalDimensions.current.spacingLarge)
            val dimensions = LocalDimensions.current

            // With three addresses only index 2 equals lastIndex and gets spacingSmall, while
            // indices 0 and 1 get spacingMedium. An empty list renders no cards at all.
            AddressCard(
                address = address,
                onSelect = onSelect,
                onEdit = onEdit,
                // The last card sits closer to the button below the list
                modifier = horizontalPadding.padding(
                    bottom = if (index == content.addresses.lastIndex) dimensions.spacingSmall else dimensions.spacingMedium
                ),
            )
        }
        // The add button is part of the scrolling list and appears after the last card.
        item {
            AddAddressButton(
                modifier = Modifier.padding(
                    start = LocalDimensions.current.spacingMedium,
                    bottom = LocalDimensions.current.spacingSmall
                ),
                onClick = remember(action) {
                    { action(AddressListEvent.OnAddAddressClick) }
                },
            )
        }
    }

    // This sits outside the list so the confirm button does not scroll, and navigation-bar insets
    // lift it above the system bar.
    Column(
        modifier = Modifier.windowInsetsPadding(WindowInsets.navigationBars),
    ) {
        Spacer(Modifier.height(LocalDimensions.current.spacingMedium))
        borderedButton(
            modifier = Modifier.padding(horizontal = LocalDimensions.current.spacingLarge),
            onClick = { action(AddressListEvent.OnConfirmClick) },
            text = content.buttonText,
            icon = {
                Icon(imageVector = Icons.Filled.Add, contentDescription = null)
            },
        )
        Spacer(Modifier.height(LocalDimensions.current.spacingHuge))
    }
}
