/*
 * Defines the screen's user actions: refresh, connection and start-screen clicks, plus item click,
 * edit, toggle and removal, each identified by an integer position or index.
 */
package app.autoorder5

import ru.teldevex.roboswag.mvi_arch.marker.ViewAction

sealed interface AutoOrderEvent : ViewAction {
    data object RefreshClick : AutoOrderEvent
    class ItemClick(val position: Int) : AutoOrderEvent

    class ItemEdit(val position: Int) : AutoOrderEvent

    class ItemToggle(val index: Int) : AutoOrderEvent

    class ItemRemove(val index: Int) : AutoOrderEvent

    data object ConnectionClick : AutoOrderEvent
    data object StartScreenClick : AutoOrderEvent
}
