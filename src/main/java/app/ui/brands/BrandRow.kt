/*
 * Draws a full-width column holding a localized title, a spacer, a horizontally scrolling row of
 * brand logos and a bottom spacer, all sized from the theme dimensions. The row's items come from
 * BrandRowLambda with kind 0. Because remember is keyed on the brands list, that item content is
 * rebuilt only when a different list is passed in.
 */
package app.ui.brands

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.R
import catalog.Brand
import app.base.viewmodel.StringResources
import theme.LocalDimensions
import theme.LocalTypography

object BrandRow {
    /**
     * Sample brands from Brand.samples(), created once when the object is first used; BrandRow
     * itself does not read them.
     */
    val sampleBrands = Brand.samples()
    @Composable
    fun BrandRow(
        brands: List<Brand> ,
    ) {
        val dimensions = LocalDimensions.current
        Column(modifier = Modifier.fillMaxWidth()) {
            Text(
                text = StringResources.string(
                    R.string.popular_brands
                ),
                modifier = Modifier.padding(horizontal = dimensions.sizeDp16),
                style = LocalTypography.current.title,
            )
            Spacer(modifier = Modifier.height(dimensions.sizeDp16))
            // contentPadding insets the first and last logos by the same size as the title's
            // padding, while spacedBy puts the gap only between logos.
            LazyRow(
                contentPadding = PaddingValues(horizontal = dimensions.sizeDp16),
                horizontalArrangement = Arrangement.spacedBy(dimensions.sizeDp9),
                content = remember(brands) { BrandRowLambda(0, brands) },
            )
        Spacer(modifier =  Modifier.height(dimensions.sizeDp26) )
        }
    }
}
