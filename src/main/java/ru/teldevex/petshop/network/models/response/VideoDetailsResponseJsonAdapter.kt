/*
 * Reads a video-details JSON object into VideoDetailsResponse and writes it back. Keys are matched
 * against a four-name table and the values are collected in locals. The object is built only after
 * the closing brace. videoUrl is the only required field; title, description and thumbnail may be
 * null or absent.
 */
package ru.teldevex.petshop.network.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class VideoDetailsResponseJsonAdapter(moshi: Moshi): JsonAdapter<VideoDetailsResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("title", "description",
      "thumbnail", "videoUrl")

  /**
   * One delegate is shared by title, description and thumbnail, which are all nullable strings.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "title")

  /**
   * This delegate has the same String type as the one above but is declared non-null. The null
   * check for videoUrl is done at its call site in fromJson.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "videoUrl")

  @Suppress("MagicNumber")
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("VideoDetailsResponse").append(')') }

  override fun fromJson(reader: JsonReader): VideoDetailsResponse {
      var title: String? = null
      var description: String? = null
      var thumbnail: String? = null
      var videoUrl: String? = null
      reader.beginObject()
      while (reader.hasNext()) {
          when (reader.selectName(options)) {
              0 -> title = nullableStringAdapter.fromJson(reader)
              1 -> description = nullableStringAdapter.fromJson(reader)
              2 -> thumbnail = nullableStringAdapter.fromJson(reader)
              // A JSON null for videoUrl fails here with the reader's path. An absent videoUrl
              // fails later, through missingProperty.
              3 -> videoUrl = stringAdapter.fromJson(reader)
                  ?: throw unexpectedNull("videoUrl", "videoUrl", reader)
              -1 -> {
                  // Unknown name, skip it.
                  reader.skipName()
                  // Unknown keys are dropped together with their values.
                  reader.skipValue()
              }
          }
      }
      reader.endObject()
      return VideoDetailsResponse(
          title = title,
          description = description,
          thumbnail = thumbnail,
          videoUrl = videoUrl ?: throw missingProperty("videoUrl", "videoUrl", reader)
      )
  }

  override fun toJson(writer: JsonWriter, value: VideoDetailsResponse?) {
      // A null root value is rejected here; writing null needs a nullSafe() wrapper.
      if (value == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("title")
      nullableStringAdapter.toJson(writer, value.title)
      writer.name("description")
      nullableStringAdapter.toJson(writer, value.description)
      writer.name("thumbnail")
      nullableStringAdapter.toJson(writer, value.thumbnail)
      writer.name("videoUrl")
      stringAdapter.toJson(writer, value.videoUrl)
      writer.endObject()
  }
}
