/*
 * Converts WriteOffBonusesBody to and from a JSON object with one required integer field, bonuses,
 * using a primitive int adapter from the given Moshi. Reading skips unknown names and throws if
 * bonuses is missing or null. Writing emits just that one field and throws on a null body.
 */
package ru.teldevex.petshop.network.models.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class WriteOffBonusesBodyJsonAdapter(
	moshi: Moshi
) : JsonAdapter<WriteOffBonusesBody>() {
	private val options: JsonReader.Options = JsonReader.Options.of("bonuses")

	private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "bonuses")

	override fun toString(): String = buildString(41) {
			append("GeneratedJsonAdapter(").append("WriteOffBonusesBody").append(')') }

	override fun fromJson(reader: JsonReader): WriteOffBonusesBody {
		// Kept as Int? so a missing key can be told apart from a real 0.
		var bonuses: Int? = null
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(this.options)) {
				0 -> bonuses = this.intAdapter.fromJson(reader)
						?: throw Util.unexpectedNull("bonuses", "bonuses", reader)
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// With no bonuses key read, missingProperty is thrown; {} fails rather than becoming 0.
		return WriteOffBonusesBody(
				bonuses = bonuses ?: throw Util.missingProperty("bonuses", "bonuses", reader)
		)
	}

	override fun toJson(writer: JsonWriter,
			value: WriteOffBonusesBody?) {
		// A null body throws; wrapping this adapter with nullSafe() writes JSON null instead.
		if (value == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}

		writer.beginObject()
		writer.name("bonuses")
		this.intAdapter.toJson(writer, value.bonuses)
		writer.endObject()
	}
}
