/*
 * An ImageView that forwards its own animation start and end, together with the current animation,
 * to an optional listener. It recolors its background only when that background is a
 * ShapeDrawable.
 */
package swiperefresh;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.ShapeDrawable;
import android.view.animation.Animation;
import android.widget.ImageView;

public final class CircleImageView extends ImageView {

    /**
     * This field may stay null; both animation callbacks check it before calling it.
     */
    public Animation.AnimationListener animationListener;

    public CircleImageView(Context context) {
        super(context);
    }

    @Override
    public final void onAnimationEnd() {
        super.onAnimationEnd();
        if (this.animationListener != null) {
            animationListener.onAnimationEnd(getAnimation());
        }
    }

    @Override
    public final void onAnimationStart() {
        super.onAnimationStart();
        if (this.animationListener != null) {
            animationListener.onAnimationStart(getAnimation());
        }
    }

    @Override
    public final void onMeasure(int first, int second) {
        super.onMeasure(first, second);
    }

    /**
     * For any other background type the call does nothing. The inherited setBackgroundColor is
     * never reached, so the color goes only into the shape's paint.
     */
    @Override
    public final void setBackgroundColor(int color) {
        if (getBackground() instanceof ShapeDrawable) {
            Paint painter = ((ShapeDrawable) getBackground()).getPaint();
            painter.setColor(color);
        }
    }

}
