package app.orderproducts.di

/** What the purchase result screen finds in the component store (the root) and builds its OrderProductsComponent over. */
internal typealias ResultComponent = OrderProductsDependencies
