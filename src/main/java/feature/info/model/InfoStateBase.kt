/*
 * Closed Effect hierarchy whose only member is a stateless default object.
 */
package feature.info.model

import ru.teldevex.roboswag.mvi_arch.marker.Effect

sealed class InfoStateBase : Effect {
    object InfoStateDefault : InfoStateBase()
}
