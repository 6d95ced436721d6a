/*
 * Renders the address-editing bottom sheet and turns screen actions into UI side effects.
 * EditAddressBottomSheet draws the title row and EditAddressContent, forwarding every user event
 * to onEvent. HandleSideEffects collects AddressScreenAction values from the effect flow and then
 * dismisses, opens another sheet through the host fragment manager, or moves the map camera. Both
 * functions take the same MapAnimations, so camera moves requested by actions reach the map drawn
 * in the content.
 */
package editaddress

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.address.AddressScreenAction
import app.address.AddressScreenEvent
import app.address.EditAddressViewState
import app.address.search.AddressSearchSheet
import app.R
import app.deleteaddress.DeleteWithValueBottomSheet
import app.compose.host.FragmentHostLocal
import sideeffects.SideEffectFlow
import sideeffects.SideEffectHandler
import bottomsheet.ScrollableBottomSheetLayout
import app.theme.CompositionLocals
import app.ui.editaddress.EditAddressContent
import app.ui.util.putParcelableArgument
import app.map.CameraUpdate
import db.MapAnimations
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.CameraPosition
import addtocart.screen.drawCartButtons
import city.selection.CitySelectionBottomSheet
import city.selection.CitySelectionLauncher

@Composable
fun EditAddressBottomSheet(
    viewState: EditAddressViewState,
    mapAnimations: MapAnimations,
    onEvent: (AddressScreenEvent) -> Unit,
) {
    // The layout's own title is null and bottomContent is empty, so the title text is drawn inside
    // content by drawCartButtons, and a click on it sends OnCancelClick. Horizontal padding is
    // zero so the content spans the full sheet width.
    ScrollableBottomSheetLayout(
        title = null,
        horizontalAlignment = Alignment.Start,
        contentPadding = PaddingValues(start = 0.dp, end = 0.dp, bottom = CompositionLocals.LocalDimensions.current.sizeDp16),
        bottomContent = {},
        content = {
            val title = stringResource(R.string.map_edit_address_title)
            drawCartButtons(
                text = title,
                onClick = {
                    onEvent(AddressScreenEvent.OnCancelClick)
                },
            )
            Column {
                EditAddressContent(
                    state = viewState,
                    mapCameraPositionState = mapAnimations, // mapAnimations
                    action = onEvent
                )
            }
        }
    )
}

@Composable
fun HandleSideEffects(
    effect: SideEffectFlow<AddressScreenAction>,
    mapAnimations: MapAnimations,
    onDismiss: () -> Unit,
) {
    val fragmentHost = FragmentHostLocal.current
    // Each sheet-opening action creates a fresh sheet instance and shows it with a null fragment
    // tag, so repeated requests add new sheets rather than reusing an existing one.
    SideEffectHandler(effect) { action ->
        when (action) {
            AddressScreenAction.DismissAction -> onDismiss()
            is AddressScreenAction.SearchAddressRequest -> {

                AddressSearchSheet().apply {
                    // The search and delete sheets both receive their parcelable arguments under
                    // the same "INIT_ARGS" key.
                    putParcelableArgument("INIT_ARGS", action.args)
                }.show(fragmentHost.fragmentManager, null)
            }

            is AddressScreenAction.OpenCitySelection -> {
                val citySelectionListener = CitySelectionLauncher
                CitySelectionBottomSheet.Factory
                    .newInstance(action.args)
                    .show(fragmentHost.fragmentManager, null)
            }

            is AddressScreenAction.DeleteAddressRequest -> {
                DeleteWithValueBottomSheet().apply {
                    putParcelableArgument("INIT_ARGS", action.args)
                }.show(fragmentHost.fragmentManager, null)
            }

            is AddressScreenAction.MoveCameraWithAnimation -> with(action.position) {
                mapAnimations.moveCamera( // useCasesManager.execute
                    CameraUpdate.MoveCameraWithAnimation(
                        Point(latitude, longitude).run {
                            CameraPosition(this, zoom, azimuth, tilt)
                        },
                        action.animation
                    )
                )
            }

            is AddressScreenAction.MoveCameraToPosition -> with(action.position) {
                mapAnimations.moveCamera( // useCasesManager.execute
                    CameraUpdate.MoveCamera(
                        Point(latitude, longitude).run {
                            CameraPosition(this, zoom, azimuth, tilt)
                        }
                    )
                )
            }
        }
    }
}
