package app.profile.personal

/**
 * The personal-data line of the my-data screen: the name (or, with none, the generic placeholder) that
 * buildErrorState builds; the fragment shows it on its personal-data button.
 */
data class PersonalDataInfo(val text: String)
