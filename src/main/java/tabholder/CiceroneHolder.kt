package tabholder

/** The per-tab routers (one router per screen key). */
typealias CiceroneHolder = app.navigation8.RouterHolder
