/*
 * Closed ViewAction hierarchy whose only member is a stateless default object.
 */
package feature.info.model

import ru.teldevex.roboswag.mvi_arch.marker.ViewAction

sealed class InfoActionBase : ViewAction {
    object InfoActionDefault : InfoActionBase()
}
