package app.styleables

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
 * The cart's loading skeleton (CartViewState.Loading): shimmering blocks where the cart's product rows and the
 * receipt come. Written from its caller (CartPullToRefreshContent).
 */
@Composable
fun CartSuggestionsPlaceholder() {
    Column(modifier = Modifier.padding(16.dp)) {
        repeat(3) {
            Placeholder(Modifier.fillMaxWidth().height(100.dp))
            Spacer(Modifier.height(16.dp))
        }
        Placeholder(Modifier.fillMaxWidth().height(160.dp))
    }
}
