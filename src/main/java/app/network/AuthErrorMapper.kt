/*
 * An OkHttp interceptor that turns failed HTTP answers carrying a recognised error code into a
 * thrown ServerException. Each call goes through the chain first. It then parses the error body
 * with the instance's Moshi and looks the code up in the shared table.
 */
package app.network

import errors.ErrorType
import com.squareup.moshi.Moshi
import okhttp3.Interceptor
import okhttp3.Response
import ru.teldevex.petshop.network.models.error.ErrorResponse
import ru.teldevex.petshop.network.models.error.ServerException

/**
 * Holds a Moshi passed in by NetworkFactoryProvider; the mapping itself lives in the companion
 * table, so it needs no instance.
 */
class AuthErrorMapper(val moshi: Moshi) : Interceptor {

    /**
     * An unsuccessful answer whose errorCode is in the table (or that has none) is thrown as a ServerException with the
     * HTTP status and the server's message; an unknown code leaves the answer to Retrofit.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        // Everything below acts on the answer from the rest of the chain, including the network
        // call.
        val response = chain.proceed(chain.request())
        if (response.isSuccessful) return response
        // peekBody reads a copy without consuming the body, so a response that is passed on can
        // still be read. runCatching turns malformed or non-JSON bodies into null instead of an
        // exception.
        val error = runCatching { moshi.adapter(ErrorResponse::class.java).fromJson(response.peekBody(Long.MAX_VALUE).string()) }.getOrNull()
        // A parse failure also leaves errorCode null, so it falls into the null entry as
        // GENERAL_ERROR. For example, a 401 whose errorCode is expired_jwt_token throws
        // ServerException(WRONG_ACCESS_TOKEN, 401, message).
        val errorType = errorsByCode[error?.errorCode] ?: return response
        // The response is closed here because it is never handed downstream, and nothing else
        // would release it.
        response.close()
        // The message is null when the body could not be parsed.
        throw ServerException(errorType, response.code, error?.errorMessage)
    }

    companion object {
        /**
         * Keys are nullable so that a missing code has an entry. Several codes collapse to one
         * type: five map to WRONG_REFRESH_TOKEN and three to WRONG_ACCESS_TOKEN, so callers cannot
         * tell those server codes apart.
         */
        val errorsByCode: Map<String?, ErrorType> = mapOf(
            "user_already_exists" to ErrorType.USER_ALREADY_EXISTS,
            "wrong_security_code" to ErrorType.INCORRECT_SMS_CODE,
            "code_is_not_valid" to ErrorType.CODE_IS_NOT_VALID,
            "user_not_found" to ErrorType.USER_NOT_FOUND,
            "wrong_refresh_token" to ErrorType.WRONG_REFRESH_TOKEN,
            "incorrect_refresh_token_given" to ErrorType.WRONG_REFRESH_TOKEN,
            "wrong_security_params" to ErrorType.WRONG_REFRESH_TOKEN,
            "session_not_renewable" to ErrorType.WRONG_REFRESH_TOKEN,
            "session_not_found" to ErrorType.WRONG_REFRESH_TOKEN,
            "expired_jwt_token" to ErrorType.WRONG_ACCESS_TOKEN,
            "invalid_jwt_token" to ErrorType.WRONG_ACCESS_TOKEN,
            "incorrect_jwt_token_given" to ErrorType.WRONG_ACCESS_TOKEN,
            "internal_error" to ErrorType.INTERNAL_ERROR,
            "cannot_send_code" to ErrorType.CANNOT_SEND_CODE,
            "busy_phone_number" to ErrorType.BUSY_PHONE_NUMBER,
            "busy_email_address" to ErrorType.BUSY_EMAIL_ADDRESS,
            "promo_code_not_found" to ErrorType.INVALID_PROMO_CODE,
            "promo_code_not_valid" to ErrorType.INVALID_PROMO_CODE,
            "empty_cart" to ErrorType.EMPTY_CART_ERROR,
            "no_available_payment_methods" to ErrorType.NO_PAYMENT_METHODS,
            "cannot_identify_user" to ErrorType.CANNOT_IDENTIFY_USER,
            "product_not_found" to ErrorType.PRODUCT_NOT_FOUND,
            "bad_link" to ErrorType.BAD_LINK,
            "address_express_not_found" to ErrorType.ADDRESS_EXPRESS_NOT_FOUND,
            "terminal_is_closed" to ErrorType.TERMINAL_IS_CLOSED,
            "working_day_not_found" to ErrorType.WORKING_DAY_NOT_FOUND,
            null to ErrorType.GENERAL_ERROR,
        )
    }


}
