/*
 * Draws a twelve-spoke loading spinner that turns in 30-degree jumps, driven by a ValueAnimator
 * counting 30 to 3600 over ten seconds with linear timing and infinite restarts. Each animator
 * update snaps the value to a multiple of 30, stores it as the rotation and invalidates. draw()
 * then rotates the canvas by that value and paints the spokes with rising alpha. start() attaches
 * the update listener and stop() removes all listeners, so the two calls work as a pair.
 */
package app.drawable;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;

import androidx.annotation.NonNull;

public class SpinnerDrawable extends AbstractPaintDrawable
        implements Animatable, ValueAnimator.AnimatorUpdateListener {

    protected ValueAnimator animator;

    protected int lastWidth = 0;
    protected int lastHeight = 0;
    protected int rotationDegrees = 0;
    protected Path spokePath = new Path();

    public SpinnerDrawable() {
        super();

        // 3600 degrees in 10000 ms is one full turn per second, which gives twelve 30-degree steps
        // per second.
        this.animator = ValueAnimator.ofInt(30, 3600);
        this.animator.setDuration(10000);
        this.animator.setInterpolator(null);
        this.animator.setRepeatCount(ValueAnimator.INFINITE);
        this.animator.setRepeatMode(ValueAnimator.RESTART);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        final Rect bounds = getBounds();
        final int width = bounds.width();
        final int height = bounds.height();
        // Spoke half-thickness is 1/22 of the width but at least 1 px; for example, width 220
        // gives radius 10.
        final float radius = Math.max(1, width / 22f);

        // The spoke path depends only on the size, so it is rebuilt only when the bounds change.
        if (lastWidth != width || lastHeight != height) {
            spokePath.reset();
            // The spoke is a capsule on the horizontal centre line at the right edge: a cap at
            // width-r, a 2r-tall bar and a cap at width-5r. With width 220 and r 10 it spans x 160
            // to 220.
            spokePath.addCircle(width - radius, height / 2f, radius, Path.Direction.CW);
            spokePath.addRect(width - radius * 5f, height / 2f - radius,
                    width - radius, height / 2f + radius, Path.Direction.CW);
            spokePath.addCircle(width - radius * 5f, height / 2f, radius, Path.Direction.CW);

            lastWidth = width;
            lastHeight = height;
        }

        canvas.save();
        canvas.rotate(rotationDegrees, width / 2f, height / 2f);
        for (int i = 0; i < 12; i++) {
            // Alpha rises from 68 (i=0) to 255 (i=11), so the last spoke drawn is fully opaque.
            // This overwrites any alpha given through setAlpha.
            paint.setAlpha(17 * (i + 4));
            // The canvas is rotated before each draw, so the twelve rotations add up to a full 360
            // degrees on top of rotationDegrees.
            canvas.rotate(30, width / 2f, height / 2f);
            canvas.drawPath(spokePath, paint);
        }
        canvas.restore();
    }

    @Override
    public boolean isRunning() {
        return this.animator.isRunning();
    }

    @Override
    public void onAnimationUpdate(@NonNull ValueAnimator valueAnimator) {
        final Object value = valueAnimator.getAnimatedValue();
        // Integer division snaps the value down to a multiple of 30; for example, 47 becomes 30
        // and 3599 becomes 3570.
        rotationDegrees = ((int) value) / 30 * 30;

        invalidateSelf();
    }

    @Override
    public void start() {
        // The guard stops the update listener from being added twice while the animator is
        // running.
        if (!this.animator.isRunning()) {
            this.animator.addUpdateListener(this);
            this.animator.start();
        }
    }

    @Override
    public void stop() {
        if (this.animator.isRunning()) {
            // Removing the update listener here is what lets start() add it again without
            // duplicating it.
            this.animator.removeAllListeners();
            this.animator.removeAllUpdateListeners();
            this.animator.cancel();
        }
    }
}
