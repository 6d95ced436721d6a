package app.select.sheet

import dm.Effect

/**
 * One-shot effect emitted to the sheet's host. Dismiss asks it to close.
 */
sealed class SheetOutcome : Effect {
    data object Dismiss : SheetOutcome()
}
