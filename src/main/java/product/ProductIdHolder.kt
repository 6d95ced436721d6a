package product

/** Marks the cart screen's product signals that carry a product id. */
interface ProductIdHolder
