/*
 * Turns one-off CallCenterAction effects from the view model into UI work. Depending on the
 * action, it closes this sheet, opens a CallCityBottomSheet through the hosting fragment manager,
 * or launches a Telegram or WhatsApp deep link.
 */
package app.callcenter2

import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import app.callcenter.CallCityBottomSheet
import app.callcenter4.CallCenterAction
import app.ui.util.putParcelableArgument
import app.ui.view.startActivitySafely
import app.compose.host.FragmentHostLocal
import sideeffects.SideEffectHandler as CollectSideEffect
import sideeffects.SideEffectFlow

@Composable
fun HandleSideEffects(flow: SideEffectFlow<CallCenterAction>, dismiss: () -> Unit) {
    // Both locals are read during composition so the collector lambda can use them when effects
    // arrive later.
    val fragmentHost = FragmentHostLocal.current
    val context = LocalContext.current

    CollectSideEffect(flow) { action ->
        when (action) {
            CallCenterAction.NavigateUp -> dismiss()
            is CallCenterAction.OpenCallPhone -> {
                // The caller's args go under the SAVED_STATE key, and the sheet is shown with a
                // null tag.
                CallCityBottomSheet().apply { putParcelableArgument("SAVED_STATE", action.args) }
                    .show(fragmentHost.fragmentManager, null)
            }
            is CallCenterAction.OpenTelegram -> {
                // The deep-link string resource is a template formatted with action.value, which
                // the view model reads from a string resource.
                val deepLink = context.getString(R.string.deeplink_telegram, action.value)
                context.startActivitySafely(Intent(Intent.ACTION_VIEW, Uri.parse(deepLink)))
            }

            is CallCenterAction.OpenWhatsapp -> {
                val deepLink = context.getString(R.string.deeplink_whatsapp, action.value)
                context.startActivitySafely(Intent(Intent.ACTION_VIEW, Uri.parse(deepLink)))
            }
        }
    }
}
