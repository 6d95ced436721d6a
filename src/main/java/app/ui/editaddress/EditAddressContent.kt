/*
 * Draws the edit-address form from a read-only EditAddressViewState: a title, the map, the city,
 * address and apartment fields, then either the entrance, floor, intercom and comment details or a
 * BackNavigation button, and finally the save button and an optional delete row. No field keeps
 * its own state; every input, tap and clear is wrapped in an AddressScreenEvent and handed to
 * action. Because it is a ColumnScope extension, it must be called inside a Column, and its
 * centred items rely on that scope.
 */
package app.ui.editaddress

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import app.theme.AppTheme
import app.typography.bold
import androidx.compose.material3.Divider
import address.form.ActionButtonRow
import address.form.AddressField
import address.form.ApartmentField
import address.form.BackNavigation
import address.form.CityField
import address.form.CommentField
import address.form.EntranceFields
import address.form.GradientButtonWithLoader
import app.address.AddressScreenEvent
import app.address.EditAddressViewState
import app.ui.compose2.PlacemarkMap // address.form.PlacemarkMap
import db.MapAnimations

@OptIn(ExperimentalLayoutApi::class)
@Composable
@Suppress("LongMethod")
fun ColumnScope.EditAddressContent(
    state: EditAddressViewState,
    mapCameraPositionState: MapAnimations,
    action: (AddressScreenEvent) -> Unit,
) {
    // Reading isImeVisible here makes the content recompose when the keyboard opens or closes; the
    // API is experimental, hence the OptIn.
    val isKeyboardVisible = WindowInsets.isImeVisible
    val focusManager = LocalFocusManager.current
    // Drop the focus once the keyboard has been hidden
    LaunchedEffect(isKeyboardVisible) {
        if (!isKeyboardVisible) {
            focusManager.clearFocus()
        }
    }
    Text(
        modifier = Modifier
            .align(Alignment.CenterHorizontally)
            .padding(horizontal = AppTheme.dimensions.contentSpacing),
        text = state.title,
        style = AppTheme.typography.headline3.bold
    )
    Spacer(modifier = Modifier.height(AppTheme.dimensions.contentSpacing))
    PlacemarkMap(
        state = mapCameraPositionState, // cameraPositionState
        placemarks = state.placemarks, // placemark
        modifier = Modifier.fillMaxWidth(),
        // left out (PlacemarkMap takes no map click; AddressScreenEvent has no MapClicked, the view model no map tap): onMapClick = { action(AddressScreenEvent.MapClicked) }
    )
    Spacer(modifier = Modifier.height(AppTheme.dimensions.mapSpacing))
    // City and address are passed as display values with only a click handler, so taps send events
    // rather than edits.
    CityField(city = state.city.name, onClick = { action(AddressScreenEvent.OnCityClick) })
    Spacer(modifier = Modifier.height(AppTheme.dimensions.contentSpacing))
    AddressField(address = state.address, onClick = { action(AddressScreenEvent.OnAddressClick) })
    Spacer(modifier = Modifier.height(AppTheme.dimensions.contentSpacing))
    // The cross icon sends its own clear event instead of an empty value change.
    ApartmentField(
        apartment = state.apartment,
        onValueChange = { action(AddressScreenEvent.OnApartmentValueChange(it)) },
        onCrossIconClick = { action(AddressScreenEvent.OnApartmentClearClick) }
    )
    // With details hidden, the column shows buttonSpacing and BackNavigation in place of the
    // divider and the entrance, floor, intercom and comment fields.
    if (state.isAddressDetailsVisible) {
        Divider(modifier = Modifier.fillMaxWidth().padding(AppTheme.dimensions.contentSpacing))
        EntranceFields(
            entrance = state.entrance,
            floor = state.floor,
            intercom = state.intercom,
            onEntranceValueChange = { action(AddressScreenEvent.OnEntranceValueChange(it)) },
            onFloorValueChange = { action(AddressScreenEvent.OnFloorValueChange(it)) },
            onIntercomValueChange = { action(AddressScreenEvent.OnIntercomValueChange(it)) }
        )
        Spacer(modifier = Modifier.height(AppTheme.dimensions.contentSpacing))
        CommentField(comment = state.comment, onValueChange = { action(AddressScreenEvent.OnCommentValueChange(it)) })
    } else {
        Spacer(modifier = Modifier.height(AppTheme.dimensions.buttonSpacing))
        BackNavigation(
            onClick = { action(AddressScreenEvent.OnAddressDetailsButtonClick) },
            modifier = Modifier.align(Alignment.CenterHorizontally)
        )
    }
    Spacer(modifier = Modifier.height(AppTheme.dimensions.contentSpacing))
    // The enabled and loading flags both come from state, so the state decides when saving can be
    // tapped.
    GradientButtonWithLoader(
        isButtonEnabled = state.isSaveButtonEnabled,
        isLoading = state.isSaveButtonLoading,
        onClick = { action(AddressScreenEvent.OnSaveButtonClick) }
    )
    // The delete row appears below the save button only when the state allows it.
    if (state.isDeleteButtonVisible) {
        ActionButtonRow(
            onClick = { action(AddressScreenEvent.OnDeleteButtonClick) }
        )
    }
}
