/*
 * Compose glue for the info sheet. HandleSideEffects calls dismiss whenever the effect flow emits
 * InfoStateDefault, and content passes the state and action callback unchanged to the feature's
 * Content view.
 */
package app.info

import androidx.compose.runtime.Composable
import sideeffects.SideEffectFlow
import sideeffects.SideEffectHandler
import feature.info.model.InfoActionBase
import feature.info.model.InfoStateBase
import feature.info.model.InfoViewState
import feature.info.view.Content

@Composable
fun HandleSideEffects(
    effectFlow: SideEffectFlow<InfoStateBase>,
    dismiss: () -> Unit
) = SideEffectHandler(
    effectFlow
) {
    when (it) {
        InfoStateBase.InfoStateDefault ->
            dismiss.invoke()
    }
}

@Composable
fun content(
    state: InfoViewState,
    onAction: (InfoActionBase) -> Unit
) = Content(
    state = state,
    onAction = onAction
)
