package app.petshop.placeholder

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.theme.AppTheme
import errorkind.ErrorKind
import ru.teldevex.petshop.R

/**
 * A screen's error placeholder (what app.functions2.ErrorPlaceholderScreen draws; ContentBlockFunction is its
 * restart lambda): the title and text for the kind of failure, a refresh button, and for the server's and other
 * failures a button that calls support - it runs [onCallClick] (the screen's own) and then [onCallCenterClick]
 * (the placeholder's view model, which opens the call-center sheet).
 */
@Composable
fun PlaceholderContent(
    title: ErrorKind,
    onRefreshClick: () -> Unit,
    onCallClick: () -> Unit,
    onCallCenterClick: () -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxSize().padding(AppTheme.dimensions.sizeDp16),
        verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.sizeDp8, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(
                when (title) {
                    ErrorKind.CONNECTION -> R.string.error_placeholder_connection_title
                    ErrorKind.PRODUCT_NOT_FOUND -> R.string.error_placeholder_product_not_found_title
                    ErrorKind.SERVER, ErrorKind.COMMON -> R.string.error_placeholder_common_title
                }
            ),
            style = AppTheme.typography.title,
            textAlign = TextAlign.Center,
        )
        Text(
            text = stringResource(
                when (title) {
                    ErrorKind.CONNECTION -> R.string.error_placeholder_connection_text
                    ErrorKind.PRODUCT_NOT_FOUND -> R.string.error_placeholder_product_not_found_text
                    ErrorKind.SERVER, ErrorKind.COMMON -> R.string.error_placeholder_common_text
                }
            ),
            style = AppTheme.typography.body,
            textAlign = TextAlign.Center,
        )
        Button(onClick = onRefreshClick) {
            Text(text = stringResource(R.string.error_placeholder_refresh))
        }
        if (title == ErrorKind.SERVER || title == ErrorKind.COMMON) {
            TextButton(onClick = { onCallClick(); onCallCenterClick() }) {
                Text(text = stringResource(R.string.error_placeholder_call))
            }
        }
    }
}
