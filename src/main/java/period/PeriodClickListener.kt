/*
 * One View.OnClickListener serves three unrelated targets, and type decides how the untyped
 * clickAction and item are cast. Type 0 calls a PeriodTypeDelegate with the item's calendar field,
 * and type 1 opens the loyalty card dialog from a MyDataFragment. Any other type forwards a
 * CheckoutItem to its delegate. A mismatched pairing fails only at click time, with a
 * ClassCastException.
 */
package period

import android.view.View
import app.bonuses2.BonusesCardInfo
import app.profile.mydata.MyDataFragment
import app.ui.util.putParcelableArgument
import analytics2.BonusCardOpenEvent
import checkout.adapter.CheckoutItem
import checkout.adapter.CourierDelegate as CheckoutItemDelegate
import loyalty.LoyaltyCardsDialogFragment
import loyalty.LoyaltyCardsNavArgs

// Shared click listener; type selects which handler runs.
internal class PeriodClickListener(private val clickAction: Any?, private val type: Int, private val item: Any) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            // Only the item's CalendarField is passed, not the whole item.
            0 -> (clickAction as PeriodTypeDelegate).onItemClick.invoke((item as PeriodTypeItem).type)
            1 -> {
                // A null card info makes the click do nothing.
                val loyalty = clickAction as BonusesCardInfo?
                if (loyalty != null) {
                    val fragment = item as MyDataFragment
                    fragment.analytics.send(BonusCardOpenEvent())
                    val dialog = LoyaltyCardsDialogFragment()
                    // The card number and bonus count travel under the SAVED_STATE key, and the
                    // dialog is shown on the fragment's child manager without a tag.
                    dialog.putParcelableArgument("SAVED_STATE", LoyaltyCardsNavArgs(loyalty.cardNumber, loyalty.bonusesCount))
                    dialog.show(fragment.childFragmentManager, null)
                }
            }
            else -> (clickAction as CheckoutItemDelegate).onItemClick.invoke(item as CheckoutItem)
        }
    }
}
