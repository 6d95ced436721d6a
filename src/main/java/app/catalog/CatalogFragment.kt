/*
 * Draws the catalog search screen and carries out its one-shot effects. CatalogScreen builds a
 * search bar whose callbacks become ScreenEvent values, fires OnStartScreen once, and picks error,
 * loading or content UI from the SearchState variant. HandleSideEffects collects ScreenEffect
 * values and turns each into a platform action: a bottom sheet, a dial, a clipboard copy or a
 * permission request, whose answer comes back as an event. Both take the same onEvent, so UI input
 * and permission results reach one handler.
 */
package app.catalog

import android.app.Activity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import app.shop.Content
import app.ui.brands.CatalogLoadingScreen as LoadingScreen
import app.functions2.ErrorPlaceholderScreen
import sideeffects.SideEffectHandler as CollectSideEffects
import sideeffects.SideEffectFlow as SideEffects
import app.shop.ScreenEffect
import app.shop.ScreenEvent
import app.shop.SearchState
import app.ui.clipboard.copyToClipboard
import app.compose.host.FragmentHostLocal
import app.ui.view.dial as callToPhoneNumber
import app.ui.searchbar.BarGenerate
import app.ui.searchbar.ObjectForSearchBar
import app.ui.searchbar.TopBar3
import app.theme.LocalColors as LocalAppColors
import app.ui.util.putParcelableArgument
import app.pickup.PickupBottomSheet
import app.teltevel.ui.TelteVelBottomSheet
import ru.midabex.app.R

@Composable
fun CatalogScreen(
    state: SearchState,
    onEvent: (ScreenEvent) -> Unit
) {
    val searchBarState = state.search()
    
    // The bar gets callbacks only: text changes become OnSearchValueChange, the keyboard action
    // becomes OnSearchClick, and the navigation action becomes OnClearSearchClick.
    val searchBarObject = ObjectForSearchBar(
        searchBarState = searchBarState,
        actionSearch = { value -> onEvent(ScreenEvent.OnSearchValueChange(value)) },
        submitSearch = remember(onEvent) {
            // The lambda ignores its KeyboardActionScope argument and only reports the search
            // click.
            ActionMapper<KeyboardActionScope, Unit>(
                { onEvent(ScreenEvent.OnSearchClick) }
            )
        },
        navigationAction = {
            onEvent(ScreenEvent.OnClearSearchClick)
        }
    )
    val barPair = BarGenerate(searchBarObject)

    // Keying on Unit runs this once when the screen enters composition, not on each recomposition;
    // leaving and re-entering composition fires OnStartScreen again.
    LaunchedEffect(Unit) {
        onEvent(ScreenEvent.OnStartScreen)
    }

    // Routing nested scroll through the bar's scroll behavior lets the top bar respond when the
    // content scrolls.
    Scaffold(
        modifier = Modifier
            .nestedScroll(barPair.scrollBehavior.nestedScrollConnection)
            .testTag("catalog_screen"),
        topBar = { TopBar3(barPair) },
        containerColor = LocalAppColors.current.background
    ) { contentPadding ->
        Box(
            modifier = Modifier.fillMaxSize().padding(contentPadding),
            contentAlignment = Alignment.TopStart
        ) {
            // The top bar sits outside this branch, so search input stays available while loading
            // or after an error; only the body changes with the state variant.
            when (state) {
                is SearchState.ErrorState -> {
                    // Retry is only reported as an event; reloading is left to the event handler.
                    ErrorPlaceholderScreen(
                        error = state.error,
                        onRefreshClick = { onEvent(ScreenEvent.OnRetryLoadingClick) }
                    )
                }
                is SearchState.LoadingState -> LoadingScreen()
                is SearchState.Content -> {
                    Content(
                        state = state,
                        onEvent = onEvent
                    )
                }
            }
        }
    }
}

/**
 * Pair this with CatalogScreen using the same onEvent; it collects each effect and performs it
 * against the current Activity and fragment host.
 */
@Composable
fun HandleSideEffects(
    effectFlow: SideEffects<ScreenEffect>,
    onEvent: (ScreenEvent) -> Unit,
) {
    // The cast requires this composable to run in an Activity context; any other context throws
    // ClassCastException.
    val context = LocalContext.current as Activity
    val host = FragmentHostLocal.current

    // Сайд эффект для запроса разрешений
    val permissionsLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { onEvent(ScreenEvent.OnPermissionsResult(it)) }
    
    // Dialing and the clipboard copy act on the Activity, the copy passing the copied string
    // resource along with the tracking number; a permission request passes the list as an array,
    // and the answer returns through the launcher registered above.
    CollectSideEffects(effectFlow) { effect ->
        when (effect) {
            is ScreenEffect.ToPickup -> {
                // Shown with the host's child fragment manager and a null tag, so nothing stops a
                // second sheet if the effect repeats.
                PickupBottomSheet().apply {
                    // The effect's args travel as a parcelable fragment argument under this key.
                    putParcelableArgument("ARGUMENTS_KEY", effect.args)
                }.show(host.childFragmentManager, null)
            }

            is ScreenEffect.ToTelteVel -> {
                // Unlike the pickup sheet, this one is attached to host.fragmentManager rather
                // than the child manager.
                TelteVelBottomSheet().apply {
                    putParcelableArgument(
                        "INIT_ARGS",
                        effect.args
                    )
                }.show(host.fragmentManager, null)
            }

            is ScreenEffect.CallToPhoneNumber -> context.callToPhoneNumber(effect.phone)

            is ScreenEffect.CopyToBuffer -> context.copyToClipboard(
                effect.trackingNumber,
                context.getString(R.string.copied)
            )

            is ScreenEffect.LaunchPermissions ->
                permissionsLauncher.launch(effect.permissions.toTypedArray())
        }
    }
}
