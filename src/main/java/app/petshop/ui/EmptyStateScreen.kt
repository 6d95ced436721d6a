/*
 * Renders a full-screen placeholder for when there is nothing to list. It shows a scrolling column
 * with a title, a subtitle and three illustrated option cards, with a bordered button pinned below
 * it. showEmptyState lays out the screen and calls showEmptyItem once per card. The only
 * interaction is the button, which reports AutoOrderEvent.ConnectionClick through the action
 * callback, so the caller decides what happens next. Colours, spacing, shapes and text styles all
 * come from the theme composition locals, so the screen follows whatever theme is provided above
 * it.
 */
package app.petshop.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import app.autoorder5.AutoOrderEvent
import app.petshop.R
import app.theme.LocalColorScheme
import app.theme.LocalDimensions
import app.theme.LocalShapes
import app.theme.LocalTypography
import app.theme.withSecondaryColor
import app.theme.withTitleLargeStyle
import androidx.compose.material3.OutlinedButton as borderedButton

/**
 * The click is handed to the caller rather than handled here. The only state kept is the scroll
 * position remembered for the inner column.
 */
@Composable
fun showEmptyState(action: (AutoOrderEvent) -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(
                color = LocalColorScheme.current.background
            )
    ) {
        // weight(1f) gives this column only the height left after the button is measured, so long
        // text or a small screen scrolls here instead of pushing the button off. Because padding
        // comes after verticalScroll, it is applied inside the scrolled content and scrolls with
        // it rather than staying as a fixed inset.
        Column(
            modifier = Modifier
                .weight(1f)
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(
                    vertical = LocalDimensions.current.sizeDp24,
                    horizontal = LocalDimensions.current.sizeDp16
                )
        ) {
            Text(
                text = stringResource(R.string.empty_title),
                modifier = Modifier.fillMaxWidth(),
                style = LocalTypography.current.title.withTitleLargeStyle()
            )
            Spacer(modifier = Modifier.height(LocalDimensions.current.sizeDp8))
            Text(
                text = stringResource(R.string.empty_subtitle),
                modifier = Modifier.fillMaxWidth(),
                style = LocalTypography.current.body.withSecondaryColor().withTitleLargeStyle()
            )
            Spacer(modifier = Modifier.height(LocalDimensions.current.sizeDp16))
            // The three cards differ only in their text and drawable. The gap between cards is 12
            // dp, while the gap after the subtitle is 16 dp.
            showEmptyItem(stringResource(R.string.text_option1), R.drawable.empty_state_item_1)
            Spacer(modifier = Modifier.height(LocalDimensions.current.sizeDp12))
            showEmptyItem(stringResource(R.string.text_option2), R.drawable.empty_state_item_2)
            Spacer(modifier = Modifier.height(LocalDimensions.current.sizeDp12))
            showEmptyItem(stringResource(R.string.text_option3), R.drawable.empty_state_item_3)
        }

        // Sits outside the scrolling Column, below it, so it stays fixed at the bottom while the
        // content scrolls in the space above it.
        borderedButton(
            onClick = {
                action(AutoOrderEvent.ConnectionClick)
            }, modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(
                    start = LocalDimensions.current.sizeDp16,
                    top = LocalDimensions.current.sizeDp12,
                    end = LocalDimensions.current.sizeDp16,
                    bottom = LocalDimensions.current.sizeDp24
                )
        ) {
            Text(text = stringResource(R.string.empty_button))
        }
    }
}

/**
 * Draws one card: the text on the left takes whatever width the image leaves, and a fixed 85 by 55
 * dp picture sits on the right. icon is a drawable resource id passed straight to painterResource.
 */
@Composable
fun showEmptyItem(text: String, icon: Int) {
    Row(
        modifier = Modifier
            .background(
                color = LocalColorScheme.current.linesAndBackground.soft,
                shape = LocalShapes.current.roundedCorner12dp
            )
            .padding(horizontal = LocalDimensions.current.sizeDp12)
    ) {
        // Vertical padding sits on the text alone, so the card is as tall as the text plus 32 dp,
        // or 55 dp if the image is taller. For example, a single short line of text can be shorter
        // than the image.
        Text(
            text = text,
            modifier = Modifier
                .padding(vertical = LocalDimensions.current.sizeDp16)
                .weight(1f),
            style = LocalTypography.current.body
        )
        // The image is decorative, so it has no content description. It is aligned to the bottom,
        // so it rests on the card's lower edge when the text makes the card taller than 55 dp.
        Image(
            painter = painterResource(icon),
            contentDescription = null,
            modifier = Modifier
                .size(DpSize(85.dp, 55.dp))
                .align(Alignment.Bottom)
        )
    }
}
