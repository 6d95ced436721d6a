/*
 * Immutable view state; the defaults give empty content and no city.
 */
package feature.info.model

import ru.teldevex.roboswag.mvi_arch.marker.ViewState

data class InfoViewState(
    val content: String = "",
    val city: String? = null
) : ViewState
