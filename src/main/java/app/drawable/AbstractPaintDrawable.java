/*
 * Base drawable that owns one Paint, set up as an anti-aliased fill in mid grey, and routes color,
 * alpha and color-filter changes into it so subclasses only draw with that paint.
 */
package app.drawable;

import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

public abstract class AbstractPaintDrawable extends Drawable {
    protected Paint paint;

    protected AbstractPaintDrawable() {
        this.paint = new Paint();
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setAntiAlias(true);
        this.paint.setColor(0xffaaaaaa);
    }

    public void setPaintColor(@ColorInt int color) {
        this.paint.setColor(color);
    }

    @Override
    public void setAlpha(int alpha) {
        this.paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        this.paint.setColorFilter(colorFilter);
    }

    @Deprecated
    @Override
    public int getOpacity() {
        // Fixed regardless of the current alpha or color, so callers never treat the drawable as
        // opaque.
        return PixelFormat.TRANSLUCENT;
    }
}
