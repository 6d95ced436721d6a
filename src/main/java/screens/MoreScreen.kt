package screens

/** The MORE tab's root screen, under the spelling the tab coordinators use. */
typealias MoreScreen = app.morescreen.MoreScreenProvider
