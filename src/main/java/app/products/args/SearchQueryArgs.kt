/*
 * Parcelable argument that holds one search query string.
 */
package app.products.args

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class SearchQueryArgs(
    val query: String
) : Parcelable
