/*
 * Wraps caller content in a box that reacts to pull-to-refresh gestures and draws the Material
 * refresh indicator at the top centre in theme colours. The same refreshing flag feeds both the
 * remembered gesture state and the indicator.
 */
package app.compose.lambda

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.theme.LocalColors

@OptIn(ExperimentalMaterialApi::class)
@Suppress("DEPRECATION") @Composable fun PullRefresh(refreshing : Boolean, onRefresh : () -> Unit, modifier : Modifier = Modifier,
nestedScrollEnabled : Boolean = true,
content : @Composable BoxScope.() -> Unit)
{
 // Uses the default refresh threshold and refreshing offset
 val pullRefreshState = rememberPullRefreshState(refreshing, onRefresh)
 // Gesture handling is applied ahead of the caller's modifier.
 Box(modifier=Modifier.pullRefresh(pullRefreshState, nestedScrollEnabled).then(other=modifier),
   contentAlignment = Alignment.TopStart) {
   // Content is placed before the indicator, so the indicator draws on top of it.
   content()
   val colors = LocalColors.current
   PullRefreshIndicator(refreshing = refreshing, state = pullRefreshState, modifier = Modifier.align(
     alignment = Alignment.TopCenter), backgroundColor = colors.background, contentColor = colors.icons.primary)
 }
}
