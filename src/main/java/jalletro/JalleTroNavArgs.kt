/*
 * Sheet inputs; a null usedBonuses means none are applied yet.
 */
package jalletro

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class JalleTroNavArgs(
    val availableBonuses: Int,
    val totalPrice: Int,
    val usedBonuses: Int?,
) : Parcelable
