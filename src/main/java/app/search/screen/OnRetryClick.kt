package app.search.screen

import app.search.CatalogIntent

/**
 * The empty result's button: kind 0 leaves the search for the catalog (the only button of that state).
 */
internal class OnRetryClick(
    private val kind: Int,
    private val action: (CatalogIntent) -> Unit,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> action(CatalogIntent.OnGoToCatalogButtonClick)
        }
    }
}
