/*
 * Parcelable arguments holding the card number to encode and the bonus count.
 */
package loyalty

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LoyaltyCardsNavArgs(
    val cardNumber: String,
    val bonuses: Int,
) : Parcelable
