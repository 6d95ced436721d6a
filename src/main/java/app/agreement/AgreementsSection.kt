/*
 * Builds an agreements text whose two link spans carry annotations, and renders it as
 * ClickableText. appendLink tags each link with a ContentBlockType name and colors it with the
 * accent color. On a tap, the click handler reads the annotation at the tapped offset, maps its
 * tag back to the enum entry and sends ContentBlockEvent.OnLinkClick to action. appendLink reads
 * the color scheme, so it must be called during composition.
 */
package app.agreement

import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import app.events3.ContentBlockEvent
import androidx.compose.ui.res.stringResource
import app.theme.LocalColorScheme
import app.theme.LocalTypography
import app.theme.withBoldWeight
import app.theme.withDarkColor
import app.theme.withFontSize12
import app.theme.withTitleMediumStyle
import ru.teldevex.petshop.network.models.type.ContentBlockType
import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.sp

/**
 * Кликабельный текст соглашений со ссылками на политику конфиденциальности и пользовательское соглашение.
 */
@Composable
internal fun AgreementsSection(
    action: (ContentBlockEvent) -> Unit,
) {
    val uriHandler = LocalSoftwareKeyboardController.current

    // The order here sets the layout: first the general text, then the privacy-policy link, a line
    // break, the second text and last the user-agreement link, so each link closes its part of the
    // text.
    val screenText = buildAnnotatedString {
        val gdprInfoText = stringResource(2131821308)
        val privacyPolicyText = stringResource(2131821309)
        val termsOfUseText = stringResource(2131821434)
        val privacyPolicyLinkText = stringResource(2131821307)
        append(gdprInfoText)
        appendLink(privacyPolicyLinkText, ContentBlockType.PRIVACY_POLICY)
        append("\n")
        append(privacyPolicyText)
        appendLink(termsOfUseText, ContentBlockType.USER_AGREEMENT)
    }
    // A tap on plain text finds no annotation and does nothing. A tap inside the user-agreement
    // link gets the tag USER_AGREEMENT, which matches ContentBlockType.USER_AGREEMENT by name.
    val screen: (Int) -> Unit = remember {
        { offset ->
            screenText.getStringAnnotations(offset, offset).firstOrNull()?.let { link ->
                uriHandler?.hide()
                ContentBlockType.entries.firstOrNull { it.name == link.tag }?.let { action(ContentBlockEvent.OnLinkClick(it)) }
            }
        }
    }

    ClickableText(
        text = screenText,
        modifier = Modifier.semantics {
            testTag = "authorization_footer_content"
        },
        style = LocalTypography.current.caption
            .withTitleMediumStyle()
            .withBoldWeight()
            .withFontSize12()
            .withDarkColor()
            .copy(
                lineHeight = 16.sp,
            ),
        onClick = screen,
    )
}

/**
 * Добавляет текст, помеченный аннотацией с именем типа блока и выделенный цветом ссылки.
 */
@Composable
fun AnnotatedString.Builder.appendLink(
    text: String,
    type: ContentBlockType,
) {
    this.pushStringAnnotation(type.name, text).let {
        val styleIndex = this.pushStyle(
            SpanStyle(
                color = LocalColorScheme.current.text.accent,
            ),
        )
        try {
            append(text)
        } finally {
            // Popping by index closes this style and anything pushed after it, so the accent color
            // covers only the link text. The annotation is closed next.
            this.pop(styleIndex)
        }
        this.pop(it)
    }
}
