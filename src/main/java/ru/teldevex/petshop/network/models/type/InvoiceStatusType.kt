/*
 * Converts invoice status strings in JSON to constants and back via the nested Moshi adapter.
 */
package ru.teldevex.petshop.network.models.type

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

enum class InvoiceStatusType(val jsonValue: String) {
    SUCCESS("success"),
    PROCESS("process"),
    CREATED("created");

    class JsonAdapter {
        @FromJson
        fun fromJson(value: String): InvoiceStatusType? {
            // Unrecognised status strings give null, so callers must handle a missing status.
            return InvoiceStatusType.values().firstOrNull { it.jsonValue == value }
        }

        @ToJson
        fun toJson(type: InvoiceStatusType?): String? {
            return type?.jsonValue
        }
    }
}
