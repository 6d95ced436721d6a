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
import addtocart.screen.drawCartButtons
import city.selection.CitySelectionBottomSheet
import city.selection.CitySelectionLauncher

@Composable
fun EditAddressBottomSheet(
    viewState: EditAddressViewState,
    // P16 pending map (app/ui/compose2 PlacemarkMap listed): mapAnimations: MapAnimations,
    onEvent: (AddressScreenEvent) -> Unit,
) {
    // Side padding is zero, so the content spans the full sheet width, and only the bottom gets
    // the 16dp inset.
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
                    action = onEvent
                )
            }
        }
    )
}

@Composable
fun HandleSideEffects(
    effect: SideEffectFlow<AddressScreenAction>,
    // P16 pending map (app/ui/compose2 PlacemarkMap listed): mapAnimations: MapAnimations,
    onDismiss: () -> Unit,
) {
    // The host is read here in the composable body, so the action lambda below captures it instead
    // of reading the CompositionLocal itself.
    val fragmentHost = FragmentHostLocal.current
    // Each emitted action maps to exactly one branch: dismissing, opening a fragment sheet or
    // moving the map camera.
    SideEffectHandler(effect) { action ->
        when (action) {
            AddressScreenAction.DismissAction -> onDismiss()
            is AddressScreenAction.SearchAddressRequest -> {

                AddressSearchSheet().apply {
                    // The sheet gets its arguments under the INIT_ARGS key, and it is shown with a
                    // null tag, so repeated requests each add a new sheet.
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
                    // Same INIT_ARGS pattern as the search sheet, so the delete sheet reads its
                    // value from its arguments.
                    putParcelableArgument("INIT_ARGS", action.args)
                }.show(fragmentHost.fragmentManager, null)
            }

            // The map (MapAnimations, app/ui/compose2 PlacemarkMap) is listed: the camera moves wait for it.
            is AddressScreenAction.MoveCameraWithAnimation, is AddressScreenAction.MoveCameraToPosition -> Unit
            // P16 pending map: is AddressScreenAction.MoveCameraWithAnimation -> with(action.position) {
            // P16 pending map: // The animation from the action is passed through unchanged.
            // P16 pending map: mapAnimations.useCasesManager.execute(
            // P16 pending map: CameraUpdate.MoveCameraWithAnimation(
            // P16 pending map: Point(latitude, longitude).run {
            // P16 pending map: // Inside run, this is the Point, while zoom, azimuth and tilt come
            // P16 pending map: // from action.position through the outer with, so all four camera
            // P16 pending map: // fields share one source.
            // P16 pending map: CameraPosition(this, zoom, azimuth, tilt)
            // P16 pending map: },
            // P16 pending map: action.animation
            // P16 pending map: )
            // P16 pending map: )
            // P16 pending map: }
            // P16 pending map: is AddressScreenAction.MoveCameraToPosition -> with(action.position) {
            // P16 pending map: mapAnimations.useCasesManager.execute(
            // P16 pending map: CameraUpdate.MoveCamera(
            // P16 pending map: Point(latitude, longitude).run {
            // P16 pending map: // Same camera build as the animated branch, but MoveCamera takes no
            // P16 pending map: // animation, so the map jumps straight to the position.
            // P16 pending map: CameraPosition(this, zoom, azimuth, tilt)
            // P16 pending map: }
            // P16 pending map: )
            // P16 pending map: )
            // P16 pending map: }
        }
    }
}
