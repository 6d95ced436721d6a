package feature.info.model

import mvi.Effect

/**
 * Sealed with a single object, so a when over it needs no else branch.
 */
sealed class InfoStateBase : Effect {
    object InfoStateDefault : InfoStateBase()
}
