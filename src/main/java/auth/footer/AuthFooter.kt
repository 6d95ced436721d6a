/*
 * Shows the agreements section and, when one of its links is tapped, opens an info bottom sheet
 * with the content the view model supplies. The composable passes section actions to the view
 * model, and HandleSideEffects turns the view model's effect stream into sheet display.
 */
package auth.footer

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.lifecycle.viewmodel.compose.viewModel
import app.agreement.AgreementsSection
import app.events3.BottomSheetEvent
import app.info.InfoBottomSheet
import sideeffects.SideEffectFlow
import sideeffects.SideEffectHandler
import app.compose.host.FragmentHostLocal
import app.ui.util.putParcelableArgument

@Suppress("FunctionName")
@Composable
fun AuthFooter(key: String? = null) {
    val isPreview = LocalInspectionMode.current
    // In preview, the view model is never created, because it needs component dependencies from
    // the context, and link taps do nothing.
    if (isPreview) {
        AgreementsSection(action = {})
    } else {
        val context = LocalContext.current

        // A non-null key gives each footer on the same screen its own view model instance; a null
        // key falls back to the default per-class key.
        val viewModel: AuthFooterViewModel = viewModel(
            key = key,
            factory = AuthFooterViewModelFactory(context),
        )

        viewModel.effectChannel.HandleSideEffects()

        AgreementsSection(
            action = viewModel::handleAction,
        )
    }
}

@Composable
fun SideEffectFlow<BottomSheetEvent>.HandleSideEffects() {
    val hostInternal = FragmentHostLocal.current

    SideEffectHandler(this) { sideEffect ->
        when (sideEffect) {
            is BottomSheetEvent.ToInfoBottomSheet -> {
                InfoBottomSheet().also {
                    // The sheet receives its content as a parcelable argument and is shown with a
                    // null tag on the host's fragment manager.
                    it.putParcelableArgument("ARGUMENTS_KEY", sideEffect.args)
                }.show(hostInternal.fragmentManager, null)
            }
        }
    }
}
