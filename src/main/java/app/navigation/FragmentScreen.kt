package app.navigation

/** The one fragment screen class, under this import spelling. */
typealias FragmentScreen = app.navigation9.FragmentScreen
