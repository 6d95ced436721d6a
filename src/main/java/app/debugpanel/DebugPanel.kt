/*
 * Draws the debug panel screen and carries out its one-shot side effects. DebugPanelContent puts a
 * title row above the item list built from the view state, and hands onAction to that list.
 * HandleSideEffects collects ShareState effects. Idle restarts the app through ProcessPhoenix,
 * using the package's launch intent. Share opens the system share flow with a plain-text message.
 */
package app.debugpanel

import android.content.Intent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.debug.DebugPanelAction
import app.debug.DebugPanelViewState
import app.debug.ShareState
import app.R
import app.theme.CompositionLocals
import app.ui.view.ShareIntentHelper
import com.jakewharton.processphoenix.ProcessPhoenix
import sideeffects.SideEffectFlow
import sideeffects.SideEffectHandler
import ui.list.ItemList

@Composable
internal fun DebugPanelContent(
	state: DebugPanelViewState,
	onAction: (DebugPanelAction) -> Unit,
) {
	Column(modifier = Modifier.fillMaxSize()) {
		Row(
			modifier = Modifier
				.fillMaxWidth()
				.heightIn(min = CompositionLocals.LocalDimensions.current.itemMinHeight)
				.padding(horizontal = CompositionLocals.LocalDimensions.current.horizontalPadding),
			verticalAlignment = Alignment.CenterVertically,
		) {
			Text(
				text = stringResource(R.string.debugpanel_title),
				style = CompositionLocals.LocalTypography.current.title
			)
		}
		// The item rows come from ItemList, which gets the same state and action callback as this
		// screen.
		ItemList.content(state, onAction)
	}
}

@Composable
internal fun HandleSideEffects(sideEffects: SideEffectFlow<ShareState>) {
	val context = LocalContext.current
	SideEffectHandler(sideEffects) { sideEffect ->
		when (sideEffect) {
			is ShareState.Idle -> {
				// Перезапуск приложения через ProcessPhoenix
				val packageName = context.packageName
				// This is null when the package declares no launcher activity; the check below
				// then throws IllegalStateException and no restart happens.
				val defaultIntent: Intent? = context.packageManager
					.getLaunchIntentForPackage(packageName)
				checkNotNull(defaultIntent) {
					"Unable to determine default activity for $packageName. " +
							"Does an activity specify the DEFAULT category in its intent filter?"
				}
				// Setting CLEAR_TASK with NEW_TASK makes the relaunched activity start a fresh
				// task instead of stacking onto the old one.
				defaultIntent.addFlags(
					Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK,
				)
				// The intents to relaunch and this process's id are passed to ProcessPhoenix as
				// extras under these keys.
				val phoenixIntent = Intent(context, ProcessPhoenix::class.java).apply {
					addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
					putParcelableArrayListExtra(
						"phoenix_restart_intents",
						arrayListOf(defaultIntent)
					)
					putExtra(
						"phoenix_main_process_pid",
						android.os.Process.myPid()
					)
				}
				context.startActivity(phoenixIntent)
			}
			is ShareState.Share -> {
				val msg = sideEffect.message
				// The message goes in both EXTRA_SUBJECT and EXTRA_TEXT.
				val intent = Intent().apply {
					action = Intent.ACTION_SEND
					type = "text/plain"
					putExtra(Intent.EXTRA_SUBJECT, msg)
					putExtra(Intent.EXTRA_TEXT, msg)
				}
				ShareIntentHelper.startShare(context, intent)
			}
		}
	}
}
