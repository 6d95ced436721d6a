package app.text

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

/**
 * Добавляет суффикс в конец текста
 */
class SuffixVisualTransformation(private val suffix: String) : VisualTransformation {

	/**
	 * Добавляет суффикс в конец текста и ставит курсор перед ним
	 */
	override fun filter(text: AnnotatedString): TransformedText {

		// The space and suffix are always appended, so empty input still shows " " plus the
		// suffix.
		val annotatedString = buildAnnotatedString {

			append(text)
			append(" ")
			append(suffix)
		}

		return TransformedText(annotatedString, SuffixOffsetMapping(text))
	}

	private class SuffixOffsetMapping(private val text: AnnotatedString) : OffsetMapping {

		/**
		 * The cursor is pinned to the end of the original text, which sits just before the space
		 * and suffix, whatever offset is given.
		 */
		override fun originalToTransformed(offset: Int): Int {
			return text.text.length
		}

		/** Установка курсора перед суффиксом */
		override fun transformedToOriginal(offset: Int): Int {
			// Returning the original length keeps taps on the suffix from moving the cursor into
			// it.
			return text.text.length
		}
	}
}
