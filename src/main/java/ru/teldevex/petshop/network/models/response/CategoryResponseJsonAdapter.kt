/*
 * Converts between a JSON object and CategoryResponse for Moshi. It reuses one adapter for both
 * int fields, one for the required name and one for all three optional strings. fromJson fills
 * nullable locals as keys arrive in any order and skips keys it does not know. It then checks
 * required fields only after endObject, so an explicit null and a missing key fail at different
 * points with different errors. toJson always writes all seven keys in the order of options.
 */
package ru.teldevex.petshop.network.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CategoryResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CategoryResponse>() {
  /**
   * Each name's position here is the case number in fromJson's when, so the two lists must stay in
   * step.
   */
  private val options: Options = Options.of("id", "name", "image", "color",
      "searchPlaceholder", "defaultOrderingId", "subcategories")

  /**
   * This one adapter reads both id and defaultOrderingId; the label "id" is only the field name
   * passed to the lookup.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  /**
   * This adapter is shared by image, color and searchPlaceholder even though it is labelled
   * "image".
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "image")

  private val subcategoriesAdapter: JsonAdapter<List<SubcategoryResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SubcategoryResponse::class.java),
      emptySet(), "subcategories")

  override fun fromJson(reader: JsonReader): CategoryResponse {
    // The locals start as null so the code can tell "never seen" from a real value when it builds
    // the result.
    var id: Int? = null
    var name: String? = null
    var image: String? = null
    var color: String? = null
    var searchPlaceholder: String? = null
    var defaultOrderingId: Int? = null
    var subcategories: List<SubcategoryResponse>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // "id": null throws unexpectedNull here, before the rest of the object is read.
        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        // For the optional strings, null and absence both end as null, with no error.
        2 -> image = nullableStringAdapter.fromJson(reader)
        3 -> color = nullableStringAdapter.fromJson(reader)
        4 -> searchPlaceholder = nullableStringAdapter.fromJson(reader)
        // defaultOrderingId has the same rule as id: an explicit null fails here and a missing key
        // fails at the constructor call.
        5 -> defaultOrderingId = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("defaultOrderingId", "defaultOrderingId", reader)
        // An empty array is valid and gives an empty list; only null or absence fails.
        6 -> subcategories = subcategoriesAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("subcategories", "subcategories", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Discarding the whole value, nested structures included, leaves the reader at the next
          // name or at the closing brace.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"id":3,"name":"Cats","defaultOrderingId":1,"subcategories":[]} builds a category
    // with null image, color and searchPlaceholder; leaving out "name" throws missingProperty
    // here.
    return CategoryResponse(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        image = image,
        color = color,
        searchPlaceholder = searchPlaceholder,
        defaultOrderingId = defaultOrderingId ?: throw Util.missingProperty("defaultOrderingId",
            "defaultOrderingId", reader),
        subcategories = subcategories ?: throw Util.missingProperty("subcategories", "subcategories", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CategoryResponse?) {
    // Null values are meant to be handled by the nullSafe() wrapper before this method is reached.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("image")
    // A null image is written through the nullable adapter as a JSON null.
    nullableStringAdapter.toJson(writer, value_.image)
    writer.name("color")
    nullableStringAdapter.toJson(writer, value_.color)
    writer.name("searchPlaceholder")
    nullableStringAdapter.toJson(writer, value_.searchPlaceholder)
    writer.name("defaultOrderingId")
    intAdapter.toJson(writer, value_.defaultOrderingId)
    writer.name("subcategories")
    subcategoriesAdapter.toJson(writer, value_.subcategories)
    writer.endObject()
  }

  /**
   * The capacity is 38, the length of "GeneratedJsonAdapter(CategoryResponse)": 21 + 16 + 1.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("CategoryResponse").append(')')
    }
}
