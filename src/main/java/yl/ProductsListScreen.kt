package yl

/** Opens the products list (ProductsFragment) for ProductsListArgs, under the spelling SingleActivity imports. */
internal typealias ProductsListScreen = products.ProductsFragmentFactory
