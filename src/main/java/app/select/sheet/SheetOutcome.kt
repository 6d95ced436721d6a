/*
 * One-off effect the sheet emits; its only case asks to dismiss it.
 */
package app.select.sheet

import ru.teldevex.roboswag.mvi_arch.marker.Effect

sealed class SheetOutcome : Effect {
    data object Dismiss : SheetOutcome()
}
