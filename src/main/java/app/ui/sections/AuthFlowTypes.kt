package app.ui.sections

/** The scenario a confirmation code belongs to: sign-in of a known phone, sign-up, asking a recovery code, setting the new password. */
enum class ConfirmationType { AUTH, REGISTRATION, PASSWORD_RESET, PASSWORD_UPDATE }

/** Where a password-recovery code was sent (and so which check endpoint verifies it). */
enum class CodeType { PHONE, EMAIL }

/** The channel the user chose to restore the password by. */
enum class RecoveryChannel { EMAIL, PHONE }

/** The channel whose recovery code confirms a new password. */
enum class PasswordChangeType { EMAIL, PHONE }
