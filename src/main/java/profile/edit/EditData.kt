/*
 * A navigation action carrying the profile values that the edit data dialog opens with.
 */
package profile.edit

import app.editdata.EditDataInfo
import app.viewmodel.NavAction

data class EditData(val args: EditDataInfo) : NavAction
