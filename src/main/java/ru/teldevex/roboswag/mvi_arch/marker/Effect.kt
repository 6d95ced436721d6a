package ru.teldevex.roboswag.mvi_arch.marker

/**
 * Marker of a one-time side effect (navigation, a dialog, a toast) that a view model sends to its screen.
 */
interface Effect
