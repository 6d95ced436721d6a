package sideeffects

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

/**
 * Collects [sideEffects] while the screen is at least started and runs each one through
 * [performEffect]; effects sent while the screen is stopped wait for it to start again.
 */
@Composable
fun <T> SideEffectHandler(sideEffects: SideEffectFlow<T>, performEffect: suspend (T) -> Unit) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // The latest callback is used without restarting the collection.
    val currentPerformEffect = rememberUpdatedState(performEffect)
    LaunchedEffect(sideEffects, lifecycleOwner) {
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            sideEffects.collect { currentPerformEffect.value(it) }
        }
    }
}
