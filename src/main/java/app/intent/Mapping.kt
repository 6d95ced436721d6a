package app.intent

/** Marker interface parameterized by key and value types. */
interface Mapping<K, V>
