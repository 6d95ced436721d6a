package config

/**
 * The platform type this client sends with the profile slider request (StockChecker.getAuthorizedSlider's
 * platformType). Written for P7 from its one caller, GetSliderInfoInteractor; the value of the Android client is not
 * in the files: 1 stands for it (the stub backend does not read it).
 */
object Platform {
    const val CURRENT = 1
}
