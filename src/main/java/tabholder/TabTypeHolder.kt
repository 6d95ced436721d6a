package tabholder

/** The current tab and the tab events (the callers' currentTabHolder). */
typealias TabTypeHolder = app.navigation8.NavigationState
