package app.ui.screens

/**
 * Marks a screen action that closes the screen.
 */
interface CloseNavigable
