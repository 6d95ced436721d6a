package app.base

import errors.ErrorType
import ru.teldevex.petshop.network.models.error.ServerException

/** The kind of the server's error. */
fun ServerException.toErrorType(): ErrorType = exceptionType
