package theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The insets of a loading skeleton's blocks: side inset and the gaps above the title, subtitle, blocks and chip row. */
class SkeletonSpace(
    val contentHorizontal: Dp,
    val titleTop: Dp,
    val subtitleHorizontal: Dp,
    val subtitleTop: Dp,
    val blockTop: Dp,
    val rowTop: Dp,
)

@Composable
fun dimens(): SkeletonSpace = SkeletonSpace(
    contentHorizontal = 16.dp,
    titleTop = 16.dp,
    subtitleHorizontal = 16.dp,
    subtitleTop = 24.dp,
    blockTop = 12.dp,
    rowTop = 12.dp,
)
