/*
 * Renders the catalog search toolbar and turns every interaction into a CatalogIntent sent through
 * the single action callback. Text edits go out as OnTextChanged with the full TextFieldValue, and
 * the field shows whatever searchFieldValue the caller passes back, so the caller owns the text
 * state. The IME search key and the trailing icon both send OnImeSearchClick, but only the
 * keyboard path hides the keyboard and clears focus first. focusRequester lets the caller move
 * focus into the field.
 */
package app.search.screen

import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.res.stringResource
import app.search.CatalogIntent
import app.theme.LocalColorScheme
import app.theme.LocalDimensions
import app.ui.effects.clickable
import app.ui.textfield.TextFieldImpl
import app.lambdas.ToolbarSubtitle
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource

@Composable
fun SearchBar(
    searchFieldValue: TextFieldValue,
    focusRequester: FocusRequester,
    action: (CatalogIntent) -> Unit
) {
    // This may be null, and SearchKeyboardActions checks for that before hiding the keyboard.
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    val colors = LocalColorScheme.current
    val dimens = LocalDimensions.current

    // Background is applied before padding, so the soft colour also fills the sizeDp16 padded
    // area.
    Row(
        modifier = Modifier
            .background(colors.linesAndBackground.soft, RectangleShape)
            .fillMaxWidth()
            .padding(dimens.sizeDp16),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // remember(action) keeps the same click lambda across recompositions until a new action is
        // passed.
        Box(
            modifier = Modifier
                .clickable(true, remember(action) {
                    { action(CatalogIntent.OnNavigationIconClick) }
                }),
        ) {
            ToolbarSubtitle(color = colors.text.primary)
        }

        Spacer(Modifier.width(dimens.sizeDp8))

        // weight(1f) gives the field all the width left after the subtitle, the two spacers and
        // the icon.
        TextFieldImpl(
            value = searchFieldValue,
            onValueChange = remember(action) {
                { value: TextFieldValue -> action(CatalogIntent.OnTextChanged(value)) }
            },
            hint = stringResource(R.string.catalog_search_title),
            modifier = Modifier
                .weight(1f)
                .focusRequester(focusRequester),
            keyboardActions = KeyboardActions(
                onSearch = remember(keyboardController, focusManager, action) {
                    // The handler is rebuilt whenever the keyboard controller, focus manager or
                    // action changes, so it never holds stale references.
                    SearchKeyboardActions(
                        keyboardController = keyboardController,
                        focusManager = focusManager,
                        onAction = action
                    )
                }
            ),
            // left out: (TextFieldImpl takes no onClearClick; CatalogIntent has no OnClearClick in any version) onClearClick = remember(action) {
                // left out: { action(CatalogIntent.OnClearClick) }
            // left out: }
        )

        Spacer(Modifier.width(dimens.sizeDp16))

        // This icon calls action directly, so the keyboard stays open and the field keeps focus.
        Icon(
            painter = painterResource(R.drawable.ic_24_search),
            contentDescription = null,
            modifier = Modifier
                .size(LocalDimensions.current.sizeDp20)
                .clickable(true, remember(action) {
                    { action(CatalogIntent.OnImeSearchClick) }
                }),
            tint = colors.icons.primary,
        )
    }
}
