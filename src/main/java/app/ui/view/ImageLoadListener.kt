package app.ui.view

/** Result of an image load: the loaded resource, or a failure. */
interface ImageLoadListener<T> {
    fun onResourceReady(resource: T?)

    fun onLoadFailed()
}
