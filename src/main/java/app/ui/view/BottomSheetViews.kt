package app.ui.view

import app.dialog.BaseBottomSheetFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior

/** Opens [sheet] fully (declared nowhere; the address search names it). */
fun expandBottomSheet(sheet: BaseBottomSheetFragment) {
    sheet.sheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
}
