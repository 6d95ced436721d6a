package catalog

/** What the catalog flow's Logger handles (catalog/Logger.kt); no member of it is called. */
interface LogEvent
