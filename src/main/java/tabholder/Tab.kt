package tabholder

/** A tab is a screen key: it keys its own router in the router holder. */
typealias Tab = app.navigation8.ScreenKey
