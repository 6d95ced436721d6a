package catalog

/** What the catalog flow's Logger handles (catalog/Logger.kt); no member of it is called. Written for P7. */
interface LogEvent
