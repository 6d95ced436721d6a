/*
 * Declares what the dependency graph must supply: factories for the add-recipient and
 * delete-recipient view models, and member injection into their two bottom-sheet fragments.
 */
package app.di.module

import app.feature.deleterecipient.DeleteRecipientSheet
import app.feature.deleterecipient.DeleteRecipientViewModel
import addrecipient.AddRecipientBottomSheet
import addrecipient.AddRecipientViewModel

interface AppDependencies {
    fun suspendHandler(): DeleteRecipientViewModel.Factory

    fun notifier(): AddRecipientViewModel.AddRecipientViewModelFactory

    fun inject(fragment: DeleteRecipientSheet)

    fun inject(fragment: AddRecipientBottomSheet)
}
