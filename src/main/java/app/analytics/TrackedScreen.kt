package app.analytics

/** A screen that analytics tracks by its class; the replace-city sheet is one. */
interface TrackedScreen
