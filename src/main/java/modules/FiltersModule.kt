package modules

/** The values sheet's module, handed to soltatro.SearchFiltersComponent (declared nowhere; nothing is read from it). */
class FiltersModule
