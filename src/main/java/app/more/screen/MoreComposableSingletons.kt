/*
 * Holds one shared composable lambda that shows the location selector screen.
 */
package app.more.screen

import androidx.compose.runtime.Composable
import app.location_selector.LocationSelectorScreen

internal object MoreComposableSingletons {
    val fallbackContent: @Composable () -> Unit = {
        LocationSelectorScreen()
    }
}
