// A stand-in for the shop's server, for runs and tests: JSON helpers (Moshi over plain Map/List values).
package stubs.backend

import com.squareup.moshi.Moshi

object Json {
    private val adapter = Moshi.Builder().build().adapter(Any::class.java)

    /** Parses JSON text into Map / List / String / Double / Boolean values; blank text gives null. */
    fun parse(text: String): Any? = if (text.isBlank()) null else adapter.fromJson(text)

    /** Writes Map / List / String / Number / Boolean values; null map entries are left out. */
    fun write(value: Any?): String = adapter.toJson(value)
}

typealias JsonObject = Map<String, Any?>

@Suppress("UNCHECKED_CAST")
fun Any?.obj(): JsonObject = this as? Map<String, Any?> ?: emptyMap()

@Suppress("UNCHECKED_CAST")
fun Any?.list(): List<Any?> = this as? List<Any?> ?: emptyList()

fun JsonObject.str(key: String): String? = this[key]?.let { if (it is Double) it.toLong().toString() else it.toString() }
fun JsonObject.int(key: String): Int? = when (val v = this[key]) {
    is Number -> v.toInt()
    is String -> v.toIntOrNull()
    else -> null
}
fun JsonObject.dbl(key: String): Double? = when (val v = this[key]) {
    is Number -> v.toDouble()
    is String -> v.toDoubleOrNull()
    else -> null
}
fun JsonObject.bool(key: String): Boolean? = this[key] as? Boolean
fun JsonObject.objs(key: String): List<JsonObject> = this[key].list().map { it.obj() }
fun JsonObject.ints(key: String): List<Int> = this[key].list().mapNotNull { (it as? Number)?.toInt() }

/** A JSON object literal; entries whose value is null are dropped (the app reads them as absent). */
fun json(vararg pairs: Pair<String, Any?>): MutableMap<String, Any?> = linkedMapOf<String, Any?>().apply {
    pairs.forEach { (k, v) -> if (v != null) put(k, v) }
}
