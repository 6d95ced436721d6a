/*
 * Draws a spinning progress ring whose arc grows, shrinks and turns while an endlessly repeating
 * animator runs. The nested Ring holds the shared state, and updateRingState writes that state
 * from the animator fraction. draw reads it to paint a background circle, the arc and an optional
 * arrowhead on a rotated canvas. start saves the current arc as the base to animate from, while
 * stop cancels the animator and zeroes everything.
 */
package swiperefresh;

import util.DividerHelper;
import l2.b_2;
import l2.d_2;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.animation.LinearInterpolator;

/**
 * This {@link Drawable} draws a progress indicator that indeterminately spins to indicate
 * an unspecified wait time.
 */
public final class CircularProgressDrawable extends Drawable implements Animatable {

    public static final LinearInterpolator interpolatorStatic = new LinearInterpolator();
    public static final b_2 materialInterpolator = new b_2();
    public static final int[] colors = new int[]{-0x1000000};

    public final Resources resources;
    public final Ring ring;
    public final ValueAnimator animator;
    public float rotation;
    public float rotationCount;
    /**
     * start sets this flag when the arc has length. It selects the branch of updateRingState that
     * closes the arc instead of running the regular cycle.
     */
    public boolean endTrim;


    public CircularProgressDrawable(Context context) {
        super();

        this.resources = context.getResources();
        this.ring = new Ring();
        // colors must be assigned before setColorIndex, because that method reads colors[0].
        this.ring.colors = colors;
        this.ring.setColorIndex(0);
        this.ring.strokeWidth = 2.5f;
        this.ring.strokePaint.setStrokeWidth(2.5f);
        this.invalidateSelf();

        ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 1.0f);
        animator.addUpdateListener(new RingUpdateListener(this, this.ring));
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.setInterpolator(interpolatorStatic);
        animator.addListener(new RingAnimatorListener(this, this.ring));
        this.animator = animator;
    }

    /**
     * Colors blend only in the last quarter of a cycle. A fraction above 0.75 is rescaled to the
     * range 0 to 1, and each byte moves toward the next palette entry, wrapping to the first entry
     * after the last. For example, fraction 0.875 gives 0.5, so a channel going from 0 to 200
     * becomes 100.
     */
    public static void updateCurrentColor(float fraction, Ring ring) {

        if (fraction > 0.75f) {

            float newFraction = (fraction - 0.75f) / 0.25f;
            int[] colorValues = ring.colors;
            int index = ring.colorIndex;
            int startColor = colorValues[index];
            int endColor = colorValues[(index + 1) % colorValues.length];
            int start1 = (startColor >> 24) & 255;
            int start2 = (startColor >> 16) & 255;
            int start3 = (startColor >> 8) & 255;
            int start4 = startColor & 255;

            int end1 = (endColor >> 24) & 255;
            int end2 = (endColor >> 16) & 255;
            int end3 = (endColor >> 8) & 255;
            int end4 = endColor & 255;

            // Shifting binds more loosely than addition, so each interpolated channel is shifted
            // as a whole before the four are ORed together.
            int color1 = start1 + (int) ((end1 - start1) * newFraction) << 24;
            int color2 = start2 + (int) ((end2 - start2) * newFraction) << 16;
            int color3 = start3 + (int) ((end3 - start3) * newFraction) << 8;
            int color4 = start4 + (int) ((end4 - start4) * newFraction);

            ring.currentColor = color1 | color2 | color3 | color4;
        } else {
            ring.currentColor = ring.colors[ring.colorIndex];
        }
    }

    @Override
    public final void draw(Canvas canvas) {
        Rect bounds = getBounds();
        canvas.save();
        canvas.rotate(rotation, bounds.exactCenterX(), bounds.exactCenterY());
        Ring ring = this.ring;
        RectF arcBounds = ring.bounds;
        float centerRadius2 = ring.centerRadius;
        // With no centerRadius, the radius is half the smaller side of the bounds minus half the
        // wider of arrow and stroke. Bounds of 100 by 80 with stroke 5 and arrow 10 give 40 - 5 =
        // 35. Otherwise the radius is centerRadius plus half the stroke.
        float arcRadius = centerRadius2 <= 0.0f ? Math.min(bounds.width(), bounds.height()) / 2.0f - Math.max((this.ring.arrowWidth * this.ring.arrowScale) / 2.0f, this.ring.strokeWidth / 2.0f) : centerRadius2 + (this.ring.strokeWidth / 2.0f);
        arcBounds.set(bounds.centerX() - arcRadius, bounds.centerY() - arcRadius, bounds.centerX() + arcRadius, bounds.centerY() + arcRadius);
        // Trims and rotation are fractions of a turn. startTrim 0.1 with rotation 0.05 starts at
        // 54 degrees, and endTrim 0.5 makes the sweep 198 - 54 = 144 degrees.
        float startAngle = (this.ring.startTrim + this.ring.rotation) * 360.0f;
        float sweepAngle = ((this.ring.endTrim + this.ring.rotation) * 360.0f) - startAngle;
        Ring ring2 = this.ring;
        Paint strokePaint = ring2.strokePaint;
        strokePaint.setColor(ring2.currentColor);
        // Alpha is set after color because setColor also replaces the paint's alpha.
        strokePaint.setAlpha(this.ring.alpha);
        float inset = this.ring.strokeWidth / 2.0f;
        // The background circle is drawn half a stroke inside the arc bounds. The inset is then
        // undone so the arc uses the full rectangle.
        arcBounds.inset(inset, inset);
        canvas.drawCircle(arcBounds.centerX(), arcBounds.centerY(), arcBounds.width() / 2.0f, this.ring.circlePaint);
        arcBounds.inset(-inset, -inset);
        canvas.drawArc(arcBounds, startAngle, sweepAngle, false, strokePaint);
        if (this.ring.showArrow) {
            Path path2 = this.ring.arrowPath;
            if (path2 == null) {
                Path arrowPath = new Path();
                this.ring.arrowPath = arrowPath;
                arrowPath.setFillType(Path.FillType.EVEN_ODD);
            } else {
                path2.reset();
            }
            // The triangle spans the scaled arrow width along x, with its apex at half that width
            // and at the arrow height. The offset centers it on the ring's right-most point, half
            // a stroke below center. With center 50, radius 35 and width 10, the base runs from x
            // 80 to 90.
            float clipDepth = (Math.min(arcBounds.width(), arcBounds.height()) / 2.0f) * 1.0f;
            float arrowConnectDepth = 1.0f * ((this.ring.arrowWidth * this.ring.arrowScale) / 2.0f);
            this.ring.arrowPath.moveTo(0.0f, 0.0f);
            this.ring.arrowPath.lineTo((this.ring.arrowWidth * this.ring.arrowScale) * 1.0f, 0.0f);
            this.ring.arrowPath.lineTo(((this.ring.arrowWidth * this.ring.arrowScale) * 1.0f) / 2.0f, (this.ring.arrowHeight * this.ring.arrowScale) * 1.0f);
            this.ring.arrowPath.offset((arcBounds.centerX() + clipDepth) - arrowConnectDepth, arcBounds.centerY() + (this.ring.strokeWidth / 2.0f));
            this.ring.arrowPath.close();
            Paint arrowPaint = this.ring.arrowPaint;
            arrowPaint.setColor(this.ring.currentColor);
            arrowPaint.setAlpha(this.ring.alpha);
            canvas.save();
            // Rotating by the arc's end angle moves the arrow to the end of the arc. The inner
            // save and restore keep this rotation to the arrow alone.
            canvas.rotate(startAngle + sweepAngle, arcBounds.centerX(), arcBounds.centerY());
            canvas.drawPath(this.ring.arrowPath, arrowPaint);
            canvas.restore();
        }
        canvas.restore();
    }

    @Override
    public final int getAlpha() {
        return this.ring.alpha;
    }

    @Override
    public final int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public final boolean isRunning() {
        return this.animator.isRunning();
    }

    @Override
    public final void setAlpha(int alpha) {
        this.ring.alpha = alpha;
        this.invalidateSelf();
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        this.ring.strokePaint.setColorFilter(colorFilter);
        this.invalidateSelf();
    }

    @Override
    public final void start() {
        // Cancelling first allows start while the animator is already running. The current trims
        // and rotation then become the base for the next cycle.
        this.animator.cancel();
        Ring ring = this.ring;
        ring.previousStartTrim = ring.startTrim;
        ring.previousEndTrim = ring.endTrim;
        ring.previousRotation = ring.rotation;
        // A visible arc is first closed over 666 ms. An empty arc instead resets the color and
        // every trim, then runs the full 1332 ms cycle.
        if (this.ring.endTrim != this.ring.startTrim) {
            this.endTrim = true;
            this.animator.setDuration(666L);
            this.animator.start();
            return;
        }

        this.ring.setColorIndex(0);
        Ring ring2 = this.ring;
        float f = 0.0f;
        ring2.previousStartTrim = f;
        ring2.previousEndTrim = f;
        ring2.previousRotation = f;
        ring2.startTrim = f;
        ring2.endTrim = f;
        ring2.rotation = f;
        this.animator.setDuration(1332L);
        this.animator.start();
    }

    @Override
    public final void stop() {

        // Unlike start, stop saves nothing: the canvas rotation, arrow flag, color index and every
        // trim go back to zero, and a redraw is requested.
        this.animator.cancel();

        rotation = 0.0f;
        if (this.ring.showArrow) {
            this.ring.showArrow = false;
        }

        this.ring.setColorIndex(0);
        Ring ring2 = this.ring;
        float f = 0.0f;
        ring2.previousStartTrim = f;
        ring2.previousEndTrim = f;
        ring2.previousRotation = f;
        ring2.startTrim = f;
        ring2.endTrim = f;
        ring2.rotation = f;
        invalidateSelf();
    }

    /**
     * Arguments are in dp and are multiplied by the display density. At density 2, stroke 3
     * becomes 6 px and arrow width 12 becomes 24 px, with arrow sizes truncated to whole pixels.
     * This method does not invalidate.
     */
    public final void setSizes(float centerRadius, float strokeWidth, float arrowWidth,
                               float arrowHeight) {

        float metricsDensity = resources.getDisplayMetrics().density;
        Ring ring = this.ring;
        float strokeWidth2 = strokeWidth * metricsDensity;
        ring.strokeWidth = strokeWidth2;
        ring.strokePaint.setStrokeWidth(strokeWidth2);
        ring.centerRadius = (centerRadius * metricsDensity);
        ring.setColorIndex(0);
        ring.arrowWidth = (int) (arrowWidth * metricsDensity);
        ring.arrowHeight = (int) (arrowHeight * metricsDensity);

    }

    public final void setSize(int size) {
        // Size 0 selects the larger set of dimensions; any other value selects the smaller one.
        if (size == 0) {
            setSizes(11.0f, 3.0f, 12.0f, 6.0f);
        } else {
            setSizes(7.5f, 2.5f, 10.0f, 5.0f);
        }
        this.invalidateSelf();
    }

    public final void updateRingState(float fraction, Ring ring, boolean z) {
        if (this.endTrim) {
            updateCurrentColor(fraction, ring);
            // floor is one more than the whole number of 0.8-turn steps in previousRotation, so
            // 0.5 gives 0 + 1 = 1.
            float floor = (float) (Math.floor((double) (ring.previousRotation / 0.8f)) + (double) 1);
            float startTrim = ring.previousStartTrim;
            // The start trim slides toward the end trim but stops 0.01 turn short. For example,
            // start 0.2, end 0.61 and fraction 0.5 give 0.4.
            ring.startTrim = startTrim + (((ring.previousEndTrim - 0.01f) - startTrim) * fraction);
            ring.endTrim = ring.previousEndTrim;
            float startingRotation = ring.previousRotation;
            ring.rotation = DividerHelper.interpolate(floor, startingRotation, fraction, startingRotation);
            return;
        }

        if (fraction == 1.0f && !z) {
            return;
        }

        float startTrim2;
        float endTrim;
        float rotation2 = ring.previousRotation;

        d_2 interpolator = materialInterpolator;
        // In the first half, the rescaled and eased fraction lengthens the arc from the saved
        // start. In the second half, the end stays at the saved start plus 0.79 turn and the start
        // trim follows it.
        if (fraction < 0.5f) {
            float f = fraction / 0.5f;
            endTrim = interpolator.getInterpolation(f) * 0.79f + 0.01f + ring.previousStartTrim;
            startTrim2 = ring.previousStartTrim;
        } else {
            float f2 = (fraction - 0.5f) / 0.5f;
            float f3 = ring.previousStartTrim + 0.79f;
            float interpolation = 1.0f - interpolator.getInterpolation(f2);
            endTrim = f3;
            startTrim2 = f3 - (interpolation * 0.79f + 0.01f);
        }
        // Over one cycle the ring rotation gains about 0.21 turn. The canvas turns 216 degrees per
        // unit of fraction plus rotationCount, so fraction 0.5 with rotationCount 2 gives 540
        // degrees.
        float endRotation = rotation2 + 0.20999998f * fraction;
        float startRotation = (fraction + rotationCount) * 216.0f;
        ring.startTrim = startTrim2;
        ring.endTrim = endTrim;
        ring.rotation = endRotation;
        this.rotation = startRotation;
    }

    /**
     * Mutable state that start, stop and updateRingState write and draw reads. Trims and rotation
     * are fractions of a turn; widths and the radius are in pixels.
     */
    public static final class Ring {
        public final RectF bounds = new RectF();
        public final Paint strokePaint = new Paint();
        public final Paint arrowPaint = new Paint();
        public final Paint circlePaint;
        public int currentColor;
        public float startTrim = 0.0f;
        public float endTrim = 0.0f;
        public float rotation = 0.0f;
        public float strokeWidth = 5.0f;
        public float arrowScale = 1.0f;
        public float centerRadius;
        public int arrowWidth;
        public int arrowHeight;
        public int alpha;
        public Path arrowPath;
        public int[] colors;
        public int colorIndex;
        public float previousStartTrim;
        public float previousEndTrim;
        public float previousRotation;
        public boolean showArrow;

        public Ring() {
            super();
            this.alpha = 255;
            this.strokePaint.setStrokeCap(Paint.Cap.SQUARE);
            this.strokePaint.setAntiAlias(true);
            this.strokePaint.setStyle(Paint.Style.STROKE);
            this.arrowPaint.setStyle(Paint.Style.FILL);
            this.arrowPaint.setAntiAlias(true);
            this.circlePaint = new Paint();
            int color = Color.TRANSPARENT;
            this.circlePaint.setColor(color);
        }

        public final void setColorIndex(int index) {
            this.colorIndex = index;
            // index must lie within colors, or this throws ArrayIndexOutOfBoundsException. The
            // current color jumps straight to that entry.
            this.currentColor = this.colors[this.colorIndex];
        }
    }
}
