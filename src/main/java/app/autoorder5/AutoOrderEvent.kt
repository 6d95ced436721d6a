package app.autoorder5

import ru.teldevex.roboswag.mvi_arch.marker.ViewAction

/**
 * Click events carry the list position, while removal carries an index.
 */
internal sealed interface AutoOrderEvent : ViewAction {
    data object OnRefreshClick : AutoOrderEvent
    class ItemClick(val position: Int) : AutoOrderEvent

    class ItemEdit(val position: Int) : AutoOrderEvent

    class ItemToggle(val position: Int) : AutoOrderEvent

    class ItemRemove(val index: Int) : AutoOrderEvent

    data object OnAutoOrderConnectionClick : AutoOrderEvent
    data object OnStartScreen : AutoOrderEvent
}
