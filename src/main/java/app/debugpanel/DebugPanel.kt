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
// P6 pending (com.jakewharton.processphoenix is not served): import com.jakewharton.processphoenix.ProcessPhoenix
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
				// getLaunchIntentForPackage returns null when the package has no launcher
				// activity; the restart cannot proceed without one, so checkNotNull fails fast
				// with a message.
				val defaultIntent: Intent? = context.packageManager
					.getLaunchIntentForPackage(packageName)
				checkNotNull(defaultIntent) {
					"Unable to determine default activity for $packageName. " +
							"Does an activity specify the DEFAULT category in its intent filter?"
				}
				// CLEAR_TASK with NEW_TASK makes the relaunched activity start a fresh task
				// instead of stacking on the old one.
				defaultIntent.addFlags(
					Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK,
				)
				// NEW_TASK is needed because context may not be an Activity; starting an activity
				// from a non-Activity context without it throws.
				// P6 pending (com.jakewharton.processphoenix is not served): val phoenixIntent = Intent(context, ProcessPhoenix::class.java).apply {
					// P6 pending (com.jakewharton.processphoenix is not served): addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
					// These extra keys are read by ProcessPhoenix: the intents to launch after
					// restart and the pid of the process it should kill.
					// P6 pending (com.jakewharton.processphoenix is not served): putParcelableArrayListExtra(
						// P6 pending (com.jakewharton.processphoenix is not served): "phoenix_restart_intents",
						// P6 pending (com.jakewharton.processphoenix is not served): arrayListOf(defaultIntent)
					// P6 pending (com.jakewharton.processphoenix is not served): )
					// P6 pending (com.jakewharton.processphoenix is not served): putExtra(
						// P6 pending (com.jakewharton.processphoenix is not served): "phoenix_main_process_pid",
						// P6 pending (com.jakewharton.processphoenix is not served): android.os.Process.myPid()
					// P6 pending (com.jakewharton.processphoenix is not served): )
				// P6 pending (com.jakewharton.processphoenix is not served): }
				// P6 pending (com.jakewharton.processphoenix is not served): context.startActivity(phoenixIntent)
			}
			is ShareState.Share -> {
				val msg = sideEffect.message
				// The message goes in EXTRA_SUBJECT only; no EXTRA_TEXT is set.
				val intent = Intent().apply {
					action = Intent.ACTION_SEND
					type = "text/plain"
					putExtra(Intent.EXTRA_SUBJECT, msg)
				}
				ShareIntentHelper.startShare(context, intent)
			}
		}
	}
}
