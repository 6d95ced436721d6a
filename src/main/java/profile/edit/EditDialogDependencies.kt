/*
 * Holds three field-injected dependencies. BaseEditViewModel injects it in its init block, then
 * reads the profile use case and the store. Reading a field before injection throws.
 */
package profile.edit

import app.di.inject.GetLocationInteractor
import app.domain.profile.GetSavedProfileInfoUseCase
import app.viewmodel.StoreOwner
import javax.inject.Inject

class EditDialogDependencies {

    @Inject
    lateinit var getLocationInteractor: GetLocationInteractor

    @Inject
    lateinit var getSavedProfileInfoUseCase: GetSavedProfileInfoUseCase

    @Inject
    lateinit var dialogNavHandler: StoreOwner
}
