package popup

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.theme.LocalDimensions
import app.theme.LocalTypography
import checkout.model.OrderBlocker

/**
 * The blockers of an unavailable choice in a popup (declared nowhere; written from the payment type sheet): each one's title
 * and description; a tap on the list calls [onClick], on an allowed blocker's title (its action's text) [onItemClick].
 */
@Composable
fun BlockerList(blockers: List<OrderBlocker>, onClick: () -> Unit, onItemClick: (OrderBlocker) -> Unit) {
    Column(Modifier.background(Color.White).clickable(onClick = onClick).padding(LocalDimensions.current.sizeDp16)) {
        blockers.forEach { blocker ->
            Text(blocker.title, Modifier.clickable(enabled = blocker.actions.allowed) { onItemClick(blocker) }, style = LocalTypography.current.subtitle)
            Text(blocker.description, style = LocalTypography.current.body)
        }
    }
}
