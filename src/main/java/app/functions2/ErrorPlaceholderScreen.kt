/*
 * Shows an error placeholder for a Throwable and, outside preview, reports the error to analytics
 * and offers a call-center bottom sheet. A keyed view model built from component dependencies
 * receives an error event once per error and the call-click action; it answers with side effects
 * that HandleSideEffects turns into fragment navigation.
 */
package app.functions2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.callcenter.event.CallCenterAction
import app.callcenter.event.CallCenterEvent
import app.callcenter2.CallCenterNavigator
import app.petshop.placeholder.PlaceholderContent
import app.ui.util.toErrorType
import app.utils.getComponentDependencies
import soltatro.ErrorPlaceholderDeps
import app.error.ComposeError
import errors.ErrorType
import app.compose.host.FragmentHostLocal as LocalFragmentHost
import sideeffects.SideEffectFlow
import sideeffects.SideEffectHandler
import dagger.internal.Preconditions as ApiUtils
import androidx.lifecycle.viewmodel.compose.viewModel

@Composable
fun ErrorPlaceholderScreen(
    viewModelKey: String? = null,
    error: Throwable,
    onRefreshClick: () -> Unit,
    onCallClick: () -> Unit = {}
) {
    // Preview is checked first, so no dependencies are needed there; a WRONG_REFRESH_TOKEN error
    // matches neither branch and draws nothing.
    when {
        LocalInspectionMode.current -> PlaceholderContent(
            title = error.toErrorType(),
            onRefreshClick = onRefreshClick,
            onCallClick = {},
            {}
        )

        ComposeError.errorType(error) != ErrorType.WRONG_REFRESH_TOKEN -> {
            val context = LocalContext.current
            // Different viewModelKey values give separate instances in the same store owner, while
            // null uses the default key.
            val viewModel = viewModel(
                ErrorPlaceholderViewModel::class.java,
                key = viewModelKey,
                factory = object : ViewModelProvider.Factory {
                    @Suppress("UNCHECKED_CAST")
                    override fun <T : ViewModel> create(modelClass: Class<T>): T {
                        val deps = context.getComponentDependencies()[ErrorPlaceholderDeps::class.java]
                            as ErrorPlaceholderDeps
                        val screenDependencies = deps.screenDependencies()
                        // Fails with NullPointerException before the view model is built if no
                        // screen dependencies are provided.
                        ApiUtils.checkNotNull(screenDependencies)
                        return ErrorPlaceholderViewModel(
                            screenDependencies = screenDependencies,
                            errorReporter = deps.scope()
                        ) as T
                    }
                }
            )
            // Keyed on error, so the title is remapped only when a different Throwable arrives.
            val title by remember(error) {
                mutableStateOf(error.toErrorType())
            }
            val onAction = viewModel::handleAction

            // Dispatches the analytics event once per distinct error, not on each recomposition.
            LaunchedEffect(error) {
                onAction(CallCenterAction.OnSendErrorEvent(error))
            }
            HandleSideEffects(viewModel.effectChannel)
            PlaceholderContent(
                title = title,
                onRefreshClick = onRefreshClick,
                onCallClick = onCallClick,
                { onAction(CallCenterAction.OnCallClick) }
            )
        }
    }
}

@Composable
fun HandleSideEffects(effectChannel: SideEffectFlow<CallCenterEvent>) {
    val controller = LocalFragmentHost.current

    // The when is used as an expression through apply, so the compiler requires every event type
    // to be handled.
    SideEffectHandler(effectChannel) { event ->
        when (event) {
            is CallCenterEvent.ToCallCenterBottomSheet ->
                CallCenterNavigator().show(controller.fragmentManager, event.args)
        }.apply { }
    }
}
