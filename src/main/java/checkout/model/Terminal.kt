/*
 * Terminal holds a pick-up point and flattens itself into an Android Parcel field by field, and
 * CREATOR rebuilds it by reading the same fields back in the same order. The nullable enum and the
 * nullable list are each preceded by a 0/1 presence marker. The non-null address is written inline
 * with no marker. Metro and each working day go through the platform's parcelable writing. Reads
 * and writes must stay in lockstep, because a Parcel carries no field names.
 */
package checkout.model

import android.os.Parcel
import android.os.Parcelable
import ru.teldevex.petshop.network.models.response.MetroResponse
import ru.teldevex.petshop.network.models.response.WorkingDayResponse
import ru.teldevex.petshop.network.models.type.TerminalType

/** Data model class for pick-up point. */
public data class Terminal(
    public val id: Int,
    public val name: String,
    public val type: TerminalType?,
    public val address: Address,
    public val hintComingDays: String?,
    public val metro: MetroResponse?,
    public val workingDays: List<WorkingDayResponse>?
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(name)
        // The enum is stored by its constant name and restored with valueOf, so the written name
        // must exist in TerminalType on the reading side.
        if (type == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(type.name)
        }
        address.writeToParcel(dest, flags)
        dest.writeString(hintComingDays)
        dest.writeParcelable(metro, flags)
        // A present list is written as marker 1, then the count, then each element; two days, for
        // example, give 1, 2, day, day.
        if (workingDays == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(workingDays.size)
            for (workingDay in workingDays) {
                dest.writeParcelable(workingDay, flags)
            }
        }
    }

    public companion object {

        @JvmField
        public val CREATOR: Parcelable.Creator<Terminal> = object : Parcelable.Creator<Terminal> {
            override fun createFromParcel(parcel: Parcel): Terminal {
                val id = parcel.readInt()
                val name = parcel.readString()!!
                val type = if (parcel.readInt() == 0) null else TerminalType.valueOf(parcel.readString()!!)
                // Address has no marker because it is never null; its CREATOR is fetched by
                // reflection and must consume exactly what Address.writeToParcel wrote.
                val address = (Address::class.java.getField("CREATOR").get(null) as Parcelable.Creator<*>).createFromParcel(parcel) as Address
                val hintComingDays = parcel.readString()
                val metro = parcel.readParcelable<MetroResponse>(Terminal::class.java.classLoader)
                val workingDays: ArrayList<WorkingDayResponse>?
                if (parcel.readInt() == 0) {
                    workingDays = null
                } else {
                    val size = parcel.readInt()
                    workingDays = ArrayList(size)
                    for (i in 0 until size) {
                        // Each element is asserted non-null, so a null parcelable read here
                        // throws.
                        workingDays.add(parcel.readParcelable<WorkingDayResponse>(Terminal::class.java.classLoader)!!)
                    }
                }
                return Terminal(id, name, type, address, hintComingDays, metro, workingDays)
            }

            override fun newArray(size: Int): Array<Terminal?> {
                return arrayOfNulls(size)
            }
        }
    }
}
