package app.common.checks

/**
 * An activity that a fragment can ask to handle a back press as if the user pressed back.
 */
interface BackPressHost {
    fun onBackPressed()
}
