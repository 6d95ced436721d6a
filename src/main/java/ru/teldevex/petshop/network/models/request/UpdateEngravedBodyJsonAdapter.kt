/*
 * Converts UpdateEngravedBody to and from a JSON object whose one required field, lines, is read
 * and written by a string-list adapter taken from the given Moshi. Reading skips unknown names and
 * throws if lines is missing or null. Writing throws on a null body.
 */
package ru.teldevex.petshop.network.models.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class UpdateEngravedBodyJsonAdapter(
	moshi: Moshi
) : JsonAdapter<UpdateEngravedBody>() {
	/**
	 * selectName returns 0 for lines and -1 for any other name.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("lines")

	private val linesAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java,
			String::class.java), emptySet(), "lines")

	override fun toString(): String = buildString(40) {
			append("GeneratedJsonAdapter(").append("UpdateEngravedBody").append(')') }

	override fun fromJson(reader: JsonReader): UpdateEngravedBody {
		var lines: List<String>? = null
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(this.options)) {
				// A JSON null for lines throws here rather than leaving the variable null.
				0 -> lines = this.linesAdapter.fromJson(reader)
						?: throw Util.unexpectedNull("lines", "lines", reader)
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// If the key never appeared, lines is still null and missingProperty is thrown, so {}
		// fails.
		return UpdateEngravedBody(
				lines = lines ?: throw Util.missingProperty("lines", "lines", reader)
		)
	}

	override fun toJson(writer: JsonWriter,
			value: UpdateEngravedBody?) {
		if (value == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}

		writer.beginObject()
		writer.name("lines")
		this.linesAdapter.toJson(writer, value.lines)
		writer.endObject()
	}
}
