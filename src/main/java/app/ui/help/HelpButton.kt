/*
 * Draws an outlined text button with a question icon and the shared help label. Its colours and
 * sizes come from the theme locals, so it follows the active theme. The caller decides what a tap
 * does and can size or place the button through the modifier.
 */
package app.ui.help

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import app.theme.LocalColors
import app.theme.LocalDimens
import ru.teldevex.petshop.R

/** The outlined "Помощь" button with the question icon (opens the call-center sheet on the screens that have it). */
@Composable
fun HelpButton(onClick: () -> Unit, modifier: Modifier = Modifier) {
    val colors = LocalColors.current
    val dimens = LocalDimens.current
    // The outline is added after the caller's modifier, so it is drawn inside whatever size and
    // padding that modifier sets. The test tag lets UI tests find the button.
    TextButton(
        onClick = onClick,
        modifier = modifier
            .border(dimens.sizeDp1, colors.buttons.outline, RoundedCornerShape(dimens.sizeDp12))
            .semantics { testTag = "help_button" },
    ) {
        // The icon has no content description because the label beside it already names the
        // button. Its end padding keeps the two apart.
        Icon(
            painter = painterResource(R.drawable.ic_question_circle),
            contentDescription = null,
            tint = colors.icons.primary,
            modifier = Modifier.padding(end = dimens.sizeDp8),
        )
        Text(text = stringResource(R.string.all_help), color = colors.text.primary)
    }
}
