/*
 * A Parcelable pair of cities, both non-null, passed as the sheet's navigation arguments.
 */
package app.dravifen

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.teldevex.petshop.network.models.location.CityInfo

@Parcelize
data class DraviFenNavArgs(
    val currentCity: CityInfo,
    val newCity: CityInfo
) : Parcelable
