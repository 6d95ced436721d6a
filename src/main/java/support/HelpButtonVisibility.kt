package support

import ru.teldevex.petshop.network.models.error.ServerException

/**
 * Whether a failed sign-in offers the call-center help button (written from its caller, the e-mail sign-in's
 * failure callback): the server answered and refused, which the user can take to the call center; a request that
 * never got an answer offers a retry instead.
 */
fun shouldShowHelpButton(error: Throwable): Boolean = error is ServerException
