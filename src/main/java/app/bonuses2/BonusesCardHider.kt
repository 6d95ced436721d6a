/*
 * Runnable that hides a bonuses card by setting its root view to GONE, which also removes it from
 * the layout.
 */
package app.bonuses2

import android.view.View
import ru.teldevex.petshop.feature_barcode.presentation.bonuses_card.BonusesCardView

class BonusesCardHider(private val view: BonusesCardView) : Runnable {
  override fun run() {
    view.binding.root.visibility = View.GONE
  }
}
