/*
 * Converts between a JSON object and CategoriesResponse for Moshi, using element adapters for both
 * lists that it gets from the Moshi instance once, at construction. fromJson reads keys in any
 * order into nullable locals and skips keys it does not know. It builds the result only after the
 * closing brace, so a missing required key is caught once the whole object has been seen. toJson
 * writes both keys in a fixed order, and the fields are all set once at construction.
 */
package ru.teldevex.petshop.network.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CategoriesResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CategoriesResponse>() {
  /**
   * The order of names here is the index order that selectName returns, so indices 0 and 1 in
   * fromJson depend on it.
   */
  private val options: Options = Options.of("categories", "orderingList")

  private val categoriesAdapter: JsonAdapter<List<CategoryResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CategoryResponse::class.java),
      emptySet(), "categories")

  private val orderingListAdapter: JsonAdapter<List<SortingResponse>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SortingResponse::class.java),
      emptySet(), "orderingList")

  override fun fromJson(reader: JsonReader): CategoriesResponse {
    var categories: List<CategoryResponse>? = null
    var orderingList: List<SortingResponse>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the matched index from options, or -1 for any other key; if a key
      // repeats, the later value overwrites the earlier one.
      when (reader.selectName(options)) {
        // An explicit "categories": null fails here at once with a JsonDataException, while a key
        // that is absent fails later at the constructor call.
        0 -> categories = categoriesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("categories",
            "categories", reader)
        // Both null and absence leave orderingList null, which the constructor accepts.
        1 -> orderingList = orderingListAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value is skipped as a whole, nested objects or arrays included, so the loop
          // resumes at the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For {"categories":[]} this gives an empty category list and a null orderingList; for {} it
    // throws missingProperty.
    return CategoriesResponse(
        categories = categories ?: throw Util.missingProperty("categories", "categories", reader),
        orderingList = orderingList
    )
  }

  override fun toJson(writer: JsonWriter, value_: CategoriesResponse?) {
    // A null value can only be written through the nullSafe() wrapper, which handles the null
    // before this method is called.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("categories")
    categoriesAdapter.toJson(writer, value_.categories)
    writer.name("orderingList")
    orderingListAdapter.toJson(writer, value_.orderingList)
    writer.endObject()
  }

  /**
   * The capacity of 40 equals the length of "GeneratedJsonAdapter(CategoriesResponse)": 21 + 18 +
   * 1.
   */
  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("CategoriesResponse").append(')')
    }
}
