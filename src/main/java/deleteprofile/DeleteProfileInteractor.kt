/*
 * Deletes the profile through the repository, then logs out; if deletion throws, logout never
 * runs.
 */
package deleteprofile

import app.profile3.ProfileRepository
import feature.profile.domain.LogoutUseCase

class DeleteProfileInteractor(
    private val dataSource: ProfileRepository,
    private val onDeleted: LogoutUseCase
) {

    suspend operator fun invoke() {
        dataSource.deleteProfile()
        onDeleted()
    }
}
