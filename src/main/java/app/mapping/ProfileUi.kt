package app.mapping

import app.editdata.EditDataInfo
import ru.teldevex.petshop.domain.profile.models.ProfileInfo

/** The personal-data sheet's arguments from the saved profile (no success message). */
fun ProfileUi(profile: ProfileInfo) = EditDataInfo(profile.name, profile.lastName, profile.phone, profile.email, null)
