package app.deeplink.di

import app.base.viewmodel.StringResources
import app.base.viewmodel.ViewModelModule
import app.deeplink.DeeplinkDialog
import app.deeplink.DeeplinkViewModel
import app.deeplink.domain.ParseDeeplinkUseCase
import app.deeplink2.DeeplinkResolverImpl
import app.navigation.DeeplinkArgs

/** The deeplink dialog's component: its view model factory (assisted by the dialog's arguments). */
class DeeplinkComponent(private val viewModelModule: ViewModelModule, private val dependencies: DeeplinkDependencies) {

    val viewModelFactory: DeeplinkViewModel.Factory = object : DeeplinkViewModel.Factory {
        override fun get(args: DeeplinkArgs): DeeplinkViewModel = DeeplinkViewModel(
            args,
            dependencies.screenDependencies(),
            ParseDeeplinkUseCase(DeeplinkResolverImpl(dependencies.deeplinkApi())),
            dependencies.parseDeeplinkActionSink(),
            StringResources(),
        )
    }

    /** The dialog takes the factory from the component itself (nothing to fill). */
    fun inject(dialog: DeeplinkDialog) = Unit
}
