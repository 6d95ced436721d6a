/*
 * Formats typed digits as a +7 phone number for display and maps cursor offsets between the raw
 * and formatted text.
 */
package app.text

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

/**
 * Универсальное VisualTransformation для номера телефона. Формат: +7 (999) 000-00-00
 */
class PhoneVisualTransformation : VisualTransformation {

	/**
	 * Adds +7 (999) 000-00-00
	 */
	override fun filter(text: AnnotatedString): TransformedText {

		var result = "+7"
		val sourceText = text.text
		val length = sourceText.length
		// Example: "9990000000" gives "+7 (999) 000-00-00". Empty input shows only "+7", and
		// digits past the tenth are appended with no separators.
		for (i in 0 until length) {
			result += sourceText[i]
			when (i) {
				0 -> {
					// The first digit rebuilds the result, so " (" is inserted between "+7" and
					// that digit.
					result = "+7 (${sourceText[i]}"
				}
				2 -> {
					result += ") "
				}
				5 -> {
					result += "-"
				}
				7 -> {
					result += "-"
				}
			}
		}

		return TransformedText(AnnotatedString(result), PhoneOffsetMapping(text))
	}

	private class PhoneOffsetMapping(private val text: AnnotatedString) : OffsetMapping {

		/**
		 * Адаптирование курсора под трансформацию
		 */
		override fun originalToTransformed(offset: Int): Int {
			// Example: offset 0 maps to 2, just after "+7", and offset 10 maps to 18, the end of
			// the full formatted number.
			return when {
				offset <= 0 -> {
					offset + 2
				}
				offset <= 2 -> {
					offset + 4
				}
				offset <= 3 -> {
					offset + 5
				}
				offset <= 5 -> {
					offset + 6
				}
				offset <= 7 -> {
					offset + 7
				}
				else -> {
					offset + 8
				}
			}
		}

		override fun transformedToOriginal(offset: Int): Int {
			return text.text.length
		}
	}
}
