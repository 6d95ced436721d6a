/*
 * Renders TextFieldWithString inside ThemeSurface with its text in a mutableStateOf, so both
 * onValueChange and the test's own writes recompose the field. The test checks when the hint
 * shows, when the clear icon (found by test tag) is present, what onValueChange reports, and that
 * tapping clear calls onDone.
 */
package app.ui.textfield

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import app.theme.ThemeSurface
import app.theme.ComposeHost
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TextFieldTest {

    @get:Rule
    val host = ComposeHost()
    /**
     * Shorthand for the compose rule inside the host.
     */
    private val rule get() = host.compose

    @Test
    fun searchFieldShowsHintOnlyWhenEmptyAndOffersClearForText() {
        var text by mutableStateOf("")
        val reported = mutableListOf<String>()
        // Counts onDone calls.
        var cleared = 0
        rule.setContent {
            ThemeSurface(isDark = false, useSystemBars = false) {
                TextFieldWithString(
                    value = text,
                    onValueChange = { text = it; reported += it },
                    hint = "Поиск",
                    onDone = { cleared++ }
                )
            }
        }
        // With empty text, the hint shows once and there is no clear icon.
        rule.onAllNodesWithText("Поиск").assertCountEquals(1)
        rule.onAllNodesWithTag(PetShopTestTagConst.tf_clear).assertCountEquals(0)

        // Input goes to the node tagged "petshop_text_field".
        rule.onNodeWithTag("petshop_text_field").performTextInput("корм")
        rule.waitForIdle()
        // focused with text: no hint, the clear icon is there; only the changed text was reported
        rule.onAllNodesWithText("Поиск").assertCountEquals(0)
        assertEquals(listOf("корм"), reported)
        rule.onNodeWithTag(PetShopTestTagConst.tf_clear).performClick()
        // One tap on the clear icon ran onDone exactly once.
        assertEquals(1, cleared)

        // Whitespace is set from the test, not typed, so onValueChange does not see it.
        text = "   "
        rule.waitForIdle()
        // blank text hides the clear icon
        rule.onAllNodesWithTag(PetShopTestTagConst.tf_clear).assertCountEquals(0)
    }
}
