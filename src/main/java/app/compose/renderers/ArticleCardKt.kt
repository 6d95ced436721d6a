/*
 * Renders a video details card as a column: an optional thumbnail with a small clickable icon
 * layered over its middle, then an optional title and an optional description. Each part appears
 * only when its field in details is non-null, so a null details gives just the padded, empty
 * column. Tapping the icon is the card's only interaction, and it hands
 * ProductEvent.OnDeleteClicked, carrying the same details object, back through action.
 */
package app.compose.renderers

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import effects.clickable
import app.productdetail.state.ProductEvent
import app.compose.lambda.ModelText
import theme.LocalColors
import theme.LocalDimens
import theme.LocalShapes
import theme.LocalTypography
import theme.emphasized
import theme.plain
import app.product5.VideoDetails

@Composable
fun ArticleCard(details: VideoDetails?, action: (ProductEvent) -> Unit) {
    Column(modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = LocalDimens.current.sizeDp16, vertical = LocalDimens.current.sizeDp24)
    ) {
        // Clip comes after padding, so the bottom gap lies outside the rounded shape. Children
        // drawn later stack above earlier ones, which is what puts the icon above the image.
        details?.thumbnail?.let { thumbnail ->
            // Thumbnail with an action icon centered on top of it
            Box(
                modifier = Modifier
                    .padding(bottom = LocalDimens.current.sizeDp10)
                    .wrapContentHeight()
                    .fillMaxWidth()
                    .clip(LocalShapes.current.medium),
                contentAlignment = Alignment.Center
            ) {
                // Height follows width at a ratio of 1.78, so a card 360dp wide gets a thumbnail
                // about 202dp tall. FillWidth scales the image to fill that width.
                ModelText(
                    url = thumbnail,
                    modifier = Modifier.fillMaxWidth().aspectRatio(1.78f),
                    contentScale = ContentScale.FillWidth,
                )

                // With no content description, accessibility services do not announce this icon.
                // Its tap passes the same details object the card was given.
                Image(
                    painter = painterResource(id = 2131165612),
                    contentDescription = null,
                    modifier = Modifier
                        .size(LocalDimens.current.sizeDp12)
                        .clickable(true) { action(ProductEvent.OnDeleteClicked(details)) }
                )
            }
        }

        // The title is drawn with the emphasized variant of the title style.
        details?.title?.let {
            Text(
                text = it,
                style = LocalTypography.current.title.emphasized()
            )
        }
        // The description sits sizeDp4 below the title and is drawn at 60 percent opacity of the
        // primary content color.
        details?.description?.let {
            Text(
                text = it,
                modifier = Modifier.padding(top = LocalDimens.current.sizeDp4),
                color = LocalColors.current.content.primary.copy(alpha = 0.6f),
                style = LocalTypography.current.body.plain()
            )
        }
    }
}
