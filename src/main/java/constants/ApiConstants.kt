package constants

/**
 * Constants the API calls send (declared nowhere, named by app/profile3/ProfileRepository.kt).
 * PROJECT_TOKEN goes in the AVAILABLE-MOBILE-PAYMENT-SYSTEMS header of the slider and my-orders calls: the
 * payment systems this build offers (the app's payment is a stand-in, so it names the card only).
 */
object ApiConstants {
    const val PROJECT_TOKEN = "CARD"
}
