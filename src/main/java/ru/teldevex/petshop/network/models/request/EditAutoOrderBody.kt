/*
 * Request body for editing an auto order: a required status, plus an optional payment type,
 * desired delivery date and time, and frequency list. In the Parcel layout, each nullable Int and
 * the list sit behind a 0/1 presence flag. createFromParcel must read these back in exactly the
 * same order.
 */
package ru.teldevex.petshop.network.models.request

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import ru.teldevex.petshop.network.models.response.FrequencyResponse
import ru.teldevex.petshop.network.models.type.AutoOrderStatus

@JsonClass(generateAdapter = true)
data class EditAutoOrderBody(
  val status: AutoOrderStatus,
  val paymentTypeId: Int? = null,
  val deliveryDesiredDate: String? = null,
  val deliveryDesiredTimeId: Int? = null,
  val frequency: List<FrequencyResponse>? = null
) : Parcelable {

  override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
    // The enum is stored by name, and valueOf on read throws if that name no longer matches a
    // constant.
    writeString(status.name)
    if (paymentTypeId == null) writeInt(0) else {
      writeInt(1)
      writeInt(paymentTypeId)
    }
    writeString(deliveryDesiredDate)
    if (deliveryDesiredTimeId == null) writeInt(0) else {
      writeInt(1)
      writeInt(deliveryDesiredTimeId)
    }
    if (frequency == null) writeInt(0) else {
      writeInt(1)
      // The size goes first so the reader knows how many FrequencyResponse entries to rebuild.
      writeInt(frequency.size)
      frequency.forEach { it.writeToParcel(this, flags) }
    }
    Unit
  }

  public override fun describeContents(): Int = 0

  companion object {

    @JvmField
    public final val CREATOR: Parcelable.Creator<EditAutoOrderBody> = object :
        Parcelable.Creator<EditAutoOrderBody> {
      public override fun createFromParcel(parcel: Parcel): EditAutoOrderBody =
          EditAutoOrderBody(
            AutoOrderStatus.valueOf(parcel.readString()!!),
            paymentTypeId = if (parcel.readInt() == 0) null else parcel.readInt(),
            deliveryDesiredDate = parcel.readString(),
            deliveryDesiredTimeId = if (parcel.readInt() == 0) null else parcel.readInt(),
            frequency = if (parcel.readInt() == 0) null else
                List(parcel.readInt()) { FrequencyResponse.CREATOR.createFromParcel(parcel) }
          )

      public override fun newArray(size: Int): Array<EditAutoOrderBody?> = arrayOfNulls(size)
    }
  }
}
