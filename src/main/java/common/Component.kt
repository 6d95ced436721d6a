package common

/** The catalog component's stateless module (CatalogCategoriesComponent's appComponent); none of its members is called. Written for P7. */
class Component
