/*
 * Builds a composable lambda that takes label progress and placeholder alpha progress and lays out
 * a text field's slots. Each optional slot is wrapped in Decoration with a color that colors picks
 * from the checked, pressed and hovered state. A slot is left null when its input is missing or
 * its condition fails. The slots are then passed to TextField.
 */
package petshop.textfield

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.lerp

internal fun ButtonLayout(
	leadingIcon: (@Composable () -> Unit)?,
	content: (@Composable () -> Unit)?,
	text: String,
	trailingIcon: (@Composable () -> Unit)?,
	enabled: Boolean,
	prefix: (@Composable () -> Unit)?,
	suffix: @Composable () -> Unit,
	elevation: PaddingValues,
	colors: AppTextFieldColors,
	checked: Boolean,
	pressed: Boolean,
	hovered: Boolean,
	interactionSource: InteractionSource,
	startStyle: TextStyle,
	endStyle: TextStyle
): @Composable (Float, Float) -> Unit = { labelProgress, placeholderAlphaProgress ->
	// The label's text style moves from startStyle to endStyle as labelProgress advances
	val label: (@Composable () -> Unit)? = if (leadingIcon == null) {
		null
	} else {
		@Composable {
			// Passing content != null lets the label color depend on whether a content lambda was
			// supplied.
			val labelColor = colors.labelColor(checked, pressed, hovered, content != null, interactionSource).value
			// lerp blends the two styles by labelProgress. With font sizes of 16sp and 12sp, a
			// progress of 0.5 gives 14sp.
			Decoration(labelColor, lerp(startStyle, endStyle, labelProgress), leadingIcon)
		}
	}

	// The placeholder is only composed while the field is empty and it is at least partly visible
	val placeholder: (@Composable () -> Unit)? =
		if (content != null && text.isEmpty() && placeholderAlphaProgress > 0f) {
			@Composable {
				// The alpha is applied through graphicsLayer, so a progress of 0.3 draws the
				// placeholder at 30% opacity. At 0 the slot is null and nothing is composed.
				Box(Modifier.graphicsLayer { alpha = placeholderAlphaProgress }) {
					val placeholderColor = colors.placeholderColor(checked, pressed, interactionSource).value
					Decoration(placeholderColor, startStyle, content)
				}
			}
		} else {
			null
		}

	val trailing: (@Composable () -> Unit)? = if (trailingIcon == null) {
		null
	} else {
		@Composable {
			Decoration(
				contentColor = colors.trailingIconColor(checked, pressed, interactionSource).value,
				content = trailingIcon
			)
		}
	}

	val prefixContent: (@Composable () -> Unit)? = if (enabled && prefix != null) {
		@Composable {
			Decoration(
				contentColor = colors.prefixColor(checked, pressed, interactionSource).value,
				content = prefix
			)
		}
	} else {
		null
	}

	TextField(Modifier, suffix, label, placeholder, trailing, prefixContent, labelProgress, elevation)
}
