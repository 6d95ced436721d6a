/*
 * A navigation action wrapping EditCommunicationNavArgs, equal whenever the wrapped arguments are
 * equal.
 */
package profile.edit

import app.presentation.factory.EditCommunicationNavArgs
import app.viewmodel.NavAction

data class EditCommunication(val args: EditCommunicationNavArgs) : NavAction
