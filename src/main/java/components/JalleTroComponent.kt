package components

import actionhandler.RetainedMarker13
import app.base.viewmodel.StringResources
import app.callcenter2.ProviderSet
import inject.InstanceProvider
import jalletro.FactoryImpl
import jalletro.JalleTroFragment
import jalletro.JalleTroViewModel

/**
 * The bonuses write-off sheet's component, built on the application's component: it gives the sheet its view model
 * factory; the new cart after a write-off goes to the RetainedMarker13 bus the cart listens on.
 */
class JalleTroComponent(private val stringResources: StringResources, private val parent: ParentComponent) : BonusesComponent {

    /** The sheet has no injected fields: its view model comes from [jalleTroViewModelFactory]. */
    fun inject(fragment: JalleTroFragment) = Unit

    override fun jalleTroViewModelFactory(): JalleTroViewModel.Factory = FactoryImpl(
        ProviderSet(
            InstanceProvider { parent.errorHandler() },
            InstanceProvider { parent.writeOffBonusesUseCase() },
            InstanceProvider { parent.broadcaster<Any>(RetainedMarker13::class.java) },
            InstanceProvider { parent.analytics() },
        )
    )
}
