/*
 * Holds a page of upcoming orders with a totalCount, compared by value. It implements Parcelable
 * by writing the order list inline, with each UpcomingOrderResponse writing itself through its own
 * writeToParcel and CREATOR. writeToParcel and createFromParcel must stay in step: first the order
 * count, then each order, then totalCount.
 */
package ru.teldevex.petshop.network.models.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class MyOrdersResponse(
        val totalCount: Int,
        val orders: List<UpcomingOrderResponse>
) : Parcelable {

    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MyOrdersResponse) return false

        if (orders != other.orders) return false
        if (totalCount != other.totalCount) return false

        return true
    }

    /**
     * Combines the list hash with totalCount using the factor 31. The list hash depends on each
     * UpcomingOrderResponse's own hashCode.
     */
    override fun hashCode(): Int {
        var result = orders.hashCode()
        result = 31 * result + totalCount
        return result
    }

    override fun toString(): String = "MyOrdersResponse(orders=$orders, totalCount=$totalCount)"

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            // The orders are written as their count followed by each order
            writeInt(orders.size)
            // Each order writes its fields straight into this parcel after the count. The reader
            // therefore depends on UpcomingOrderResponse.CREATOR consuming exactly what that order
            // wrote.
            orders.forEach { it.writeToParcel(this, flags) }
            // totalCount comes after all the orders, so it can only be read once the whole list
            // has been consumed.
            writeInt(totalCount)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MyOrdersResponse> = object : Parcelable.Creator<MyOrdersResponse> {
            override fun newArray(size: Int): Array<MyOrdersResponse?> = arrayOfNulls(size)

            override fun createFromParcel(source: Parcel): MyOrdersResponse = source.run {
                // The count written first decides how many times the loop runs. A count of 0 gives
                // an empty list; a count of 2 gives two CREATOR calls, after which the next int is
                // totalCount.
                val size = readInt()
                val orders = ArrayList<UpcomingOrderResponse>(size)
                var index = 0
                while (index != size) {
                    orders.add(UpcomingOrderResponse.CREATOR.createFromParcel(this))
                    index++
                }
                // The readInt here runs only after the loop has consumed every order, which
                // matches where writeToParcel put totalCount.
                MyOrdersResponse(
                        readInt(),
                        orders
                )
            }
        }
    }
}
