/*
 * Converts UserFillBody to and from a JSON object of five optional fields. Three string adapters,
 * a boxed integer adapter and a boxed boolean adapter are built once from the given Moshi and
 * reused for every call. Reading starts each field as null, fills only the keys present and skips
 * unknown ones, so an empty object yields a body with every field null. Writing always emits all
 * five names in a fixed order and throws on a null body.
 */
package ru.teldevex.petshop.network.models.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UserFillBodyJsonAdapter(
	moshi: Moshi
) : JsonAdapter<UserFillBody>() {
	private val options: JsonReader.Options = JsonReader.Options.of("email", "firstName", "lastName", "cityId",
			"subscribe")

	/**
	 * One adapter serves email, firstName and lastName; the name only labels errors.
	 */
	private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "email")

	/**
	 * javaObjectType gives the boxed Integer, so a JSON null reads as null instead of failing.
	 */
	private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "cityId")

	private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(),
			"subscribe")

	override fun toString(): String = buildString(34) {
			append("GeneratedJsonAdapter(").append("UserFillBody").append(')') }

	override fun fromJson(reader: JsonReader): UserFillBody {
		var email: String? = null
		var firstName: String? = null
		var lastName: String? = null
		var cityId: Int? = null
		var subscribe: Boolean? = null
		reader.beginObject()
		while (reader.hasNext()) {
			// Indices follow the order given to options: 0 email through 4 subscribe.
			when (reader.selectName(this.options)) {
				0 -> email = this.stringAdapter.fromJson(reader)
				1 -> firstName = this.stringAdapter.fromJson(reader)
				2 -> lastName = this.stringAdapter.fromJson(reader)
				3 -> cityId = this.integerAdapter.fromJson(reader)
				4 -> subscribe = this.booleanAdapter.fromJson(reader)
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// Keys absent from the input stay null here, with no missing-property error.
		return UserFillBody(
				email = email,
				firstName = firstName,
				lastName = lastName,
				cityId = cityId,
				subscribe = subscribe
		)
	}

	override fun toJson(writer: JsonWriter,
			value: UserFillBody?) {
		if (value == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}

		// Null fields go through the delegate adapters, so whether a null name is written depends
		// on the writer's serializeNulls setting.
		writer.beginObject()
		writer.name("email")
		this.stringAdapter.toJson(writer, value.email)
		writer.name("firstName")
		this.stringAdapter.toJson(writer, value.firstName)
		writer.name("lastName")
		this.stringAdapter.toJson(writer, value.lastName)
		writer.name("cityId")
		this.integerAdapter.toJson(writer, value.cityId)
		writer.name("subscribe")
		this.booleanAdapter.toJson(writer, value.subscribe)
		writer.endObject()
	}
}
