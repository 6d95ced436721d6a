/*
 * A navigation action carrying the arguments for code confirmation, compared by those arguments.
 */
package profile.edit

import app.viewmodel.NavAction
import codeconfirmation.CodeConfirmationNavArgs

data class CodeConfirmation(val args: CodeConfirmationNavArgs) : NavAction
