/*
 * A navigation action with no data, held as a single shared instance.
 */
package profile.edit

import app.viewmodel.NavAction

object CloseAction : NavAction
