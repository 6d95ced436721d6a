/*
 * Immutable record of one search query with its position, timestamp and optional filter.
 */
package search2

class SearchQuery(val position: Int, val timestamp: Long, val query: String, val filter: String?)
