package app.ui.sections

/**
 * How the code-confirmation view model tells its scenarios apart (written from
 * CodeConfirmationViewModel): signing in or up by phone from the login screen, or a code sent to an
 * address (e-mail or phone) to restore the password. Read from the arguments' [ConfirmationType] as
 * [CodeConfirmationArgs.scenarioType].
 */
enum class AuthorizationScenarioType { LOGIN_FOR_UNAUTHORIZED, PASSWORD_RECOVERY }
