/*
 * @Parcelize generates the Parcelable code for an HTML string and a nullable city.
 */
package feature.info.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class InfoNavArgs(val htmlContent: String, val city: String?) : Parcelable
