/*
 * Lays out categories under a title as a grid of three tiles per row. Each tile takes weight(1f),
 * so a short last row spreads its tiles over the full width. With 8 categories the rows are 3, 3
 * and 2, and each of the last two tiles gets half the width. A tap sends
 * ScreenEvent.OnCategoryClick carrying that category. A sample list of eight categories is also
 * defined here.
 */
package app.ui.brands

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.catalog.model.CategoryInfo
import app.shop.ScreenEvent
import app.theme.LocalDimensions
import app.theme.LocalTypography
import ru.midabex.app.R

@Composable
fun CategoryList(
    categories: List<CategoryInfo>,
    action: (ScreenEvent) -> Unit
) {
    // Chunking runs again only when categories changes by equality. An empty list gives no rows,
    // leaving just the title and spacer.
    val rows = remember(categories) {
        categories.chunked(3)
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = LocalDimensions.current.spacingM)
    ) {
        Text(
            text = stringResource(R.string.categories_title),
            style = LocalTypography.current.title,
        )
        Spacer(modifier = Modifier.height(LocalDimensions.current.spacingM))
        rows.forEachIndexed { index, rowItems ->
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(LocalDimensions.current.gridSpacing)
            ) {
                // Each click lambda is remembered per action and category, so CategoryItem
                // receives the same instance across recompositions until either one changes.
                rowItems.forEach { category ->
                    val categoryClickAction = remember(action, category) {
                        { action(ScreenEvent.OnCategoryClick(category)) }
                    }
                    // Every tile carries the same test tag, so tests find all tiles as one group
                    // rather than a single node.
                    val categoryModifier = Modifier
                        .weight(1f)
                        .testTag("category_item")
                    CategoryItem(
                        modifier = categoryModifier,
                        category = category,
                        onClick = categoryClickAction
                    )
                }
            }
            // Vertical gaps go only between rows. With 3 rows, lastIndex is 2, so spacers follow
            // rows 0 and 1 only.
            if (index != rows.lastIndex) {
                Spacer(modifier = Modifier.height(LocalDimensions.current.gridSpacing))
            }
        }
    }
}

/**
 * Sample categories with ids 1 to 8, given only an id and a name, feed the sample content in
 * CatalogScreen.
 */
val categories = listOf(
    CategoryInfo(
        id = 1,
        name = "Кошки"
    ),
    CategoryInfo(
        id = 2,
        name = "Собаки"
    ),
    CategoryInfo(
        id = 3,
        name = "Котята и щенки"
    ),
    CategoryInfo(
        id = 4,
        name = "Грызуны, хорьки"
    ),
    CategoryInfo(
        id = 5,
        name = "Рыбки"
    ),
    CategoryInfo(
        id = 6,
        name = "Птицы"
    ),
    CategoryInfo(
        id = 7,
        name = "Акции"
    ),
    CategoryInfo(
        id = 8,
        name = "Мерч"
    )
)
