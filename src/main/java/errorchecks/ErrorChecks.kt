package errorchecks

import errors.ErrorType
import java.io.IOException
import ru.teldevex.petshop.network.models.error.ServerException

/** The server's answer with no error of its own (app.network.AuthErrorMapper maps an absent code to GENERAL_ERROR). */
fun Throwable.isCommonError(): Boolean = this is ServerException && exceptionType == ErrorType.GENERAL_ERROR

/** The request never got an answer: no network, a refused connection or a timeout (I/O failures that are not the server's errors). */
fun Throwable.isConnectionError(): Boolean = this is IOException && this !is ServerException
