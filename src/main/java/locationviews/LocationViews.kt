package locationviews

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.R
import app.solviren.contract.AddressListEvent
import app.solviren.contract.SolviRenState
import app.theme.LocalDimensions
import app.theme.LocalTypography

/**
 * The location sheet's list (declared nowhere; written from LocationContent and the view model's events): the city row
 * (opens the city selection), the user's saved addresses (a tap selects one, its edit button opens the address form),
 * the add-address row (the address form for a new address) and the save button.
 */
@Composable
fun LocationList(state: SolviRenState.Content, onAction: (AddressListEvent) -> Unit) {
    val dimensions = LocalDimensions.current
    Text(
        state.city.shortName,
        Modifier.fillMaxWidth().clickable { onAction(AddressListEvent.OnCityClick) }.padding(dimensions.sizeDp16),
        style = LocalTypography.current.title,
    )
    state.addresses.forEach { address ->
        Row(
            Modifier.fillMaxWidth().clickable { onAction(AddressListEvent.OnAddressClick(address)) }.padding(horizontal = dimensions.sizeDp16),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            RadioButton(selected = address.isSelected, onClick = { onAction(AddressListEvent.OnAddressClick(address)) })
            Text(address.fullAddress, Modifier.weight(1f), style = LocalTypography.current.body)
            Text(
                stringResource(R.string.location_edit_address),
                Modifier.clickable { onAction(AddressListEvent.OnEditAddressClick(address)) }.padding(dimensions.sizeDp8),
                style = LocalTypography.current.button,
            )
        }
    }
    Text(
        stringResource(R.string.location_add_address),
        Modifier.fillMaxWidth().clickable { onAction(AddressListEvent.OnAddAddressClick) }.padding(dimensions.sizeDp16),
        style = LocalTypography.current.button,
    )
    Button(
        onClick = { onAction(AddressListEvent.OnSaveButtonClick) },
        modifier = Modifier.fillMaxWidth().padding(dimensions.sizeDp16),
        enabled = !state.isLoading,
    ) {
        Text(stringResource(R.string.location_save))
    }
}

/** The location sheet while its city and addresses load. */
@Composable
fun LocationLoading() {
    CircularProgressIndicator(Modifier.padding(LocalDimensions.current.sizeDp16))
}
