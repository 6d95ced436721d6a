/*
 * A Parcelable price-reduction reason. The nullable description is written as a string. The
 * nullable enum type follows as a presence flag and then, if present, its constant name.
 */
package app.product5

import android.os.Parcel
import android.os.Parcelable
import ru.teldevex.petshop.network.models.type.ReducePriceReasonType

data class ReducePriceReason(
    val description: String?,
    val type: ReducePriceReasonType?,
) : Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ReducePriceReason>
                = ReducePriceReasonCreator()
    }

    // region Parcelable

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(description)
        // A flag of 0 means a null type with no string after it. A flag of 1 is followed by the
        // name, which createFromParcel reads only after seeing that flag.
        type.let { reasonType ->
            if (reasonType == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeString(reasonType.name)
            }
        }
    }

    class ReducePriceReasonCreator : Parcelable.Creator<ReducePriceReason> {
        override fun createFromParcel(source: Parcel): ReducePriceReason =
            ReducePriceReason(
                description = source.readString(),
                type = if (source.readInt() == 0) null else {
                    // valueOf throws IllegalArgumentException if the written name matches no
                    // constant of ReducePriceReasonType.
                    ReducePriceReasonType.valueOf(source.readString()!!)
                }
            )

        override fun newArray(size: Int): Array<ReducePriceReason?> = arrayOfNulls(size)
    }

    // endregion
}
