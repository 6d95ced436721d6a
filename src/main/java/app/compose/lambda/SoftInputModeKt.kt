/*
 * Hands a requested soft input mode to a lifecycle observer while the calling composable stays in
 * composition. When it leaves, the mode the window had when first read is put back.
 */
package app.compose.lambda

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner

@Suppress("DEPRECATION")
@Composable
fun SoftInputMode(mode : Int) = with(LocalLifecycleOwner.current) {
  val activity = LocalContext.current as Activity
  // Remembered per activity and mode, so the window's original mode is read once rather than on
  // every recomposition.
  val softInputMode = remember(activity, mode) { activity.window?.attributes?.softInputMode }

  // Only observe the lifecycle when the window's current mode differs from the requested one
  if (softInputMode == null || mode != softInputMode) {
    DisposableEffect(this, activity, mode) {
      val lifecycle = lifecycle
      val observer = SoftInputModeObserver(mode, softInputMode, activity)
      lifecycle.addObserver(observer)
      onDispose {
        lifecycle.removeObserver(observer)
        // If the original mode was null, nothing is restored.
        softInputMode?.let { activity.window?.setSoftInputMode(it) }
      }
    }
  }
}
