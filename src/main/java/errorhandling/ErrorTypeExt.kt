package errorhandling

import errors.ErrorType
import ru.teldevex.petshop.network.models.error.ServerException

/** The server error kind of this failure, or null when it is not a ServerException. */
fun Throwable.errorType(): ErrorType? = (this as? ServerException)?.exceptionType
