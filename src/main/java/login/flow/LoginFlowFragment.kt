package login.flow

import app.base.viewmodel.StringResources
import app.core.NavigationFragment
import app.di.factories.LoginDataHolder
import app.login.CoreComponent
import app.login.LoginComponent
import app.login.navigation.LoginNavigation
import app.login4.LoginNavArgs
import app.ui.util.setStatusBarColor
import javax.inject.Inject
import t9.G_2

/**
 * Hosts the login screens; its start screen and injected holder both take the reason from
 * arguments.
 */
class LoginFlowFragment : NavigationFragment() {

    companion object

    @Inject
    lateinit var loginReasonHolder: LoginDataHolder

    private val args: LoginFlowNavArgs by argument(INIT_ARGS)

    override fun O() {
        super.O()
        setStatusBarColor(R.color.white, this)
    }

    override fun getStartScreen(): FragmentScreen =
        LoginNavigation(LoginNavArgs(args.reason))

    override fun injectDependencies() {
        resolve().inject(this)
        // Runs after injection, since the holder is only set by inject.
        loginReasonHolder.session = args.reason
    }

    override fun createComponent(): LoginComponent =
        LoginComponent(
            stringResources = StringResources(),
            G_2(),
            coreComponent = retrieve(ComponentTypeMatcher())
        )

}
