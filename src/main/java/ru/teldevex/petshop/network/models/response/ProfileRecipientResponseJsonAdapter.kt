/*
 * Converts ProfileRecipientResponse to and from JSON with Moshi's streaming reader and writer.
 * fromJson walks the object once. It matches each key against a fixed options table and buffers
 * values in local nullable variables. It builds the data class only after the closing brace, so it
 * can report required fields that never appeared. toJson writes the six properties in a fixed
 * order through the same per-type delegate adapters, which are resolved once from the Moshi
 * instance when this adapter is built.
 */
package ru.teldevex.petshop.network.models.response

import ru.teldevex.petshop.network.models.type.LegacyOrderType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ProfileRecipientResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ProfileRecipientResponse>() {
    /**
     * Key order here fixes the indices that selectName returns, so branches 0 to 5 in fromJson
     * must follow it.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "firstName", "lastName", "phone", "email", "id", "orderType",
        )

    /**
     * Returns "GeneratedJsonAdapter(ProfileRecipientResponse)"; the capacity 46 is its exact
     * length, 21 + 24 + 1 characters.
     */
    override fun toString(): String = buildString(46) { append("GeneratedJsonAdapter(").append("ProfileRecipientResponse").append(')') }

    /**
     * Shared by firstName and phone; fromJson rejects nulls for them, not this delegate.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "firstName",
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "lastName",
        )

    /**
     * Looked up by the primitive int class, not the boxed Integer.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.javaPrimitiveType!!,
            emptySet(),
            "id",
        )

    private val nullableLegacyOrderTypeAdapter: JsonAdapter<LegacyOrderType?> =
        moshi.adapter(
            LegacyOrderType::class.java,
            emptySet(),
            "orderType",
        )

    /**
     * Example: {"firstName":"Ann","phone":"1","id":5,"x":true} yields lastName, email and
     * orderType as null and skips x.
     */
    override fun fromJson(reader: JsonReader): ProfileRecipientResponse {
        var firstName: String? = null
        var lastName: String? = null
        var phone: String? = null
        var email: String? = null
        var id: Int? = null
        var orderType: LegacyOrderType? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key is read again, and its later value overwrites the earlier one.
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for this required key fails here at once, before the
                    // rest of the object is read.
                    firstName =
                        stringAdapter.fromJson(
                            reader,
                        )
                            ?: throw Util.unexpectedNull(
                                "firstName",
                                "firstName",
                                reader,
                            )
                }

                // For optional keys, an explicit null and an absent key give the same null result.
                1 ->
                    lastName =
                        nullableStringAdapter.fromJson(
                            reader,
                        )

                2 ->
                    phone =
                        stringAdapter.fromJson(
                            reader,
                        )
                            ?: throw Util.unexpectedNull(
                                "phone",
                                "phone",
                                reader,
                            )

                3 ->
                    email =
                        nullableStringAdapter.fromJson(
                            reader,
                        )

                4 ->
                    id =
                        intAdapter.fromJson(
                            reader,
                        )
                            ?: throw Util.unexpectedNull(
                                "id",
                                "id",
                                reader,
                            )

                5 ->
                    orderType =
                        nullableLegacyOrderTypeAdapter.fromJson(
                            reader,
                        )

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both calls are needed: skipping only the name would leave its value as the
                    // next token.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required keys are checked only here, after the loop, because any of them may appear
        // last; an absent one throws missingProperty naming the key.
        return ProfileRecipientResponse(
            firstName =
                firstName ?: throw Util.missingProperty(
                    "firstName",
                    "firstName",
                    reader,
                ),
            lastName = lastName,
            phone =
                phone ?: throw Util.missingProperty(
                    "phone",
                    "phone",
                    reader,
                ),
            email = email,
            id =
                id ?: throw Util.missingProperty(
                    "id",
                    "id",
                    reader,
                ),
            orderType = orderType,
        )
    }

    /**
     * The value must be non-null; nullable use needs this adapter wrapped with nullSafe().
     */
    override fun toJson(
        writer: JsonWriter,
        value: ProfileRecipientResponse?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // All six names are written, null ones included; how null values appear depends on the
        // writer's serializeNulls setting.
        writer.beginObject()
        writer.name("firstName")
        stringAdapter.toJson(
            writer,
            value.firstName,
        )
        writer.name("lastName")
        nullableStringAdapter.toJson(
            writer,
            value.lastName,
        )
        writer.name("phone")
        stringAdapter.toJson(
            writer,
            value.phone,
        )
        writer.name("email")
        nullableStringAdapter.toJson(
            writer,
            value.email,
        )
        writer.name("id")
        intAdapter.toJson(
            writer,
            value.id,
        )
        writer.name("orderType")
        nullableLegacyOrderTypeAdapter.toJson(
            writer,
            value.orderType,
        )
        writer.endObject()
    }
}
