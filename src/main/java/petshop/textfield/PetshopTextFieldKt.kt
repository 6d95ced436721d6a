/*
 * Draws the decoration around a text field's inner text. PetshopTextField hands its arguments to
 * TextFieldDecoration, which reduces the display text and focus to one of three TextFieldState
 * values and decides whether the trailing icon shows. AnimateTextFieldState drives a placeholder
 * opacity and a label progress from that state through one transition and passes them on to
 * ButtonLayout along with the styles and colors. TextFieldContainer separately supplies a content
 * color and an optional text style to its content.
 */
package petshop.textfield

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import app.ui.textfield.Payment
import app.theme.LocalPetshopTypography
import app.theme.withContentColor
import app.theme.withFontSize12
import app.theme.withSecondaryColor
import app.utils.collectIsFocusedAsState

@Composable
private fun TextFieldDecoration(
    value: String,
    innerTextField: @Composable () -> Unit,
    leadingIcon: (@Composable () -> Unit)?,
    label: (@Composable () -> Unit)?,
    trailingIcon: (@Composable () -> Unit)?,
    placeholder: (@Composable () -> Unit)?,
    visualTransformation: VisualTransformation,
    enabled: Boolean,
    singleLine: Boolean,
    interactionSource: InteractionSource,
    contentPadding: PaddingValues,
    colors: PetshopTextFieldColors,
    trailingIconVisibilityPolicy: Payment
) {
    // Emptiness is judged on the transformed text, not the raw value: if the filter turns "" into
    // "$", the field counts as not empty.
    val text = remember(value, visualTransformation) {
        visualTransformation.filter(AnnotatedString(value)).text.text
    }
    val isEmpty = remember(text) { text.isEmpty() }
    // Focus comes from the interaction source, so the field reacts to focus changes without a
    // separate flag.
    val isFocused by interactionSource.collectIsFocusedAsState()
    // Focus wins over content: a focused field is Focused whether or not it holds text.
    val inputState = remember(isEmpty, isFocused) {
        when {
            isFocused -> TextFieldState.Focused
            isEmpty -> TextFieldState.UnfocusedEmpty
            else -> TextFieldState.UnfocusedNotEmpty
        }
    }
    // With the conditional policy, "ab" while focused shows the icon; "ab" unfocused or "" focused
    // hides it.
    val showTrailingIcon = remember(trailingIconVisibilityPolicy, isEmpty, isFocused) {
        when (trailingIconVisibilityPolicy) {
            Payment.Always -> true
            Payment.WhenInputNotEmptyAndFocusedOrHovered -> !isEmpty && isFocused
        }
    }
    // Both styles start from body typography; the placeholder style also passes through
    // withFontSize12 and withSecondaryColor before withContentColor.
    val mergedTextStyle = LocalPetshopTypography.current.body.withContentColor()
    val placeholderStyle =
        LocalPetshopTypography.current.body.withFontSize12().withSecondaryColor().withContentColor()
    // The lambda's two floats are the animated placeholder opacity and label progress, in that
    // order.
    AnimateTextFieldState(
        inputState = inputState,
        labelShown = label != null,
        singleLine = singleLine
    ) { placeholderAlpha, labelProgress ->
        ButtonLayout(
            leading = leadingIcon,
            label = label,
            value = text,
            trailing = trailingIcon,
            showTrailing = showTrailingIcon,
            placeholder = placeholder,
            placeholderAlpha = placeholderAlpha,
            innerTextField = innerTextField,
            contentPadding = contentPadding,
            colors = colors,
            enabled = enabled,
            singleLine = singleLine,
            isEmpty = isEmpty,
            interactionSource = interactionSource,
            labelProgress = labelProgress,
            textStyle = mergedTextStyle,
            placeholderStyle = placeholderStyle
        )
    }
}

/**
 * The content always sees color as LocalContentColor; when a style is given, it wraps the color
 * provider.
 */
@Composable
internal fun TextFieldContainer(
    color: Color,
    style: TextStyle? = null,
    content: @Composable () -> Unit
) {
    val coloredContent: @Composable () -> Unit = {
        CompositionLocalProvider(LocalContentColor provides color, content = content)
    }
    // The text style is only provided when one is given
    if (style != null) {
        ProvideTextStyle(style, coloredContent)
    } else {
        coloredContent()
    }
}

/**
 * Arguments are forwarded by position, so reordering TextFieldDecoration's parameters would
 * silently swap same-typed ones such as the four composable slots or enabled and singleLine.
 */
@Composable
internal fun PetshopTextField(
    value: String,
    innerTextField: @Composable () -> Unit,
    enabled: Boolean,
    singleLine: Boolean,
    visualTransformation: VisualTransformation,
    interactionSource: InteractionSource,
    trailingIconVisibilityPolicy: Payment,
    leadingIcon: (@Composable () -> Unit)?,
    label: (@Composable () -> Unit)?,
    trailingIcon: (@Composable () -> Unit)?,
    placeholder: (@Composable () -> Unit)?,
    colors: PetshopTextFieldColors,
    contentPadding: PaddingValues
) {
    TextFieldDecoration(
        value,
        innerTextField,
        leadingIcon,
        label,
        trailingIcon,
        placeholder,
        visualTransformation,
        enabled,
        singleLine,
        interactionSource,
        contentPadding,
        colors,
        trailingIconVisibilityPolicy
    )
}

@Composable
private fun AnimateTextFieldState(
    inputState: TextFieldState,
    labelShown: Boolean,
    singleLine: Boolean,
    content: @Composable (Float, Float) -> Unit
) {
    // Both animated values share this transition, so they start together whenever inputState
    // changes.
    val transition = updateTransition(inputState, label = "TextFieldInputState")
    // Hidden only while unfocused and empty, unless a label is shown or the field is single-line
    val placeholderOpacity by transition.animateFloat(
        transitionSpec = { tween(durationMillis = 150) }
    ) {
        when (it) {
            TextFieldState.Focused -> 1f
            // A multi-line field without a label fades its placeholder to 0 when unfocused and
            // empty; a single-line field keeps it at 1.
            TextFieldState.UnfocusedEmpty -> if (!singleLine && !labelShown) 0f else 1f
            TextFieldState.UnfocusedNotEmpty -> 1f
        }
    }
    // Any pair of states not matched below, such as UnfocusedEmpty to UnfocusedNotEmpty, uses a
    // spring.
    val labelProgress by transition.animateFloat(
        transitionSpec = {
            when {
                // Losing focus while empty drops the label in 67 ms.
                TextFieldState.Focused isTransitioningTo TextFieldState.UnfocusedEmpty ->
                    tween(durationMillis = 67, easing = LinearEasing)
                // Gaining focus from empty, or emptying while unfocused, runs 83 ms after a 67 ms
                // delay, 150 ms in all.
                TextFieldState.UnfocusedEmpty isTransitioningTo TextFieldState.Focused ||
                    TextFieldState.UnfocusedNotEmpty isTransitioningTo TextFieldState.UnfocusedEmpty ->
                    // Starts after the 67 ms fade above has finished
                    TweenSpec(durationMillis = 83, delay = 67, easing = LinearEasing)
                else -> spring()
            }
        }
    ) {
        // 1 while focused or holding text, 0 only when unfocused and empty; callers receive this as the
        // second lambda argument.
        when (it) {
            // Moving between Focused and UnfocusedNotEmpty keeps the target at 1, so the label
            // does not move.
            TextFieldState.Focused, TextFieldState.UnfocusedNotEmpty -> 1f
            TextFieldState.UnfocusedEmpty -> 0f
        }
    }
    content(placeholderOpacity, labelProgress)
}
