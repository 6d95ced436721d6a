/*
 * Supplies the chip items for the horizontal category row as a LazyListScope builder, which
 * CategoryList creates with the list and click callback and passes to LazyRow. Each item is a
 * rounded, tappable box showing the category name and reports its categoryId when tapped.
 */
package app.category.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import app.ui.state.CategoryState
import app.compose.modifier.clickable
import app.theme.CompositionLocals
import app.theme.withColor
import app.theme.withSize

/**
 * Implementing the function type lets an instance be passed as LazyRow content and kept by
 * remember, with no new lambda made on each composition.
 */
class CategoryRowContent(
    val categories: List<CategoryState>,
    val onCategoryClick: (Int) -> Unit,
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope): Unit = scope.run {
        items(
            count = categories.size,
            key = { index ->
                categories[index]
            },
            contentType = { null }
        ) { index ->
            val category = categories[index]
            with(CompositionLocals) {
                Box(
                    modifier = Modifier
                        .background(
                            color = colors.linesAndBackground.c,
                            shape = shapes.mediumDiscount
                        )
                        .clip(shapes.mediumDiscount)
                        .clickable { onCategoryClick(category.categoryId) }
                        .padding(
                            horizontal = dimensions.sizeDp12,
                            vertical = dimensions.chipVerticalPadding
                        )
                ) {
                    Text(text = category.categoryName, style = typography.body.withSize().withColor())
                }
            }
        }
    }
}
