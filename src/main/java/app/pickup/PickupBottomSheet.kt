package app.pickup

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.core.net.toUri
import androidx.core.os.BundleCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
// left out (component: app.component.AppComponent out for good: another pickup-sheet version; ComponentContract, findComponent, ComponentFilter declared nowhere): import app.component.AppComponent
// left out: import app.component.ComponentContract
import app.lifecycle.ComponentHolder
import app.di5.ApplicationComponentImpl
// left out: import app.base.viewmodel.StringResources
import app.pickup2.PickupScreenEvent
import app.pickup2.PickupSheetEvent
import app.pickup2.PickupViewState
import app.pickup.PickupArgs // app.pickup.args.PickupArgs
import app.map.CameraUpdate
import addtocart.screen.drawCartButtons
import db.MapAnimations
import app.ui.render.MapScreenContent
// left out (directions: app.ui.view.openDialer declared nowhere: phone.PhoneDialer does it): import app.ui.view.openDialer
import app.ui.view.startActivitySafely // app.ui.view.openIntent
import ru.teldevex.petshop.R
import phone.PhoneDialer
import bottomsheet.ScrollableBottomSheetLayout
import androidx.compose.ui.Alignment
import sheet.SheetBehaviorOwner as LightSheetFragment
import sideeffects.SideEffectFlow
import sideeffects.SideEffectHandler
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.CameraPosition

/**
 * Pickup bottom sheet that shows the map and a header button; the header depends on the arguments
 * it was opened with.
 */
// left out: class PickupBottomSheet : LightSheetFragment(), ComponentContract {
class PickupBottomSheet : LightSheetFragment() {

    // left out: private val viewModel by viewModels<PickupViewModel> { ViewModelFactory(::component) }
    private val viewModel by viewModels<PickupViewModel> { ViewModelFactory { ComponentHolder.get<ApplicationComponentImpl>().pickupViewModel(args) } }

    /**
     * Read once on first use; throws if the fragment was created without PickupArgs under
     * ARGUMENTS_KEY.
     */
    private val args: PickupArgs by lazy(LazyThreadSafetyMode.NONE) {
        BundleCompat.getParcelable(requireArguments(), "ARGUMENTS_KEY", PickupArgs::class.java)
            ?: throw IllegalStateException("No arguments ${PickupArgs::class.simpleName} with key ARGUMENTS_KEY")
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so injected fields are ready when base-class setup
        // runs.
        // left out: findComponent<ComponentFilter>().inject(this)
        super.onAttach(context)
    }

    // left out: override fun component(): AppComponent = AppComponent(StringResources(), findComponent())

    @Composable
    override fun Content(dismiss: () -> Unit) {
        val state by viewModel.stateFlow.collectAsStateWithLifecycle()

        // Remembered per view model so the same callback is handed to child composables across
        // recompositions.
        val onActionDispatcher: (PickupScreenEvent) -> Unit = remember(viewModel) { viewModel::handleAction } // dispatchAction
        val mapAnimations = remember { MapAnimations() }

        // Restarts only when the coordinates change; the camera moves only once both latitude and
        // longitude are known.
        LaunchedEffect(state.pickupInfo?.lat, state.pickupInfo?.lng) {
            val lat = state.pickupInfo?.lat
            val lng = state.pickupInfo?.lng
            if (lat != null && lng != null) {
                onActionDispatcher(PickupScreenEvent.MoveCamera(lat, lng))
            }
        }

        HandleSideEffects(mapAnimations, viewModel.effectChannel)
        this@PickupBottomSheet.screenContent(state, mapAnimations, onActionDispatcher)
    }

    @Composable
    fun HandleSideEffects(mapAnimations: MapAnimations, sideEffects: SideEffectFlow<PickupSheetEvent>) {
        // The cast fails if the composition is not hosted in an Activity.
        val context = LocalContext.current as Activity

        SideEffectHandler(sideEffects) { effect ->
            when (effect) {
                is PickupSheetEvent.MoveMapCameraWithAnimation -> mapAnimations.moveCamera(
                    CameraUpdate.MoveCameraWithAnimation(
                        CameraPosition(
                            Point(effect.position.latitude, effect.position.longitude),
                            effect.position.zoom,
                            effect.position.azimuth,
                            effect.position.tilt,
                        ),
                        effect.animation,
                    ),
                )
                is PickupSheetEvent.OnGetDirectionsClick -> context.startActivitySafely( // openIntent(context,
                    Intent(
                        Intent.ACTION_VIEW,
                        context.getString(
                            R.string.app_getDirectionsUriScheme,
                            effect.latLng.latitude.toString() /* first */,
                            effect.latLng.longitude.toString() /* second */,
                        ).toUri(),
                    ),
                )
                // Closes the sheet when the view model asks for it.
                PickupSheetEvent.Dismiss -> dismiss()
                is PickupSheetEvent.OnPhoneCallClick -> PhoneDialer.call(context, effect.phone) // openDialer(context, effect.phone)
            }
        }
    }

    @Composable
    fun screenContent(
        viewState: PickupViewState,
        mapAnimations: MapAnimations,
        onActionDispatcher: (PickupScreenEvent) -> Unit,
    ) = ScrollableBottomSheetLayout(
        title = null,
        horizontalAlignment = Alignment.Start,
        contentPadding = PaddingValues(vertical = 0.dp),
        bottomContent = { // header
            // left out (bottom button: BottomButton, PickupArgs.bottomButton, PickupScreenEvent.OnCartClick/OnSelectClick declared nowhere; the view model handles neither): when (args.bottomButton) {
                // left out: // The when has no else branch, so every BottomButton value must be handled here.
                // left out: BottomButton.CART -> CartButton(
                    // left out: onClick = { onActionDispatcher(PickupScreenEvent.OnCartClick) },
                // left out: )
                // left out: // Point selection shows a "select" button in place of the cart button.
                // left out: BottomButton.POINT_SELECTION -> drawCartButtons(
                    // left out: btnText = requireContext().getString(R.string.select),
                    // left out: onClick = { onActionDispatcher(PickupScreenEvent.OnSelectClick) },
                // left out: )
            // left out: }.let { }
            // The POINT_SELECTION branch (the picker's details): no title beside its cancel (ui.login.NavigationThunk's
            // kind 2; OnSelectClick declared nowhere): the details close and the picker shows again.
            drawCartButtons(
                text = "", // btnText (the point is taken with the details' own "Заберу отсюда")
                onClick = { onActionDispatcher(PickupScreenEvent.OnCancelClick) }, // OnSelectClick
            )
        },
        content = { // floatingActionButton (the content is a ColumnScope's: in a Column)
            Column { MapScreenContent(
                mapCameraPositionState = mapAnimations, // mapAnimations
                state = viewState, // viewState
                action = onActionDispatcher, // onActionDispatcher
            ) }
        },
    )
}
