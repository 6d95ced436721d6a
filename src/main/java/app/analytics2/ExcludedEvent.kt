package app.analytics2

/**
 * События, имплементирующие этот интерфейс будут отправляться несмотря на EventTypeFilter
 */
interface ExcludedEvent
