package catalog

import app.catalog.MappingFlow

/**
 * Event sink and logging contract for the catalog flow.
 */
interface Logger {

    fun getSink(): MappingFlow

    fun handle(path_holder: LogEvent): Any?

    fun log(navigate_result: Int, navigation: String, full_game: String)

    /** Called by CatalogCoordinator.restartCatalog before the catalog's root is sent again. */
    fun reset()
}
