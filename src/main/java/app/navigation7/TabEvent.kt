/*
 * View state carrying a tab index, which is 3 when none is passed.
 */
package app.navigation7

import ru.teldevex.roboswag.mvi_arch.marker.ViewState

internal class TabEvent(val index: Int = 3) : ViewState
