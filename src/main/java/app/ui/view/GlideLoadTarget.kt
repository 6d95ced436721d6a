/*
 * Image load listener that ignores success. On failure it runs loadAction with the stored request
 * builder, and runCatching drops any exception that call throws.
 */
package app.ui.view

import android.graphics.drawable.Drawable
import com.bumptech.glide.RequestBuilder
import app.ui.view.ImageLoadListener

class GlideLoadTarget(
    private val loadAction: (RequestBuilder<Drawable>) -> Unit,
    private val requestBuilder: RequestBuilder<Drawable>,
) : ImageLoadListener<Drawable> {
    override fun onResourceReady(resource: Drawable?) = Unit // no op

    override fun onLoadFailed() {
        runCatching { loadAction.invoke(requestBuilder) }
    }
}
