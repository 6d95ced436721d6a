package app.navigation8

import sideeffects.SideEffectFlow
import app.messaging.MessageSender
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import tabcontainer.TabEvent as OrderFormItem
import tabcontainer.TabType

class NavigationState(private val ciceroneHolder: RouterHolder) {
    // Роутер для текущего активного ScreenKey
    val router : MessageSender
        get() = ciceroneHolder.getHolder(currentKey).instance

    /**
     * Emitting never suspends. Only the newest pending event is kept, and events sent with no
     * collector are lost.
     */
    val events = MutableSharedFlow<Any>(replay = 0, extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    val results = SideEffectFlow<OrderFormItem>()

    var lastKey: ScreenKey? = null
    var currentKey: ScreenKey = TabType.CATALOG

    /** Tab results (Selected, Added): like events, never suspends and keeps only the newest pending one. */
    val flow = MutableSharedFlow<Any>(replay = 0, extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    /** The tab host's requests (Select, Reset), as the tab host reads them. */
    val mainTabAction: MutableSharedFlow<Any>
        get() = events

    /** The tab results, as the tab host reads them to drop the containers of added tabs. */
    val onCollapseOrderTabAction: MutableSharedFlow<Any>
        get() = flow

    /** The router of the current tab. */
    fun currentRouter(): MessageSender = router
}
