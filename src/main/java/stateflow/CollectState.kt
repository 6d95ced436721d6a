package stateflow

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import kotlinx.coroutines.flow.StateFlow

/**
 * The state flow's value as composition state: each new value recomposes its readers.
 */
@Composable
fun <T> collectState(flow: StateFlow<T>): State<T> = flow.collectAsState()
