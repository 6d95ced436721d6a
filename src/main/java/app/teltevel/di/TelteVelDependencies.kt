package app.teltevel.di

import app.teltevel.ui.TelteVelViewModel

/** The component in the store the fast-payment sheet takes its dependencies from (the root). */
interface TelteVelDependenciesHolder

/** What the fast-payment sheet's component takes from the root: its view model for the sheet's arguments. */
interface TelteVelDependencies : TelteVelDependenciesHolder {
    fun telteVelViewModelFactory(): TelteVelViewModel.Factory
}
