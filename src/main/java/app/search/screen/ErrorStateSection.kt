/*
 * Builds the catalog error screen: a heading, a sentence with an accent-coloured phrase tagged
 * "nothing found", and a full-width outlined button. Taps on the sentence go through
 * EmptyResultHandler, which looks up the tag at the tapped offset, so the tag string here and the
 * one it checks must stay identical. Both handlers are remembered against their inputs, so
 * recomposition reuses them while text and action stay equal.
 */
package app.search.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.material3.OutlinedButton as PetshopOutlinedButton
import app.search.CatalogIntent
import app.theme.LocalColorScheme
import app.theme.LocalDimensions
import app.theme.LocalIndication

/**
 * Renders the catalog error state with a clickable "nothing found" hint and a retry button.
 *
 * @param action catalog action dispatcher
 */
@Composable
internal fun ShowErrorState(action: (CatalogIntent) -> Unit) {
    val text = buildAnnotatedString {
        append(stringResource(R.string.catalog_screen_error_reason))
        append(" ")
        val annotation = stringResource(R.string.catalog_screen_error_reason_annotation)
        // The annotation covers the accent phrase and its trailing space; its value is the phrase
        // itself, but the handler reads only the tag.
        pushStringAnnotation("nothing found", annotation)
        withStyle(SpanStyle(color = LocalColorScheme.current.text.accent)) {
            append(annotation)
            append(" ")
        }
        // pop closes the annotation opened above, while withStyle has already closed its own span;
        // without pop the closing sentence would also carry the tag and fire the intent.
        pop()
        append(stringResource(R.string.catalog_screen_error_reason_stop))
    }

    // Keyed on text and action, so the handler is rebuilt when either changes.
    val onNothingFound = remember(text, action) { EmptyResultHandler(text, action) }

    // Keyed only on action, so a new action instance creates a new handler.
    val onRetryClick = remember(action) { OnRetryClick(0, action) }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(vertical = LocalDimensions.current.sizeDp32),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Column(
            modifier = Modifier.padding(horizontal = LocalDimensions.current.sizeDp16),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(R.string.catalog_screen_error_heading),
                style = LocalIndication.current.title
            )

            Spacer(modifier = Modifier.height(LocalDimensions.current.sizeDp8))

            // onClick receives the character offset of the tap, which the handler resolves against
            // the same text built above.
            ClickableText(
                text = text,
                style = LocalIndication.current.body,
                onClick = onNothingFound
            )

            Spacer(modifier = Modifier.height(LocalDimensions.current.sizeDp8))

            // The label is the shared ProductLambdas lambda object, so the same content instance
            // is passed on every recomposition.
            PetshopOutlinedButton(
                onClick = onRetryClick,
                modifier = Modifier.fillMaxWidth(),
                content = ProductLambdas.OutlinedButtonLambda,
            )
        }

        // This spacer sits outside the horizontally padded inner column, adding space below all
        // the content.
        Spacer(modifier = Modifier.height(LocalDimensions.current.sizeDp16))
    }
}
