/*
 * Read-only contract exposing a count, title, subtitle and url string.
 */
package app.api

interface ProductSummary {
    val count: Int
    val title: String
    val subtitle: String

    val url: String
}
