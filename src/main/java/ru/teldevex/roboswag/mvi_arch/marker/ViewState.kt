package ru.teldevex.roboswag.mvi_arch.marker

/**
 * Marker of a screen's state: what a view model holds and a screen renders.
 */
interface ViewState
