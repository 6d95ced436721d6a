/*
 * Pairs an optional status name with an optional OrderStatusCode and makes the pair Parcelable.
 * The name is written directly, and the code as a presence int followed by its enum name.
 */
package checkout.model

import android.os.Parcel
import android.os.Parcelable
import ru.teldevex.petshop.network.models.type.OrderStatusCode

data class OrderStatus(
    val name: String?,
    val code: OrderStatusCode?
) : Parcelable {
    constructor(source: Parcel) : this(
        source.readString(),
        if (source.readInt() == 0) null else OrderStatusCode.valueOf(source.readString()!!)
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(name)
        if (code == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeString(code.name)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderStatus> = object : Parcelable.Creator<OrderStatus> {
            override fun createFromParcel(source: Parcel): OrderStatus = OrderStatus(source)
            override fun newArray(size: Int): Array<OrderStatus?> = arrayOfNulls(size)
        }
    }
}
