/*
 * Holds a video's title, description, thumbnail and videoUrl. It is read from JSON by a Moshi
 * adapter and passed between Android components as a Parcelable.
 */
package ru.teldevex.petshop.network.models.response

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VideoDetailsResponse(

    val title: String?,

    val description: String?,

    val thumbnail: String?,

    val videoUrl: String

) : Parcelable {

  /**
   * Writes the four strings in declaration order, and createFromParcel must read them back in
   * exactly this order.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(title)
        writeString(description)
        writeString(thumbnail)
        writeString(videoUrl)
    }

    override fun describeContents(): Int = 0

  companion object CREATOR : Parcelable.Creator<VideoDetailsResponse> {

    /**
     * videoUrl is the only non-null field, so if a null is read in that slot, the !! throws a
     * NullPointerException.
     */
    override fun createFromParcel(parcel: Parcel): VideoDetailsResponse =
          VideoDetailsResponse(
              title = parcel.readString(),
              description = parcel.readString(),
              thumbnail = parcel.readString(),
              videoUrl = parcel.readString()!!)

    override fun newArray(size: Int): Array<VideoDetailsResponse?> = arrayOfNulls(size)
  }
}
