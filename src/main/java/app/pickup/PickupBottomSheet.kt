package app.pickup

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.core.net.toUri
import androidx.core.os.BundleCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.component.AppComponent
import app.component.ComponentContract
import app.base.viewmodel.StringResources
import app.pickup2.PickupScreenEvent
import app.pickup2.PickupSheetEvent
import app.pickup2.PickupViewState
import app.pickup.args.PickupArgs
import app.map.CameraUpdate
import app.ui.render.MapScreenContent
import app.ui.view.openDialer
import app.ui.view.openIntent
import app.surface.ScrollableBottomSheetLayout
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.CameraPosition

/**
 * Pickup bottom sheet that shows the map and a header button; the header depends on the arguments
 * it was opened with.
 */
class PickupBottomSheet : LightSheetFragment(), ComponentContract {

    private val viewModel by viewModels<PickupViewModel> { ViewModelFactory(::component) }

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
        findComponent<ComponentFilter>().inject(this)
        super.onAttach(context)
    }

    override fun component(): AppComponent = AppComponent(StringResources(), findComponent())

    @Composable
    override fun Content(dismiss: () -> Unit) {
        val state by viewModel.stateFlow.collectAsStateWithLifecycle()

        // Remembered per view model so the same callback is handed to child composables across
        // recompositions.
        val onActionDispatcher: (PickupScreenEvent) -> Unit = remember(viewModel) { viewModel::dispatchAction }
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

        sideEffects.HandleSideEffects { effect ->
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
                is PickupSheetEvent.OnGetDirectionsClick -> openIntent(
                    context,
                    Intent(
                        Intent.ACTION_VIEW,
                        context.getString(
                            R.string.app_getDirectionsUriScheme,
                            effect.latLng.first.toString(),
                            effect.latLng.second.toString(),
                        ).toUri(),
                    ),
                )
                // Closes the sheet when the view model asks for it.
                PickupSheetEvent.Dismiss -> dismiss()
                is PickupSheetEvent.OnPhoneCallClick -> openDialer(context, effect.phone)
            }
        }
    }

    @Composable
    fun screenContent(
        viewState: PickupViewState,
        mapAnimations: MapAnimations,
        onActionDispatcher: (PickupScreenEvent) -> Unit,
    ) = ScrollableBottomSheetLayout(
        contentPadding = PaddingValues(vertical = 0.dp),
        header = {
            when (args.bottomButton) {
                // The when has no else branch, so every BottomButton value must be handled here.
                BottomButton.CART -> CartButton(
                    onClick = { onActionDispatcher(PickupScreenEvent.OnCartClick) },
                )
                // Point selection shows a "select" button in place of the cart button.
                BottomButton.POINT_SELECTION -> drawCartButtons(
                    btnText = requireContext().getString(R.string.select),
                    onClick = { onActionDispatcher(PickupScreenEvent.OnSelectClick) },
                )
            }.let { }
        },
        floatingActionButton = {
            MapScreenContent(
                mapAnimations = mapAnimations,
                viewState = viewState,
                onActionDispatcher = onActionDispatcher,
            )
        },
    )
}
