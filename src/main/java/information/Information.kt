package information

/** The information pages the More screen lists; each opens its content block in the info sheet. */
enum class Information { Delivery, Payment, AutoOrder, PrivacyPolicy, UserAgreement, RecommendationRules }

typealias InformationInformation = Information
