package app.deeplink.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The deeplink dialog's content: a loading indicator while the server parses the link. */
@Composable
fun DeeplinkContent() {
    Box(Modifier.padding(24.dp)) {
        CircularProgressIndicator()
    }
}
