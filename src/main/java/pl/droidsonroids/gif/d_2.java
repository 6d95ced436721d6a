/*
 * Loads GIFs from resource ids into ImageViews and reads GifViewStyleable attributes. a() only
 * handles raw, drawable or mipmap resources; a_2 also resolves android:src and android:background
 * through it.
 */
package pl.droidsonroids.gif;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import styleable.GifViewStyleable;

public final class d_2 {
    public static final List<String> a = Arrays.asList("raw", "drawable", "mipmap");

    public static boolean a(ImageView imageView, boolean isSource, int resId) {
        Resources resources = imageView.getResources();
        boolean applied = false;
        // Returns false for null resources, for other type names, or when IOException or
        // Resources.NotFoundException is thrown; it returns true only once the drawable is set.
        try {
            if (resources == null) {
                return false;
            }
            if (a.contains(resources.getResourceTypeName(resId))) {
                GifDrawable gifDrawable = new GifDrawable(resources, resId);
                if (isSource) {
                    imageView.setImageDrawable(gifDrawable);
                } else {
                    imageView.setBackground(gifDrawable);
                }
                applied = true;
            }
            return applied;
        } catch (IOException | Resources.NotFoundException unused) {
            return false;
        }
    }

    public static class b_2 {
        public final boolean a;
        public final int b;

        public b_2() {
            this.a = false;
            this.b = -1;
        }

        /**
         * Reads index 0 as a boolean with default false and index 1 as an int with default -1,
         * matching the no-argument constructor. The TypedArray is recycled only after both reads,
         * because it must not be used afterwards.
         */
        public b_2(View view, AttributeSet attributeSet) {
            TypedArray obtainStyledAttributes = view.getContext().obtainStyledAttributes(attributeSet, GifViewStyleable.attrs, 0, 0);
            this.a = obtainStyledAttributes.getBoolean(0, false);
            this.b = obtainStyledAttributes.getInt(1, -1);
            obtainStyledAttributes.recycle();
        }
    }

    public static final class a_2 extends b_2 {
        public final int d;
        public final int c;

        public a_2() {
            this.c = 0;
            this.d = 0;
        }

        public a_2(ImageView imageView, AttributeSet attributeSet) {
            super(imageView, attributeSet);
            this.c = a(imageView, attributeSet, true);
            this.d = a(imageView, attributeSet, false);
        }

        public static int a(ImageView imageView, AttributeSet attributeSet, boolean isSource) {
            int attributeResourceValue = attributeSet.getAttributeResourceValue("http://schemas.android.com/apk/res/android", isSource ? "src" : "background", 0);
            return (attributeResourceValue <= 0 || !d_2.a.contains(imageView.getResources().getResourceTypeName(attributeResourceValue)) || d_2.a(imageView, isSource, attributeResourceValue)) ? 0 : attributeResourceValue;
        }
    }
}
