package tabcontainer

import tabholder.Tab

/**
 * Tab host events: requests (Reset, Select) go through the tab holder's events; Selected and Added
 * go through its flow.
 */
sealed class TabEvent {
    object Reset : TabEvent()

    data class Select(val tab: TabType) : TabEvent()

    data class Selected(val tab: Tab) : TabEvent()

    data class Added(val tabs: List<Tab>) : TabEvent()
}
