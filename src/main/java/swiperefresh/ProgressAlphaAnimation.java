/*
 * Fades the swipe-refresh progress drawable between two alpha values as the animation runs.
 */
package swiperefresh;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class ProgressAlphaAnimation extends Animation {

    public final SwipeRefreshLayout layout;
    public final int startAlpha;
    public final int endAlpha;

    public ProgressAlphaAnimation(SwipeRefreshLayout layout, int startAlpha, int endAlpha) {
        super();
        this.layout = layout;
        this.startAlpha = startAlpha;
        this.endAlpha = endAlpha;
    }

    /**
     * Alpha is interpolated linearly and truncated: start 76 and end 255 at time 0.5 give 165.5,
     * which is set as 165.
     */
    @Override
    public final void applyTransformation(float interpolatedTime, Transformation transformation) {
        CircularProgressDrawable progressDrawable = layout.mProgress;
        progressDrawable.setAlpha((int) (this.startAlpha + ((endAlpha - startAlpha) * interpolatedTime)));
    }
}
