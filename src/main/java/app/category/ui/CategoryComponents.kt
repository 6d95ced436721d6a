/*
 * Lays out a category picker in one of two shapes, chosen by the enabled flag: a horizontal lazy
 * row of text chips whose items come from CategoryRowContent, or a full-width grid of two-card
 * rows built from CategoryCard. Both shapes report a tap as the tapped category's categoryId
 * through onCategoryClick. Spacing, colours, shapes and text styles all come from
 * CompositionLocals, so both layouts share one theme source.
 */
package app.category.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import app.ui.state.CategoryState
import app.compose.lambda.ModelText
import app.compose.modifier.clickable
import app.theme.CompositionLocals
import app.theme.withColor
import app.theme.withSize
import app.theme.withWeight

@Composable
fun CategoryList(
    categories: List<CategoryState>,
    enabled: Boolean,
    onCategoryClick: (Int) -> Unit
) {
    // True selects the compact chip row; false selects the grid, which composes every category at
    // once in a Column rather than lazily.
    if (enabled) {
        with(CompositionLocals) {
            LazyRow(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = dimensions.sizeDp12),
                contentPadding = PaddingValues(horizontal = dimensions.sizeDp16),
                horizontalArrangement = Arrangement.spacedBy(dimensions.sizeDp8),
                content = remember(categories, onCategoryClick) {
                    CategoryRowContent(
                        categories = categories,
                        onCategoryClick = onCategoryClick
                    )
                }
            )
        }
    } else {
        with(CompositionLocals) {
            // An odd count is padded with null so that every row holds two cells
            val chunkedCategory = remember(categories) {
                // For example, three categories become [c1, c2, c3, null] and chunk into [[c1,
                // c2], [c3, null]], while four split into two full pairs with no null.
                buildList {
                    addAll(
                        (if (categories.size % 2 == 0) categories else categories + null).chunked(2)
                    )
                }
            }
            Column(modifier = Modifier.fillMaxWidth()) {
                Spacer(modifier = Modifier.height(dimensions.listTopSpacing))
                chunkedCategory.forEach { rowCategoryItems ->
                    Row(
                        modifier = Modifier
                            .padding(
                                horizontal = dimensions.sizeDp16,
                                vertical = dimensions.sizeDp3
                            ),
                        horizontalArrangement = Arrangement.spacedBy(dimensions.sizeDp8)
                    ) {
                        // Each cell has weight 1f, so the two cells of a row split its width
                        // equally; the null filler becomes an equally weighted Spacer, which keeps
                        // a lone last card at half width instead of letting it stretch across the
                        // row.
                        rowCategoryItems.forEach { rowCategoryItem ->
                            if (rowCategoryItem != null) {
                                CategoryCard(
                                    title = rowCategoryItem.categoryName,
                                    image = rowCategoryItem.imageUrl,
                                    onClick = {
                                        onCategoryClick(rowCategoryItem.categoryId)
                                    },
                                    modifier = Modifier.weight(1f)
                                )
                            } else
                                Spacer(modifier = Modifier.weight(1f))
                        }
                    }
                }
            }
        }
    }
}

/**
 * Draws one grid cell as a rounded, tappable row: a fixed-size image loaded from image through
 * ModelText, then the title. The caller's modifier is applied first, which is how CategoryList
 * passes weight(1f) so that cards share the row width.
 */
@Composable
fun CategoryCard(
    title: String,
    image: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    with(CompositionLocals) {
        // Modifier order matters here: background and clip use the same shape, and clickable comes
        // before padding, so the padded margin around the image and text is part of the tappable
        // area.
        Row(
            modifier =
                modifier
                    .background(
                        color = colors.linesAndBackground.c,
                        shape = shapes.mediumDiscount
                    )
                    .clip(shapes.mediumDiscount)
                    .clickable(onClick)
                    .padding(dimensions.sizeDp8),
            verticalAlignment = Alignment.CenterVertically
        ) {
            ModelText(
                model = image,
                modifier = Modifier.size(
                    width = dimensions.sizeDp92,
                    height = dimensions.sizeDp59,
                )
            )
            Spacer(modifier = Modifier.width(dimensions.sizeDp8))
            // weight(1f) gives the title whatever width is left after the fixed image and spacer,
            // so a long title is laid out inside the card instead of widening it.
            Text(
                text = title,
                modifier = Modifier.weight(1f),
                style = typography.body.withSize().withWeight().withColor()
            )
        }
    }
}

/**
 * Тестовые данные категорий
 */
private val sampleCategories = listOf(
    CategoryState(
        categoryId = 1,
        categoryName = "Сухой корм",
        imageUrl = "",
        subCategoriesId = null
    ),
    CategoryState(
        categoryId = 2,
        categoryName = "Консервы",
        imageUrl = "",
        subCategoriesId = null
    ),
    CategoryState(
        categoryId = 3,
        categoryName = "Лакомства",
        imageUrl = "",
        subCategoriesId = null
    )
)
