/*
 * Draws a full-width box that holds only an end-aligned IconButton, so the header is as tall as
 * that button and has no title.
 */
package header

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import ru.teldevex.petshop.R

/** A bottom sheet's header: the close button at the end, which calls [onClose]. */
@Composable
fun SheetHeader(onClose: () -> Unit) {
    Box(modifier = Modifier.fillMaxWidth()) {
        IconButton(onClick = onClose, modifier = Modifier.align(Alignment.CenterEnd)) {
            // The content description comes from a string resource, so screen readers announce the
            // close action in the app's language.
            Icon(painter = painterResource(R.drawable.ic_close), contentDescription = stringResource(R.string.sheet_header_close))
        }
    }
}
