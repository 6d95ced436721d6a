package ru.teldevex.roboswag.mvi_arch.marker

/**
 * Marker of a user's action that a screen dispatches to its view model.
 */
interface ViewAction
