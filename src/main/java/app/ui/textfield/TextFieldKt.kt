/*
 * Draws a pill-shaped search field and adapts it to plain string state. TextFieldWithString keeps
 * a TextFieldValue so the cursor and composition survive between edits. It takes the text from the
 * caller's string on every composition and forwards only text changes. TextFieldImpl wraps
 * BasicTextField with a search icon, a hint overlaid on the input and a clear icon that calls
 * onDone. Focus is tracked in local state so the hint hides while the field is focused.
 */
package app.ui.textfield

import app.theme.LocalColors
import app.theme.LocalDimensions
import app.theme.LocalTypography
import app.theme.withTitleSmallStyle
import app.ui.modifier.clickAction
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import app.theme.AppTheme as Theme

/**
 * Renders a controlled field: it shows the value passed in and reports edits through
 * onValueChange, so the caller must feed edits back for typing to appear.
 */
@Composable
fun TextFieldImpl(
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    hint: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    singleLine: Boolean = true,
    keyboardActions: KeyboardActions? = null,
    onDone: () -> Unit = {},
) {
    // Holds whether the field has focus; the hint is drawn only while this is false.
    val shouldShowHint = remember { mutableStateOf(false) }
    val keyboardController = LocalSoftwareKeyboardController.current

    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier
            .defaultMinSize(
                minWidth = LocalDimensions.current.sizeDp30
            )
            .fillMaxWidth()
            .onFocusChanged {
                // Runs on each focus change, so gaining focus hides the hint and losing it shows
                // the hint again if the text is empty.
                shouldShowHint.value = it.isFocused
            }.semantics { testTag = "petshop_text_field" },
        enabled = enabled,
        readOnly = readOnly,
        textStyle = LocalTypography.current.body,
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
        singleLine = singleLine,
        keyboardActions = keyboardActions ?: run {
            // One shared action for every IME action when none is given
            val hideKeyboard: KeyboardActionScope.() -> Unit = remember(keyboardController) {
                { keyboardController?.hide() }
            }
            // Every IME action, including the Search button set above, maps to one lambda
            // remembered per keyboard controller, so it only hides the keyboard; with a null
            // controller it does nothing.
            KeyboardActions(
                onDone = hideKeyboard,
                onGo = hideKeyboard,
                onNext = hideKeyboard,
                onPrevious = hideKeyboard,
                onSearch = hideKeyboard,
                onSend = hideKeyboard,
            )
        },
        cursorBrush = SolidColor(LocalColors.current.text.accent),
        decorationBox = { innerTextField ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .border(
                        shape = CircleShape,
                        border = BorderStroke(
                            color = Theme.colors.linesAndBackground.lightLine,
                            width = Theme.dimensions.sizeDp1,
                        ),
                    )
                    .background(
                        color = Theme.colors.linesAndBackground.soft.copy(alpha = 0.5f),
                        shape = CircleShape,
                    )
                    .padding(
                        horizontal = Theme.dimensions.sizeDp12,
                        vertical = Theme.dimensions.sizeDp4,
                    ),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_24_search),
                    tint = Theme.colors.icons.muted,
                    contentDescription = null,
                )
                // Takes all width left between the two icons, with the hint stacked over the input
                // at the start edge.
                Box(
                    modifier = Modifier.weight(1f).padding(
                        start = Theme.dimensions.sizeDp8,
                        end = Theme.dimensions.sizeDp8,
                    ),
                    contentAlignment = Alignment.CenterStart,
                ) {
                    innerTextField()
                    // The hint shows only for empty text while unfocused: "" unfocused shows it,
                    // "" focused hides it, and " " hides it.
                    if (value.text.isEmpty() && !shouldShowHint.value) {
                        Text(
                            text = hint,
                            style = Theme.typography.body.withTitleSmallStyle(),
                        )
                    }
                }
                // Uses isNotBlank, unlike the hint check, so with text " " neither the hint nor
                // the clear icon appears.
                if (value.text.isNotBlank()) {
                    // Tapping this icon only calls onDone; this composable never edits value
                    // itself, so clearing is left to that callback.
                    Icon(
                        painter = painterResource(id = R.drawable.ic_close),
                        tint = Theme.colors.icons.muted,
                        modifier = Modifier
                            .size(Theme.dimensions.sizeDp16)
                            .clip(CircleShape)
                            .clickAction(onDone)
                            .semantics {
                                petShopTestTag(PetShopTestTagConst.tf_clear)
                            },
                        contentDescription = null,
                    )
                }
            }
        },
    )
}

/**
 * Lets callers that hold a String use TextFieldImpl, keeping selection and composition locally
 * while the caller owns the text.
 */
@Composable
fun TextFieldWithString(
    value: String,
    onValueChange: (String) -> Unit,
    hint: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    singleLine: Boolean = true,
    keyboardActions: KeyboardActions? = null,
    onDone: () -> Unit = {},
) {
    // Remembered without a key, so the initial text is used only once; after that, the copy below
    // supplies the text.
    val tfValueState = remember {
        mutableStateOf(TextFieldValue(text = value))
    }
    // Text always comes from the caller while selection and composition carry over, so if the
    // caller ignores an edit the old text stays shown.
    val tfValue = tfValueState.value.copy(text = value)

    // Keeps the stored selection and composition in step with the shown value
    SideEffect {
        // Runs after each successful composition, so the next edit starts from the caller's text.
        tfValueState.value = tfValue
    }

    // Reset to the caller's value whenever it changes, which also rebuilds the change lambda below
    // because it is one of its keys.
    val lastSetText = remember(value) { mutableStateOf(value) }
    val onChangeLambda = remember(lastSetText, onValueChange) {
        { newValue: TextFieldValue ->
            tfValueState.value = newValue
            // Only changes of the text itself are reported
            val textChanged = lastSetText.value != newValue.text
            // Example: with value "cat", moving the cursor reports nothing; typing "s" reports
            // "cats" once and records it here.
            lastSetText.value = newValue.text
            if (textChanged) {
                onValueChange(newValue.text)
            }
        }
    }

    TextFieldImpl(
        value = tfValue,
        onValueChange = onChangeLambda,
        hint = hint,
        modifier = modifier,
        enabled = enabled,
        readOnly = readOnly,
        singleLine = singleLine,
        keyboardActions = keyboardActions,
        onDone = onDone,
    )
}
