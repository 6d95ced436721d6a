package app.ui.chips

import com.google.android.material.chip.ChipGroup

/** The chip group of a selected-chips row. */
class ChipGroupHolder(val chipGroup: ChipGroup)
