package app.teltevel.di

import app.data.DataModule
import app.domain.DomainModule
import app.teltevel.ui.TelteVelBottomSheet
import app.teltevel.ui.TelteVelNavArgs

/** The fast-payment sheet's component: injected with the sheet, it builds the sheet's view model for the sheet's arguments. */
class TelteVelComponent(private val dataModule: DataModule, private val domainModule: DomainModule, private val dependencies: TelteVelDependencies) {
    private lateinit var sheet: TelteVelBottomSheet

    fun inject(sheet: TelteVelBottomSheet) {
        this.sheet = sheet
    }

    fun viewModel() = dependencies.telteVelViewModelFactory().create(sheet.navArgs<TelteVelNavArgs>())
}
