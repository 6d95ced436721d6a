package app.screen.product

/** The product card's ways out: a product video, the catalog, the photos in the full-screen viewer from one of them. */
interface ProductCallbacks {
    fun openVideo(url: String)
    fun openCatalog()
    fun openImages(images: List<String>, index: Int)
    /** Another product's card (a product of an order's products sheet, app.brimezo). */
    fun onProductSelected(args: app.products.args.ProductArgs)
}
