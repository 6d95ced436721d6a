/*
 * Robolectric tests drive the core input views by setting text on each view's inner EditText and
 * reading back the view's text, its error and what its listeners receive. All views are built with
 * a context themed by the app theme. Each test checks one rule: an error that clears on edit plus
 * a length cap, a code reported only once it is full, a count that drops leading zeros, and a
 * phone mask with a fixed prefix.
 */
package ru.teldevex.petshop.core_ui.input_views

import android.view.ContextThemeWrapper
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import ru.teldevex.petshop.core_ui.R

@RunWith(RobolectricTestRunner::class)
class InputViewsTest {

    /**
     * Wraps the application context in the app theme so the views inflate with its styles.
     */
    private val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext(), ru.teldevex.petshop.R.style.Theme_Petshop)

    @Test
    fun textInputErrorLastsUntilTheTextChangesAndMaxLengthCuts() {
        val view = TextInputView(context, null)
        view.setErrorHint("Неверный формат")
        // The layout's error holds a single space, not the hint text passed in.
        assertEquals(" ", view.binding.layout.error?.toString())
        view.binding.editText.setText("a")
        assertTrue(view.binding.layout.error.isNullOrEmpty())

        view.setMaxLength(3)
        // With a cap of 3, six digits set at once are cut to "123".
        view.binding.editText.setText("123456")
        assertEquals("123", view.text)
    }

    @Test
    fun codeInputReportsOnlyAFullCode() {
        val attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.code_length, "4").build()
        val view = CodeConfirmationInputView(context, attrs)
        val filled = mutableListOf<String>()
        // With code_length 4, "12" is too short and reports nothing, while "123456" is cut to four
        // digits and reports "1234" once.
        view.setOnFilledListener { filled += it }
        view.binding.editText.setText("12")
        view.binding.editText.setText("123456")
        assertEquals(listOf("1234"), filled)
    }

    @Test
    fun countInputDropsLeadingZerosAndFallsBackToZero() {
        val view = CountInputView(context, null)
        val counts = mutableListOf<Int>()
        view.setOnCountChangedAction { counts += it }
        view.binding.editText.setText("07")
        assertEquals("7", view.text)
        // Emptying the field puts back "0", and the listener hears 0 as well.
        view.binding.editText.setText("")
        assertEquals("0", view.text)
        assertEquals(0, view.inputCount)
        assertEquals(0, counts.last())
    }

    @Test
    fun phoneInputKeepsThePrefixMasksTheNumberAndReportsWhenFull() {
        val view = PhoneInputView(context, null)
        assertEquals("+7", view.text)
        val filled = mutableListOf<Boolean>()
        view.setOnInputFilledListener { filled += it }
        // Eleven digits after +7 fill the mask, and the listener receives true.
        view.binding.editText.setText("+79991234567")
        assertEquals("+7 (999) 123-45-67", view.text)
        assertEquals(true, filled.last())
        view.resetPrefix()
        assertEquals("+7", view.text)
    }
}
