/*
 * Effect that asks the UI to open the info bottom sheet with the given InfoNavArgs.
 */
package app.events3

import ru.teldevex.roboswag.mvi_arch.marker.Effect
import feature.info.model.InfoNavArgs

sealed class BottomSheetEvent : Effect {
    data class ToInfoBottomSheet(val args: InfoNavArgs) : BottomSheetEvent()
}
