/*
 * Describes a delivery carrier as a parcelable value. PETSHOP is a fixed instance with id 1 and no
 * icon, placemark or url.
 */
package checkout.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Carrier(
    val id: Int,
    val title: String,
    val icon: String?,
    val placemark: String?,
    val url: String?,
) : Parcelable {

    companion object {

        @JvmField
        val PETSHOP = Carrier(
            id = 1,
            title = "Petshop",
            icon = null,
            placemark = null,
            url = null,
        )
    }

}
