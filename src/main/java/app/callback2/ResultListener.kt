/*
 * Callback contract that hands a LoyaltyCardsDialogFragment to its implementer through onResult.
 */
package app.callback2

import loyalty.LoyaltyCardsDialogFragment

interface ResultListener {

    fun onResult(fragment: LoyaltyCardsDialogFragment)
}
