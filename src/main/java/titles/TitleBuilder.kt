package titles

import android.content.Context
import app.product5.PromotionalBadge

/** A product row's title: the badges' titles, the product's title and its variant, the ones given, comma-separated. */
object TitleBuilder {
    fun build(first: List<PromotionalBadge>?, second: String?, third: String?, context: Context): String =
        (first.orEmpty().mapNotNull { it.title } + listOfNotNull(second, third)).joinToString(", ")
}
