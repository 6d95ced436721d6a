package dates

/** The calendar day of an order's delivery, under the spelling most callers import: the one class is checkout.model.DeliveryDate. */
typealias DeliveryDate = checkout.model.DeliveryDate
