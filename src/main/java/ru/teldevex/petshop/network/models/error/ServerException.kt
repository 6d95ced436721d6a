/*
 * An IOException that carries an ErrorType, plus an optional HTTP status code and message.
 */
package ru.teldevex.petshop.network.models.error

import errors.ErrorType
import java.io.IOException

data class ServerException(
    val exceptionType: ErrorType,
    val httpStatusCode: Int? = null,
    override val message: String? = null
) : IOException(message)
