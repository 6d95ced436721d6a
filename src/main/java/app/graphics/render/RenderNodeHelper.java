/*
 * Two static pass-throughs. One opens a content URI through the resolver as an asset file of any
 * image MIME type, with the given options and no cancellation signal. The other sets a
 * RenderNode's pivot X.
 */
package app.graphics.render;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.graphics.RenderNode;
import android.net.Uri;
import android.os.Bundle;

import java.io.FileNotFoundException;

public final class RenderNodeHelper {
    public static AssetFileDescriptor openImageAsset(ContentResolver resolver, Uri uri, Bundle options)
            throws FileNotFoundException {
        return resolver.openTypedAssetFile(uri, "image/*", options, null);
    }

    public static void setPivotX(RenderNode node, float pivotX) {
        node.setPivotX(pivotX);
    }
}
