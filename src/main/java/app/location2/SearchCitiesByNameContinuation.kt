/*
 * Resumes the city search by calling searchCitiesByName with a null argument.
 */
package app.location2

internal suspend fun LocationRepositoryImpl.resumeSearchCitiesByName() = this.searchCitiesByName(null)
