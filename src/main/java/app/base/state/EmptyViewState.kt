package app.base.state

import ru.teldevex.roboswag.mvi_arch.marker.ViewState

/** The state of a screen that shows nothing that changes (the deeplink dialog). */
object EmptyViewState : ViewState
