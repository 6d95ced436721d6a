package errors

/**
 * The kind of a server-side failure carried by ServerException; app.network.AuthErrorMapper maps the
 * server's errorCode strings onto it (an absent code is GENERAL_ERROR).
 */
enum class ErrorType {
    USER_ALREADY_EXISTS,
    INCORRECT_SMS_CODE,
    CODE_IS_NOT_VALID,
    USER_NOT_FOUND,
    WRONG_REFRESH_TOKEN,
    WRONG_ACCESS_TOKEN,
    INTERNAL_ERROR,
    CANNOT_SEND_CODE,
    BUSY_PHONE_NUMBER,
    BUSY_EMAIL_ADDRESS,
    INVALID_PROMO_CODE,
    EMPTY_CART_ERROR,
    NO_PAYMENT_METHODS,
    CANNOT_IDENTIFY_USER,
    PRODUCT_NOT_FOUND,
    BAD_LINK,
    ADDRESS_EXPRESS_NOT_FOUND,
    TERMINAL_IS_CLOSED,
    WORKING_DAY_NOT_FOUND,
    GENERAL_ERROR,
    UNAUTHORIZED_ACCESS,
}
