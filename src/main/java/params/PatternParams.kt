package params

import constants.ApiConstants

/**
 * The AVAILABLE-MOBILE-PAYMENT-SYSTEMS header of the auto-order pattern calls: the payment systems
 * this build offers (the same value as the other calls send).
 */
val PatternParams: String = ApiConstants.PROJECT_TOKEN
