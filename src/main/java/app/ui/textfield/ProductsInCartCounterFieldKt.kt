/*
 * Provides a cart quantity field that keeps its own editable digit text, seeded from count, and
 * shows it capped at maxCount. Any keyboard action hides the keyboard, clears focus and passes the
 * capped number to onImeAction. While skipAction is true, a shimmer replaces the input and
 * keyboard actions do nothing. The local text is reset to count whenever count changes or the
 * keyboard closes. A suffix label is added visually, and a hint appears under the number once
 * count reaches maxCount.
 */
package app.ui.textfield

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import app.base.viewmodel.StringResources
import app.theme.Colors
import app.theme.Dimensions
import app.theme.Typography
import app.theme.adaptive
import app.theme.centered
import app.theme.noFontPadding
import app.theme.secondaryColor
import app.theme.semiBold
import app.theme.small
import app.text.SuffixVisualTransformation

/**
 * count is the committed value the field starts from. A null maxCount means no upper cap.
 * useZeroDefault decides whether an empty field commits 0 or keeps count.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ProductsInCartCounterField(
    count: Int,
    maxCount: Int?,
    skipAction: Boolean,
    onImeAction: (Int) -> Unit,
    modifier: Modifier = Modifier,
    useZeroDefault: Boolean = true,
) {
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current
    // Reading this inset state needs the ExperimentalLayoutApi opt-in. Each change restarts the
    // LaunchedEffect below.
    val isImeVisible = WindowInsets.isImeVisible

    // Keying on count means a new count from the caller drops any unfinished edit and starts again
    // from the new value.
    val text = remember(count) { mutableStateOf(count.toString()) }

    // Text shown in the field, limited by the maximum count
    val displayedText by remember(count, maxCount) {
        // This derived state reads text.value, so it updates on each keystroke. The remember keys
        // also recreate it when count changes, so it never holds the text state that was dropped.
        derivedStateOf {
            // The raw text may exceed maxCount. With maxCount 5 and input "12", the field shows
            // "5" while text still holds "12"; the IME action reports the capped "5".
            val value = text.value.toIntOrNull()
            if (maxCount != null && value != null && value > maxCount) maxCount.toString() else text.value
        }
    }

    // The hint is shown when the count cannot be increased any further
    val showHint = maxCount?.let {
        // With maxCount 5 and count 5, the hint shows. With count 3 and skipAction false, it does
        // not. With a null maxCount, only skipAction decides.
        count >= it || skipAction
    } ?: skipAction

    // Dropping non-digits keeps text digits-only, so pasting "1a2" stores "12". After this,
    // toIntOrNull can fail only on an empty or overflowing string.
    val onValueChange: (String) -> Unit = remember(count, maxCount) {
        { newValue ->
            text.value = newValue.filter { it.isDigit() }
        }
    }

    // While skipAction is true, the action does nothing, and the keyboard and focus stay as they
    // are.
    val action: KeyboardActionScope.() -> Unit = {
        if (!skipAction) {
            keyboardController?.hide()
            focusManager.clearFocus()
            // Take an empty field with count 7. If useZeroDefault is true, it commits 0. If false,
            // it restores "7" and commits 7.
            if (text.value.isEmpty()) {
                text.value = if (useZeroDefault) "0" else count.toString()
            }
            // Only a digits-only, non-empty string reaches here; a digit run too long for Int
            // saturates at Int.MAX_VALUE, and the value is capped by maxCount as in the field.
            val value = text.value.toIntOrNull() ?: Int.MAX_VALUE
            onImeAction(if (maxCount != null && value > maxCount) maxCount else value)
        }
    }

    // Once the keyboard is hidden, the entered text is reset to the current count
    LaunchedEffect(isImeVisible) {
        // This also runs on first composition, when the keyboard is usually hidden. Closing the
        // keyboard another way, such as with back, drops the typed text without calling
        // onImeAction.
        if (!isImeVisible) {
            text.value = count.toString()
            focusManager.clearFocus()
        }
    }

    // A transparent handle and background hide selection visuals inside the provider below. Both
    // are constant, so they are remembered only once.
    val selectionColors = remember {
        TextSelectionColors(
            handleColor = Color.Transparent,
            backgroundColor = Color.Transparent,
        )
    }

    CompositionLocalProvider(LocalTextSelectionColors provides selectionColors) {
        // The field shows displayedText, while edits go through onValueChange into text. This is
        // why input above maxCount appears capped even though the raw digits are kept.
        BasicTextField(
            value = displayedText,
            onValueChange = onValueChange,
            modifier = modifier,
            textStyle = Typography.bodyMedium.adaptive().semiBold().noFontPadding().centered(),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Done,
            ),
            keyboardActions = KeyboardActions(
                onDone = action,
                onGo = action,
                onNext = action,
                onPrevious = action,
                onSearch = action,
                onSend = action,
            ),
            singleLine = true,
            visualTransformation = SuffixVisualTransformation(
                suffix = StringResources.getString(R.string.results_label_line_count)
            ),
            cursorBrush = SolidColor(Colors.textField.background),
            decorationBox = { innerTextField ->
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(IntrinsicSize.Max),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // innerTextField is not called on this branch, so the number and suffix are
                    // hidden while skipAction is true.
                    if (skipAction) {
                        LoadingShimmerThreeRows(
                            modifier = Modifier.size(Dimensions.iconSmall),
                        )
                    } else {
                        Spacer(modifier = Modifier.height(Dimensions.dimen4))
                        innerTextField()
                        // The hint sits under the number only when the input is shown, so
                        // skipAction alone never makes it visible.
                        if (showHint) {
                            Text(
                                text = StringResources.getString(R.string.search_limitation),
                                modifier = Modifier
                                    .padding(
                                        bottom = Dimensions.dimen2,
                                    ),
                                style = Typography.bodyMedium.noFontPadding().small().secondaryColor().adaptive(),
                            )
                        }
                    }
                }
            },
        )
    }
}
