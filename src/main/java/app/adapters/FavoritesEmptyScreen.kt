/*
 * Draws the centred empty-favorites message with a single text button whose tap is reported to the
 * caller as a FavoriteEvent.
 */
package app.adapters

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import favorites2.FavoriteEvent

/** The favorites list with nothing in it: a line saying so and the way to the catalog. */
@Composable
fun FavoritesEmptyScreen(onEvent: (FavoriteEvent) -> Unit) {
    // The column fills all the available space with 16 dp padding, centring its children both
    // vertically and horizontally.
    Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
        Text(stringResource(R.string.favorites_empty), style = AppTheme.typography.subtitle)
        // This sends only OnEmptyFavoritesButtonClick. Whatever happens next is decided by the
        // handler passed as onEvent.
        TextButton(onClick = { onEvent(FavoriteEvent.OnEmptyFavoritesButtonClick) }) {
            Text(stringResource(R.string.favorites_empty_button), style = AppTheme.typography.button)
        }
    }
}
