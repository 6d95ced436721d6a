/*
 * Describes one filter property: an id, a title, an excluded flag, a list of values and an
 * optional hint. As a Parcelable it is written field by field and rebuilt by CREATOR. A Parcel
 * carries no field names, so writeToParcel and createFromParcel must handle the fields in the same
 * sequence.
 */
package ru.teldevex.petshop.network.models.response

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductFilterPropertyResponse(
    val id: Int,
    val title: String,
    val isExcluded: Boolean,
    val values: List<FilterPropertyValueResponse>,
    val hint: ProductPropertyHintResponse?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(title)
        // The Boolean is stored as 1 or 0, and the reader treats any nonzero int as true.
        parcel.writeInt(if (isExcluded) 1 else 0)
        // Values are written as their count followed by each element.
        parcel.writeInt(values.size)
        for (value in values) {
            value.writeToParcel(parcel, flags)
        }
        // A leading 0 or 1 marks whether a hint follows, so the reader knows whether to call the
        // hint creator.
        if (hint == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            hint.writeToParcel(parcel, flags)
        }
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<ProductFilterPropertyResponse> {

            // Arguments are evaluated left to right, which gives the reads the same sequence as
            // the writes. Example: with two values and a hint, it reads id, title, the flag, the
            // count 2, the two elements, then 1 followed by the hint.
            override fun createFromParcel(parcel: Parcel) = ProductFilterPropertyResponse(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt().let { size ->
                    ArrayList<FilterPropertyValueResponse>(size).apply {
                        repeat(size) {
                            add(parcelableCreator<FilterPropertyValueResponse>().createFromParcel(parcel))
                        }
                    }
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    ProductPropertyHintResponse.CREATOR.createFromParcel(parcel)
                }
            )

            override fun newArray(size: Int): Array<ProductFilterPropertyResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
