/*
 * Adds 201 full-width text rows, numbered 0 to 200 and padded 16 dp, to a lazy list so there is
 * enough content to scroll.
 */
package app.layout

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Создание контента для тестирования скролла
 */
fun LazyListScope.ScrollTestItems() {
    for (i in 0 until 201) {
        // Each key embeds the loop index, so every row's key is distinct within this loop.
        item(key = "scroll_test_$i") {
            Text(
                text = "Item for scroll testing #$i",
                modifier = Modifier.fillMaxWidth().padding(16.dp)
            )
        }
    }
}
