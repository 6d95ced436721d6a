package app.ui.textfield

import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalFocusManager
import app.components.ClickBehavior
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import app.theme.LocalColors
import app.theme.LocalDimens
import app.theme.LocalTypography

/** Where a field's label stands: [Auto] inside the empty field, rising above it once focused or filled; [Always] above it. */
enum class LabelMode { Auto, Always }

/**
 * The app's text field (material3's filled field in the theme's colours and body style). The caller
 * keeps the text: every edit goes to [onValueChange]. [isError] colours the field and its label as an
 * error; [trailingIcon] stands at its end (a progress circle, a clear or open button).
 */
@Composable
fun PetshopTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    singleLine: Boolean = true,
    isError: Boolean = false,
    labelMode: LabelMode = LabelMode.Auto,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    colors: TextFieldColors = TextFieldDefaults.colors(),
    textStyle: TextStyle = LocalTypography.current.body,
    label: @Composable (() -> Unit)? = null,
    placeholder: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    onClick: (() -> Unit)? = null,
    clickBehavior: ClickBehavior = ClickBehavior.Focusable,
) {
    // ClickBehavior.Always: a tap (which focuses the field) goes to onClick instead of typing.
    val focusManager = LocalFocusManager.current
    val modifier = if (clickBehavior == ClickBehavior.Always && onClick != null)
        modifier.onFocusChanged { if (it.isFocused) { focusManager.clearFocus(); onClick() } } else modifier
    val field: @Composable (Modifier, (@Composable () -> Unit)?) -> Unit = { fieldModifier, fieldLabel ->
        TextField(
            value = value,
            onValueChange = onValueChange,
            modifier = fieldModifier,
            enabled = enabled,
            readOnly = readOnly,
            textStyle = textStyle,
            label = fieldLabel,
            placeholder = placeholder,
            trailingIcon = trailingIcon,
            isError = isError,
            visualTransformation = visualTransformation,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = singleLine,
            colors = colors,
        )
    }
    when {
        label == null || labelMode == LabelMode.Auto -> field(modifier, label)
        // The caller's modifier (focus, tags) goes to the field itself, the label stands above it.
        else -> Column {
            ProvideTextStyle(
                LocalTypography.current.body.copy(
                    color = if (isError) LocalColors.current.notifications.wrong else LocalColors.current.text.secondary
                )
            ) {
                Column(modifier = Modifier.padding(bottom = LocalDimens.current.sizeDp4)) { label() }
            }
            field(modifier, null)
        }
    }
}
