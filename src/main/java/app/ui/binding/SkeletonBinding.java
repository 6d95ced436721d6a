/*
 * Checks a view for six child ids in a fixed order through b_2.m, and returns an empty
 * SkeletonBinding only when b_2.m gives non-null for all six. The first id that fails stops the
 * checks and is reported by resource name in a NullPointerException.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import D2.a_2;
import D2.b_2;

public final class SkeletonBinding implements a_2 {

    // Verifies that every skeleton child view is present; i holds the id that was missing.
    public static SkeletonBinding bind(View view) {
        int i;
        if (b_2.m(view, 2131296737) != null) {
            if (b_2.m(view, 2131296781) != null) {
                if (b_2.m(view, 2131296782) != null) {
                    if (b_2.m(view, 2131296783) != null) {
                        if (b_2.m(view, 2131297017) != null) {
                            if (b_2.m(view, 2131297208) != null) {
                                // The view is cast to ConstraintLayout here, so a root of another
                                // type throws ClassCastException even after all six checks pass.
                                ConstraintLayout rootLayout = (ConstraintLayout) view;
                                return new SkeletonBinding();
                            }
                            i = 2131297208;
                        } else {
                            i = 2131297017;
                        }
                    } else {
                        i = 2131296783;
                    }
                } else {
                    i = 2131296782;
                }
            } else {
                i = 2131296781;
            }
        } else {
            i = 2131296737;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
