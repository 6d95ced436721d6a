package app.settings

import app.navigation10.DialogCoordinator

/** The location bar's way to the location screen: the router that opens it for LocationNavArgs. */
class LocationSettings(val router: DialogCoordinator)
