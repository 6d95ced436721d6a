/*
 * Stacks a suggestion slider between two full-width dividers in one column.
 */
package app.compose.renderers

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import app.compose.lambda.DividerWithDefaults
import components.suggestions.SuggestSlider
import app.suggest.SuggestSliderCallbacks
import app.suggest.SuggestSliderState
import app.theme.CompositionLocals.LocalDimensions

/**
 * State and callbacks are passed to SuggestSlider unchanged, with the callbacks going in as its
 * cart parameter.
 */
@Composable
fun ProductState(
    state: SuggestSliderState,
    actions: SuggestSliderCallbacks
) {
    Column {
        // Both dividers use the same theme dimension, so the slider is framed evenly above and
        // below.
        DividerWithDefaults(
            Modifier.fillMaxWidth(),
            LocalDimensions.current.sizeDp16,
        )
        SuggestSlider(
            state = state,
            cart = actions,
        )
        DividerWithDefaults(
            Modifier.fillMaxWidth(),
            LocalDimensions.current.sizeDp16,
        )
    }
}
