package feature.info.model

import mvi.ViewAction

/**
 * Sealed with a single object, so a when over it needs no else branch.
 */
sealed class InfoActionBase : ViewAction {
    object InfoActionDefault : InfoActionBase()
}
