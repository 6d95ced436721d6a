/*
 * Describes a frequency choice as a nullable FrequencyType enum, a nullable list of allowed Int
 * values and a nullable description. It is read from JSON by FrequencyScenarioResponseJsonAdapter
 * and carried as a Parcelable. writeToParcel and FrequencyScenarioResponseCreator share one
 * positional layout that both must follow field by field.
 */
package ru.teldevex.petshop.network.models.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import ru.teldevex.petshop.network.models.type.FrequencyType

@JsonClass(generateAdapter = true)
data class FrequencyScenarioResponse(
    val type: FrequencyType?,
    val availableValues: List<Int>?,
    val description: String?
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FrequencyScenarioResponse> = FrequencyScenarioResponseCreator()
    }

    class FrequencyScenarioResponseCreator : Parcelable.Creator<FrequencyScenarioResponse> {
        override fun createFromParcel(parcel: Parcel): FrequencyScenarioResponse = FrequencyScenarioResponse(
            type = if (parcel.readInt() == 0) null else FrequencyType.valueOf(parcel.readString()!!),
            availableValues = if (parcel.readInt() == 0) null else ArrayList<Int>().apply {
                repeat(parcel.readInt()) {
                    add(parcel.readInt())
                }
            },
            description = parcel.readString()
        )

        override fun newArray(size: Int): Array<FrequencyScenarioResponse?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        val type = type
        if (type == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(type.name)
        }
        val availableValues = availableValues
        if (availableValues == null) {
            dest.writeInt(0)
        } else {
            // The list is written as a presence flag, a count, then each element. For example, [1,
            // 7] becomes 1, 2, 1, 7 and [] becomes 1, 0. The empty case reads back as an empty
            // list, not null.
            dest.writeInt(1)
            dest.writeInt(availableValues.size)
            availableValues.forEach {
                dest.writeInt(it)
            }
        }
        // description has no flag because writeString records null itself and readString returns
        // it.
        dest.writeString(description)
    }
}
