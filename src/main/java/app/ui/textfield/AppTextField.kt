/*
 * Renders a themed text input, single-line by default, built on BasicTextField, with optional
 * hint, max-chars, error and suffix slots laid out by TextFieldDecorationBox. One
 * MutableInteractionSource is shared by the text field, the decoration box and a coroutine that
 * turns completed presses into onFocus calls. Background, border, cursor colour, shape and minimum
 * height come from composition locals. The colors parameter is handed to the decoration box.
 */
package app.ui.textfield

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import app.theme.LocalColorScheme
import app.theme.LocalDimensions
import app.theme.LocalIndication
import app.theme.LocalTextStyle
import app.theme.withContentColor
import app.ui.inputs.AppTextFieldColors
import app.ui.inputs.AppTextFieldDefaults
import app.ui.inputs.TextFieldDecorationBox
import kotlinx.coroutines.flow.filterIsInstance

/**
 * The caller owns the text: value is displayed as given, and edits only appear once onValueChange
 * feeds a new value back in.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun AppTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    isError: Boolean = false,
    singleLine: Boolean = true,
    onFocus: () -> Unit = {},
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    interaction: TextFieldInteraction = TextFieldInteraction.Focusable,
    hint: @Composable (() -> Unit)? = null,
    maxChars: @Composable (() -> Unit)? = null,
    error: @Composable (() -> Unit)? = null,
    suffixIcon: @Composable (() -> Unit)? = null,
    colors: AppTextFieldColors = AppTextFieldDefaults.defaultColors(),
    textStyle: TextStyle = LocalIndication.current.body.withContentColor()
) {
    // remember keeps one source across recompositions, so the collector below keeps watching the
    // same interactions the field emits.
    val interactionSource = remember { MutableInteractionSource() }

    // A completed press on the field is reported through onFocus
    val currentOnFocus = rememberUpdatedState(onFocus)
    // The constant key starts the collector once, when the field enters composition, and cancels
    // it when the field leaves. rememberUpdatedState lets it call the newest onFocus without
    // restarting.
    LaunchedEffect(null) {
        // Only Release is matched, so a press that ends in a cancel does not call onFocus.
        interactionSource.interactions.filterIsInstance<PressInteraction.Release>().collect { currentOnFocus.value() }
    }

    // The caller's modifier comes first, then the theme's background, minimum size and border with
    // the same input shape. testTagsAsResourceId exposes test tags as resource ids. In the
    // decoration box, hint fills the leading slot and maxChars fills the trailing slot.
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        enabled = enabled,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        readOnly = readOnly,
        singleLine = singleLine,
        textStyle = textStyle,
        visualTransformation = visualTransformation,
        interactionSource = interactionSource,
        modifier = modifier
            .semantics { testTagsAsResourceId = true }
            .background(
                shape = LocalTextStyle.current.input,
                color = LocalColorScheme.current.controls.primary
            )
            .defaultMinSize(
                minWidth = TextFieldDefaults.MinWidth,
                minHeight = LocalDimensions.current.fieldMinHeight
            )
            .border(
                width = LocalDimensions.current.borderWidth,
                color = LocalColorScheme.current.borders.primary,
                shape = LocalTextStyle.current.input
            ),
        cursorBrush = SolidColor(LocalColorScheme.current.text.accent)
    ) { pInnerTextField ->

        TextFieldDecorationBox(
            innerTextField = pInnerTextField,
            value = value,
            visualTransformation = visualTransformation,
            suffix = suffixIcon,
            leading = hint,
            trailing = maxChars,
            error = error,
            enabled = enabled,
            isError = isError,
            interaction = interaction,
            interactionSource = interactionSource,
            colors = colors,
            contentPadding = PaddingValues(
                vertical = LocalDimensions.current.sizeDp12,
                horizontal = LocalDimensions.current.sizeDp4
            )
        )
    }
}
