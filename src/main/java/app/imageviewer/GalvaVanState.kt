/*
 * Viewer state: the images to show and the position to open at.
 */
package app.imageviewer

import ru.teldevex.roboswag.mvi_arch.marker.ViewState

data class GalvaVanState(
    val images: List<String> = emptyList(),
    val startPosition: Int = 0
) : ViewState
