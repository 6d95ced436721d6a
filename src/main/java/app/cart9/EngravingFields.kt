/*
 * Renders one text field per visible engraving line, followed by an optional button for adding
 * another line. The caller owns all line state: edits, clear-icon taps and focus loss are reported
 * back through callbacks keyed by the field's position among visible lines. Only per-field focus
 * is kept locally, and it controls whether a field stays enabled and styled as active. Clearing
 * focus from the keyboard action leads into the focus-loss callback, so pressing the keyboard
 * action acts as the end of an edit.
 */
package app.cart9

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import app.cart6.Engraving
import app.cart6.EngravingLine
import app.theme.LocalColorScheme
import app.theme.LocalDimensions
import app.theme.LocalShapes
import app.theme.LocalTypography
import app.theme.emphasized
import app.theme.inactive
import app.theme.withAccentColor
import app.ui.modifier.appClickable
import app.ui.progress.LoadingIndicator
import app.ui.textfield.AppTextField
import app.ui.textfield.IconVisibility
import app.ui.textfield.style.AppTextFieldDefaults
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.map

val INITIAL_INDEX = 0

/**
 * These are three sample lines that each allow 4 to 16 symbols. The third has isVisible set to
 * false, so EngravingFields filters it out and draws only two fields: the first is empty, and the
 * second shows "Value" with its clear icon.
 */
val defaultEngravingLines = listOf(
    EngravingLine(
        value = "",
        maxSymbols = 16,
        minSymbols = 4,
        isLoading = false,
        isEnabled = true,
        isError = false,
        isVisible = true
    ),
    EngravingLine(
        value = "Value",
        maxSymbols = 16,
        minSymbols = 4,
        isLoading = false,
        isEnabled = true,
        isError = false,
        isVisible = true
    ),
    EngravingLine(
        value = "Value",
        maxSymbols = 16,
        minSymbols = 4,
        isLoading = false,
        isEnabled = true,
        isError = false,
        isVisible = false
    )
)

/**
 * Every index passed to the three index callbacks is a position in the filtered visible list, not
 * in engraving.lines. Callers mapping it back must skip hidden lines the same way.
 */
@Composable
fun ColumnScope.EngravingFields(
    engraving: Engraving,
    afterEngravingLineValueChange: (String, Int) -> Unit,
    onAddEngravingLineClick: () -> Unit,
    afterEngravingLineFocusRemove: (Int) -> Unit,
    modifier: Modifier = Modifier
) {
    // The keyboard action below uses this to clear focus. That flips isInputFocused to false,
    // which fires afterEngravingLineFocusRemove.
    val focusManager = LocalFocusManager.current

    // This list is rebuilt only when engraving.lines changes. For example, if the lines are
    // visible, hidden, visible, the second field gets index 1 even though it shows lines[2].
    val visibleLines = remember(engraving.lines) {
        engraving.lines.filter { it.isVisible }
    }

    visibleLines.forEachIndexed { index, engravingLine ->
        val isInputFocused = remember { mutableStateOf(false) }

        // Reports the line index each time the field loses focus (the initial state is skipped)
        LaunchedEffect(null) {
            // snapshotFlow emits only when the read value changes, so each focused-to-unfocused
            // transition produces exactly one callback with this field's position.
            snapshotFlow { isInputFocused.value }
                .drop(1)
                .filterNot { isInputFocused -> isInputFocused }
                .map { _ -> index }
                .collectLatest { shiftIndex ->
                    afterEngravingLineFocusRemove(shiftIndex)
                }
        }

        // A line disabled by the caller while its field has focus stays editable until focus
        // leaves. Only then does the field become disabled.
        val shouldSelectAll = engravingLine.isEnabled || isInputFocused.value

        // Only the label color is overridden; the other colors come from the text field defaults.
        val colors = AppTextFieldDefaults.defaultColors(
            label = LocalColorScheme.current.text.secondary
        )

        // Every typed value goes to the caller together with the field position. The field shows
        // engravingLine.value, so the text changes only when the caller passes back an updated
        // Engraving.
        AppTextField(
            value = engravingLine.value,
            onValueChange = { lineValue ->
                afterEngravingLineValueChange(lineValue, index)
            },
            isEnabled = shouldSelectAll,
            isError = engravingLine.isError,
            iconEndVisibility = when (engravingLine.isLoading) {
                // While the line is loading, the end slot is always shown so the progress
                // indicator is visible without focus.
                true -> IconVisibility.Always
                // When not loading, the end slot uses IconVisibility.Focusable.
                false -> IconVisibility.Focusable
            },
            textStyle = LocalTypography.current.body.let { style ->
                if (!engravingLine.isEnabled && !isInputFocused.value) style.inactive() else style
            },
            modifier = modifier
                .fillMaxWidth()
                .onFocusChanged { focusState ->
                    isInputFocused.value = focusState.isFocused
                },
            keyboardActions = KeyboardActions(
                onAny = { focusManager.clearFocus() }
            ),
            colors = colors,
            iconEnd = {
                if (engravingLine.isLoading) {
                    // The loading indicator takes priority over the clear icon, so a loading line
                    // cannot be cleared from this icon.
                    LoadingIndicator(
                        modifier = Modifier.padding(horizontal = LocalDimensions.current.spaceSmall)
                    )
                } else if (!engravingLine.value.isBlank()) {
                    // The clear icon appears only for non-blank text. Tapping it reports an empty
                    // string through the same callback used for typing, so the caller handles both
                    // the same way.
                    Row {
                        // The icon is clipped to a circle before the click modifier, so the touch
                        // feedback stays circular.
                        Icon(
                            painter = painterResource(id = R.drawable.ic_clear_input),
                            contentDescription = null,
                            tint = LocalColorScheme.current.icon.secondary,
                            modifier = Modifier
                                .size(
                                    width = LocalDimensions.current.iconWidth,
                                    height = LocalDimensions.current.iconHeight
                                )
                                .clip(CircleShape)
                                .appClickable(
                                    onClick = {
                                        afterEngravingLineValueChange(
                                            "",
                                            index
                                        )
                                    }
                                )
                        )
                        // This spacer separates the clear icon from the field's trailing edge.
                        Spacer(modifier = Modifier.width(LocalDimensions.current.spaceExtraSmall))
                    }
                }
            },
            title = {
                Text(
                    text = stringResource(
                        id = when (index) {
                            // Titles follow the position in the visible list, not line identity.
                            // If an earlier line is hidden, every later field shifts to the
                            // previous title. Positions 9 and above all share the element_2 title
                            // in the else branch.
                            0 -> app.cart6.R.string.cart_engraving_single_line_view_title

                            1 -> app.cart6.R.string.cart_engraving_first_line_view_title

                            2 -> app.cart6.R.string.cart_engraving_line_number_view_title

                            3 -> app.cart6.R.string.cart_engraving_double_line_view_title

                            4 -> app.cart6.R.string.cart_engraving_two_line_view_title

                            5 -> app.cart6.R.string.cart_engraving_third_line_view_title

                            6 -> app.cart6.R.string.cart_engraving_fourth_line_view_title

                            7 -> app.cart6.R.string.cart_engraving_element_0_title

                            8 -> app.cart6.R.string.cart_engraving_element_1_title

                            else -> app.cart6.R.string.cart_engraving_element_2_title
                        }
                    )
                )
            },
            supportLabel = {
                Text(
                    text = stringResource(
                        app.cart6.R.string.cart_engraving_symbol_limit_pattern_label,
                        engravingLine.minSymbols.toString(),
                        engravingLine.maxSymbols.toString(),
                    )
                )
            }
        )

        // The medium gap goes only between fields, never after the last one. The add button adds
        // its own smaller spacer.
        if (index != visibleLines.lastIndex) {
            Spacer(modifier = Modifier.height(LocalDimensions.current.spaceMedium))
        }
    }

    // Visibility of the add button is decided entirely by the caller. Tapping it only calls
    // onAddEngravingLineClick; any new line appears once the caller supplies an updated engraving.
    if (engraving.isAddFieldButtonVisible) {
        Spacer(modifier = Modifier.height(LocalDimensions.current.spaceSmall))
        // Clipping comes before appClickable so the click feedback follows the medium shape. The
        // Button role is announced for the whole row, icon and text together.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .clip(LocalShapes.current.medium)
                .appClickable(onClick = onAddEngravingLineClick)
                .padding(vertical = LocalDimensions.current.spaceTiny)
                .semantics { role = Role.Button }
        ) {
            // The plus icon is decorative, with a null description; the text beside it labels the
            // button for accessibility.
            Icon(
                imageVector = ImageVector.vectorResource(id = app.base.R.drawable.ic_plus),
                contentDescription = null,
                tint = LocalColorScheme.current.text.accent,
                modifier = Modifier.size(LocalDimensions.current.spaceMedium)
            )
            Spacer(modifier = Modifier.width(LocalDimensions.current.spaceSmall))
            // The label uses the body style with the accent color and emphasis, matching the tint
            // of the plus icon.
            Text(
                text = stringResource(
                    app.cart6.R.string.cart_add_new_engraving_field_title
                ),
                style = LocalTypography.current.body.withAccentColor().emphasized()
            )
        }
    }
}
