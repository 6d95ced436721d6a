package app.ui.view

import android.content.Context
import android.content.Intent

/** Shares through the system chooser (the debug panel's environment and push token texts). */
object ShareIntentHelper {
    fun startShare(context: Context, intent: Intent) {
        context.startActivity(Intent.createChooser(intent, null))
    }
}
