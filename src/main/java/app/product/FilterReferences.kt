package app.product

import app.catalog.filters.RangeFilterItem
import app.catalog.model.FilterPropertyValue
import app.catalog.model.ProductFilterProperty

/** The filters sheet's callbacks as its rows take them: open a property's values sheet (id, title). */
typealias OpenSearchFiltersReference = (Int, String) -> Unit

/** A property value's chip was toggled. */
typealias PropertyValueSelectedReference = (ProductFilterProperty, FilterPropertyValue) -> Unit

/** A range filter's bounds changed. */
typealias RangeValueChangingReference = (RangeFilterItem) -> Unit
