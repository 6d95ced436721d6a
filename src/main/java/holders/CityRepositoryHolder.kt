package holders

import app.location.CityRepository

/** The city repository as the pickup picker's view model takes it (declared nowhere; written from that caller: repository.isCityChosen()). */
class CityRepositoryHolder(val repository: CityRepository)
