/*
 * Order status model with an optional display name and status code. It is read from JSON and
 * written into a Parcel by hand, so writing and reading must use the same field order.
 */
package ru.teldevex.petshop.network.models.response

import android.os.Parcel
import android.os.Parcelable
import ru.teldevex.petshop.network.models.type.OrderStatusCode
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrderStatusResponse(
        val name: String?,
        val code: OrderStatusCode?,
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        // The enum is stored by its constant name behind a 0/1 presence flag.
        if (code == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(code.name)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderStatusResponse> =
                object : Parcelable.Creator<OrderStatusResponse> {
                    // Reads in write order: the name string, then the flag, then the code's name.
                    // valueOf throws IllegalArgumentException if the stored name is not an
                    // OrderStatusCode constant.
                    override fun createFromParcel(source: Parcel) =
                            OrderStatusResponse(
                                    source.readString(),
                                    if (source.readInt() == 0) null else OrderStatusCode.valueOf(
                                            source.readString()!!
                                    )
                            )

                    override fun newArray(size: Int) = arrayOfNulls<OrderStatusResponse?>(size)
                }
    }
}
