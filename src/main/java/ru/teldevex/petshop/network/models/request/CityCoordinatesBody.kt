/*
 * Request body holding a query, a count and a boundFrom string, readable by Moshi and passable in
 * an Android Parcel.
 */
package ru.teldevex.petshop.network.models.request

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CityCoordinatesBody(
  val query: String,
  val count: Int,
  val boundFrom: String
) : Parcelable {

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<CityCoordinatesBody> {
      override fun newArray(size: Int): Array<CityCoordinatesBody?> {
        return arrayOfNulls(size)
      }

      override fun createFromParcel(source: Parcel): CityCoordinatesBody {
        // Reads in the same order writeToParcel writes: string, int, string. The !! relies on both
        // strings having been written non-null, which the non-nullable fields ensure.
        return CityCoordinatesBody(source.readString()!!, source.readInt(), source.readString()!!)
      }

    }
  }

  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    with(dest) {
      writeString(query)
      writeInt(count)
      writeString(boundFrom)
    }
  }

}
