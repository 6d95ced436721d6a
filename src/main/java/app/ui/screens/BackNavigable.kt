package app.ui.screens

/**
 * Marks a screen action that navigates back (the top-bar view model handles it after the screen's own handler).
 */
interface BackNavigable
