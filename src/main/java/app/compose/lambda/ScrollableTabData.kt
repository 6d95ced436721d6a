/*
 * Holds a tab row's scroll state, the scope for its animations and a nullable selected-tab index.
 */
package app.compose.lambda

import androidx.compose.foundation.ScrollState
import kotlinx.coroutines.CoroutineScope

class ScrollableTabData(val scrollState : ScrollState, val coroutineScope : CoroutineScope)
{
 internal var selectedTab : Int? = null
}
