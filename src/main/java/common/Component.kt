package common

/** The catalog component's stateless module (CatalogCategoriesComponent's appComponent); none of its members is called. */
class Component
