package components

import jalletro.JalleTroViewModel

/**
 * The component the bonuses write-off sheet (JalleTroFragment) finds in the store for its view model factory.
 */
interface BonusesComponent {
    fun jalleTroViewModelFactory(): JalleTroViewModel.Factory
}
