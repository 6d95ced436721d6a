/*
 * Hosts the login flow. It reads the reason from its arguments, injects dependencies, copies the
 * reason into the shared holder, and starts the login screen with that reason. Its component wraps
 * the application component found through the matcher.
 */
package login.flow

import app.base.viewmodel.StringResources
import app.core.NavigationFragment
import app.di.factories.LoginDataHolder
import app.di5.ApplicationComponentImpl as CoreComponent
import app.lifecycle.OwnerResolver
import app.login.LoginComponent
import app.login.navigation.LoginNavigation
import app.login4.LoginNavArgs
import app.ui.util.setStatusBarColor
import javax.inject.Inject
import navigation.FragmentScreen
import ru.teldevex.petshop.R

class LoginFlowFragment : NavigationFragment<LoginComponent>() {

    companion object {
        const val INIT_ARGS = "INIT_ARGS"
    }

    @Inject
    lateinit var loginReasonHolder: LoginDataHolder

    private val args: LoginFlowNavArgs by argument(INIT_ARGS)

    override fun onResume() {
        super.onResume()
        setStatusBarColor(R.color.white)
    }

    override fun getStartScreen(): FragmentScreen =
        LoginNavigation(LoginNavArgs(args.reason))

    override fun injectDependencies() {
        OwnerResolver.resolve(this).inject(this)
        // This has to run after inject, because reading the lateinit holder before injection
        // throws.
        loginReasonHolder.session = args.reason
    }

    /**
     * The cast throws if the found object is not the application component.
     */
    override fun createComponent(): LoginComponent =
        LoginComponent(
            stringResources = StringResources(),
            coreComponent = OwnerResolver.find(ComponentTypeMatcher()) as CoreComponent
        )

}
