package ru.teldevex.roboswag.core.utils

/**
 * Thrown or reported where the code reaches a state that should not happen.
 */
class ShouldNotHappenException(message: String) : RuntimeException(message)
