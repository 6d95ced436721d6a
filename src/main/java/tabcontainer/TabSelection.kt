package tabcontainer

/** The tab that a SelectTabCommand switches to. */
data class TabSelection(val tab: TabType)
