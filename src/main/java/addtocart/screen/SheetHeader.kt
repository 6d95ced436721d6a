package addtocart.screen

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.R
import app.theme.LocalDimensions
import app.theme.LocalTypography

/** A sheet's header (declared nowhere; the address form names it): [text] as its title and the cancel button, which calls [onClick]. */
@Composable
fun drawCartButtons(text: String, onClick: () -> Unit) {
    Row(Modifier.fillMaxWidth().padding(LocalDimensions.current.sizeDp16), verticalAlignment = Alignment.CenterVertically) {
        Text(text, Modifier.weight(1f), style = LocalTypography.current.title)
        Text(stringResource(R.string.address_search_cancel), Modifier.clickable(onClick = onClick), style = LocalTypography.current.button)
    }
}
