package screens

/** Opens the products list (ProductsFragment) for ProductsListArgs, under the spelling SingleActivity imports (screens., formerly yl.). */
internal typealias ProductsListScreen = products.ProductsFragmentFactory
