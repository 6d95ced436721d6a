package app.navigation8

import effect.SideEffectFlow
import app.messaging.MessageSender
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import tabcontainer.OrderFormItem
import tabcontainer.TabType

class NavigationState(private val ciceroneHolder: RouterHolder) {
    // Роутер для текущего активного ScreenKey
    val router : MessageSender
        get() = ciceroneHolder.getRouter(currentKey).instance

    /**
     * Emitting never suspends. Only the newest pending event is kept, and events sent with no
     * collector are lost.
     */
    val events = MutableSharedFlow<Any>(replay = 0, extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    val results = SideEffectFlow<OrderFormItem>()

    var lastKey: ScreenKey? = null
    var currentKey: ScreenKey = TabType.CATALOG
}
