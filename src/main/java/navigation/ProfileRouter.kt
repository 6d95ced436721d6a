package navigation

import app.messaging.MessageSender
import app.profile.coordinator.ProfileFlowCoordinator

/**
 * The profile screen's router (the profile component builds it from the tab's router). Written from the
 * profile view model; the screens it opens (config: favorites, brand, products list; navigator: my orders, my
 * data) are not in the build yet, so their calls are marked pending there.
 * The logout sheet's view model goes back on its navigator (My data closes to the profile).
 */
class ProfileRouter(val navigator: MessageSender, val config: ProfileFlowCoordinator)
