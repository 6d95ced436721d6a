/*
 * Wraps a single ViewPager2, which is both the only field and the root of the binding.
 */
package app.view.binding2;

import androidx.viewbinding.ViewBinding;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

public final class PagerBinding implements ViewBinding {


    public final ViewPager2 pager;

    public PagerBinding(ViewPager2 viewPager2) {
        this.pager = viewPager2;
    }

    @Override
    public View getRoot() {
        return pager;
    }
}
