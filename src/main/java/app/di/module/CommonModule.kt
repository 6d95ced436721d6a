package app.di.module

/** The module the purchase result screen's component is built with; its graph (OrderProductsComponent) names it StringResources. */
typealias CommonModule = app.base.viewmodel.StringResources
