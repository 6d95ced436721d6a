package app.profile.mydata

import app.ui.screens.Dependencies

/** What the my-data screen takes from the app's component (the root implements it; the screen finds it by this type). */
internal interface MyDataDependencies {
    fun inject(fragment: MyDataFragment)

    /** The personal-data sheet's members. */
    fun injectOrders(sheet: app.editdata.EditDataBottomSheet)

    /** Fills the top-bar screen's dependencies of the view model. */
    fun injectDeliveryScreen(dependencies: Dependencies)

    /** The logout sheet's view model and members (the sheet has none to fill). */
    fun logoutViewModel(): app.profile.logout.LogoutViewModel
    fun injectSupport(sheet: app.profile.logout.LogoutBottomSheet)

    /** The edit-name sheet's view-model factory; the edit sheets' view models' saved profile and dialog channel. */
    fun inject(sheet: app.profile.editname.EditNameBottomSheet)
    fun injectCart(dependencies: profile.edit.EditDialogDependencies)

    /** The delete-profile sheet's view model (the sheet has no members to fill). */
    val deleteProfileViewModel: app.more.DeleteProfileViewModel
    fun injectProfileFragment(sheet: app.more.DeleteProfileBottomSheet)

    /** The add/edit recipient sheet's view-model factory. */
    fun inject(sheet: addrecipient.AddRecipientBottomSheet)

    /** The phone / e-mail sheet's view-model factory (the sheet has no members to fill) and the code confirmation's (the files' app.di3 names). */
    fun editCommunicationViewModelFactory(): app.presentation.factory.EditCommunicationViewModel.Factory
    fun inject(sheet: app.presentation.factory.EditCommunicationSheet)
    fun authBuilder(): codeconfirmation.CodeConfirmationViewModel.Factory
    fun injectMenu(sheet: codeconfirmation.CodeConfirmationBottomSheet)

    /** The delete-recipient sheet's view-model factory. */
    fun inject(sheet: app.feature.deleterecipient.DeleteRecipientSheet)
}
