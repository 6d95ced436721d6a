package app.compose.platform

import kotlinx.coroutines.CoroutineScope

/**
 * A CoroutineScope callback that does nothing when invoked.
 */
object EmptyScopeAction : (CoroutineScope) -> Unit {
    override fun invoke(scope: CoroutineScope) {
        /* no-op logic*/
    }
}
