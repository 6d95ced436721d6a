/*
 * Wraps a classic TextView in a Compose column through AndroidView. The view is created once with
 * its movement method set, and its text is set again from state whenever the composable recomposes
 * with a new InfoViewState.
 */
package feature.info.view

import android.text.method.LinkMovementMethod
import android.widget.TextView
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.text.HtmlCompat
import app.theme.AppTheme
import feature.info.model.InfoActionBase
import feature.info.model.InfoViewState
import header.SheetHeader

/**
 * The information sheet's body: the close button (sends InfoActionDefault, which closes the sheet) and the page's
 * HTML content, scrolling, with its links opening on tap.
 */
@Composable
fun Content(state: InfoViewState, onAction: (InfoActionBase) -> Unit) {
    Column(modifier = Modifier.fillMaxWidth()) {
        // The close lambda sends a fixed action and keeps no state of its own. What
        // InfoActionDefault does is decided by whoever receives onAction.
        SheetHeader { onAction(InfoActionBase.InfoActionDefault) }
        // The factory runs once per view, and update runs after it and on each state change.
        // COMPACT mode separates block elements with single line breaks. Because verticalScroll
        // comes before padding, the padding scrolls with the text.
        AndroidView(
            factory = { context -> TextView(context).apply { movementMethod = LinkMovementMethod.getInstance() } },
            update = { view -> view.text = HtmlCompat.fromHtml(state.content, HtmlCompat.FROM_HTML_MODE_COMPACT) },
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .padding(AppTheme.dimensions.sizeDp16)
                .testTag("info_sheet_content"),
        )
    }
}
