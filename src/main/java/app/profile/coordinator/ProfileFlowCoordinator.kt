package app.profile.coordinator

/**
 * Where the profile's screens go outside its own tab flow (ProfileRouter.config; app.profile2.ProfileFlowCoordinatorImpl
 * implements it): the favorites list, opened with the title of the screen it is opened from; the default tab (My
 * orders' "start shopping").
 */
interface ProfileFlowCoordinator {
    fun openFavorites(source: String)
    fun selectDefaultTab()
}
