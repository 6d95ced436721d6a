/*
 * Carries one auto-order pattern with its schedule, status, orders and flags, and writes its own
 * Parcel format by hand. writeToParcel emits the fields in a fixed sequence, and
 * AutoOrderPatternCreator.createFromParcel reads them back in that same sequence. A field added,
 * removed or moved in one method must change in the other too, or every later read shifts. CREATOR
 * exposes that creator to the Android Parcelable machinery.
 */
package app.autoorder2

import android.os.Parcel
import android.os.Parcelable
import app.cart3.Informer
import ru.teldevex.petshop.network.models.type.AutoOrderStatus

data class AutoOrderPattern(
  val id: Int,
  val title: String,
  val frequency: Frequency,
  val status: AutoOrderStatus,
  val address: String?,
  val savedAmount: Int?,
  val orders: List<AutoOrder>,
  val informer: Informer?,
  val isLoading: Boolean,
  val needShowHint: Boolean,
  val needOpenSchedule: Boolean
) : Parcelable {
    class AutoOrderPatternCreator : Parcelable.Creator<AutoOrderPattern> {
        override fun newArray(p0: Int): Array<AutoOrderPattern?> {
            return arrayOfNulls(p0)
        }

        override fun createFromParcel(p0: Parcel): AutoOrderPattern {
            val id: Int = p0.readInt()
            val title: String = p0.readString()!!
            // writeParcelable records the concrete subclass, so this read picks the ByDaysInMonth
            // or ByDayOfWeek creator through the class loader.
            val frequency: Frequency = p0.readParcelable(AutoOrderPattern::class.java.classLoader) as Frequency
            val status = AutoOrderStatus.valueOf(p0.readString()!!)
            val address: String? = p0.readString()
            val savedAmountFlag = p0.readInt()
            // Flag 0 means no value followed; otherwise the next int is the amount, so savedAmount
            // 1234 is stored as 1 then 1234.
            val savedAmount: Int? = if (savedAmountFlag == 0) null else p0.readInt()
            val size: Int = p0.readInt()
            val orders: ArrayList<AutoOrder> = ArrayList(size)

            var i = 0
            while (i != size) {
                // Each order was written by its own writeToParcel with no class name, so it is
                // read straight with the AutoOrder creator, size times.
                orders.add(kotlinx.parcelize.parcelableCreator<AutoOrder>().createFromParcel(p0))
                i++
            }

            val informerFlag = p0.readInt()
            val informer = if (informerFlag != 0) Informer.CREATOR.createFromParcel(p0) else null
            val isLoading = p0.readInt() != 0
            val needShowHint: Boolean = p0.readInt() != 0
            val needOpenSchedule: Boolean = p0.readInt() != 0
            return AutoOrderPattern(id, title, frequency, status, address, savedAmount, orders, informer, isLoading, needShowHint, needOpenSchedule)
        }
    }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(p0: Parcel, p1: Int) {
      p0.writeInt(id)
      p0.writeString(title)
      p0.writeParcelable(frequency, p1)
    // Stored by constant name, which valueOf above turns back into the enum.
    p0.writeString(status.name)
    p0.writeString(address)

    if (savedAmount == null) {
      p0.writeInt(0)
    } else {
        p0.writeInt(1)
        p0.writeInt(savedAmount)
    }

    p0.writeInt(orders.size)
    orders.forEach { it.writeToParcel(p0, p1) }

    if (informer == null) {
      p0.writeInt(0)
    } else {
      p0.writeInt(1)
      informer.writeToParcel(p0, p1)
    }

    // Booleans go out as 1 or 0, and the reader treats any nonzero int as true.
    p0.writeInt(if (isLoading) 1 else 0)
    p0.writeInt(if (needShowHint) 1 else 0)
    p0.writeInt(if (needOpenSchedule) 1 else 0)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<AutoOrderPattern> = AutoOrderPatternCreator()

    val sample: AutoOrderPattern = AutoOrderPattern(
      id = -1,
      title = "Автозаказ №2",
      frequency = Frequency.ByDaysInMonth(listOf(1, 2, 3)),
      status = AutoOrderStatus.ACTIVE,
      address = null,
      savedAmount = 1234,
      orders = emptyList(),
      informer = Informer.FALLBACK_INFORMER.copy(
        description = "Заказ на 6 июня на пути к вам. Если вы хотите изменить или отменить, свяжитесь с нами.",
        caption = "свяжитесь с нами"
      ),
      isLoading = false,
      needShowHint = false,
      needOpenSchedule = false
    )
  }
}
