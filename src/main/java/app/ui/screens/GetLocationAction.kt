package app.ui.screens

/**
 * Marks a screen action that opens the call center for the user's city (the top-bar view model handles it after the
 * screen's own handler).
 */
interface GetLocationAction
