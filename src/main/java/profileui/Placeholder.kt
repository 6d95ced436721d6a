package profileui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ui.placeholder.Placeholder

/**
 * The profile's loading skeleton: shimmering blocks where the slider, the menu and the bonus card come. Written for
 * from its caller (the profile screen's Loading state).
 */
@Composable
fun Placeholder() {
    Column(modifier = Modifier.padding(16.dp)) {
        Placeholder(Modifier.fillMaxWidth().height(160.dp))
        Spacer(Modifier.height(16.dp))
        Placeholder(Modifier.fillMaxWidth().height(112.dp))
        Spacer(Modifier.height(16.dp))
        Placeholder(Modifier.fillMaxWidth().height(96.dp))
    }
}
