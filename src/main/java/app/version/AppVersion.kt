package app.version

import constants.ApiConstants

/**
 * What the order calls send in their AVAILABLE-MOBILE-PAYMENT-SYSTEMS header (the API names the
 * parameter appVersion): the payment systems this build offers.
 */
val AppVersion: String = ApiConstants.PROJECT_TOKEN
