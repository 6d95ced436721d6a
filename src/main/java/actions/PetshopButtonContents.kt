/*
 * Holds reusable composable lambdas for button and label contents. One lambda draws an icon from a
 * painter resource, and the others show text from string resources. Two of them also attach a test
 * tag through a semantics setter. Because the lambdas are properties of an object, each one is
 * created once and shared by every caller.
 */
package actions

import E.b0_2
import E.j_2
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics

internal object PetshopButtonContents {
    val TextImpl: @Composable j_2.() -> Unit = {
        Icon(painter = painterResource(2131165543), contentDescription = null)
    }
    val BottomAction: @Composable () -> Unit = {
        Text(text = stringResource(2131820652))
    }
    val textContent: @Composable () -> Unit = {
        Text(text = stringResource(2131820651))
    }
    /**
     * StringSemanticsSetter(0) sets the tag email_screen_restore_paswword_button_title. remember
     * keeps one setter instance across recompositions.
     */
    val orderKeyLabelContent: @Composable b0_2.() -> Unit = {
        Text(
            text = stringResource(2131820648),
            modifier = Modifier.semantics(false, remember { StringSemanticsSetter(0) }),
        )
    }
    /**
     * SemanticsSetter(0) sets the tag email_screen_sign_in_or_registration_button_title. The false
     * argument keeps this node from merging its descendants' semantics.
     */
    val modifier: @Composable b0_2.() -> Unit = {
        Text(
            text = stringResource(2131821409),
            modifier = Modifier.semantics(false, remember { SemanticsSetter(0) }),
        )
    }
}
