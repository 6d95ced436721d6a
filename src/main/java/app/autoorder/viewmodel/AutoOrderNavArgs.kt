/*
 * Parcelable navigation arguments: the previous screen's title and the auto-order pattern id.
 */
package app.autoorder.viewmodel

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AutoOrderNavArgs(val previousScreenTitle: String, val autoOrderPatternId: Int) : Parcelable
