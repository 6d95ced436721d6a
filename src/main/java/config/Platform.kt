package config

/**
 * The platform the slider is asked for (the profile API's platformType). Written from its caller
 * (GetSliderInfoInteractor); the server's number for the Android app is not in the code.
 */
object Platform {
    const val CURRENT = 1
}
