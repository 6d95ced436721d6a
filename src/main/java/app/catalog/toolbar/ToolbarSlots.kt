/*
 * Holds shared composable slots for the main toolbar: a title image drawn from the search drawable
 * with no content description, and a padded content list.
 */
package app.catalog.toolbar

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.R

object ToolbarSlots {

    val icon: @Composable ColumnScope.() -> Unit = {
        Image(
            painter = painterResource(R.drawable.search),
            contentDescription = null,
        )
    }

    /**
     * The list has no items, so only the padding takes effect.
     */
    val content: @Composable (PaddingValues) -> Unit = { contentPadding ->
        LazyColumn(
            modifier = Modifier.padding(contentPadding),
        ) { }
    }
}
