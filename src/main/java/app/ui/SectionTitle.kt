/*
 * A composable that draws the footer banner above a full-width title bar. The bar's background
 * colour, padding and text style all come from the app theme's composition locals.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.base.viewmodel.StringResources
import app.theme.CompositionLocals.LocalColorScheme
import app.theme.CompositionLocals.LocalDimensions
import app.theme.CompositionLocals.LocalIndication
import app.ui.banner.FooterBanner

@Composable
fun showSectionTitle() {
    Column {
        // Column stacking puts the banner above the title bar, not overlapping it.
        FooterBanner()
        Box(modifier = Modifier.fillMaxWidth().background(LocalColorScheme.current.background)) {
            // The text comes from StringResources and uses the title style held by
            // LocalIndication, with sizeDp16 of horizontal padding.
            Text(
                text = StringResources.getString(R.string.section_title_text),
                modifier = Modifier.padding(horizontal = LocalDimensions.current.sizeDp16),
                style = LocalIndication.current.title
            )
        }
    }
}
