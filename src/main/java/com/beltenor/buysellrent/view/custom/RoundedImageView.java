package com.beltenor.buysellrent.view.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.beltenor.buysellrent.R;

/**
 * ImageView that clips whatever it draws (bitmaps from Glide, placeholders, colours) to a rounded
 * rectangle. The radius comes from app:riv_cornerRadius (8dp when absent) and is capped at half of
 * the shorter side, so a large radius on a square view draws a circle.
 */
public class RoundedImageView extends AppCompatImageView {

    public static final int CORNER_TOP_LEFT = 0;
    public static final int CORNER_TOP_RIGHT = 1;
    public static final int CORNER_BOTTOM_RIGHT = 2;
    public static final int CORNER_BOTTOM_LEFT = 3;

    private static final float DEFAULT_RADIUS_DP = 8f;

    private final Path mClipPath = new Path();
    private final RectF mBounds = new RectF();
    private float mCornerRadius;

    public RoundedImageView(Context context) {
        this(context, null);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float defaultRadius = DEFAULT_RADIUS_DP * context.getResources().getDisplayMetrics().density;
        mCornerRadius = defaultRadius;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundedImageView, defStyleAttr, 0);
            mCornerRadius = a.getDimension(R.styleable.RoundedImageView_riv_cornerRadius, defaultRadius);
            a.recycle();
        }
    }

    /**
     * Which corners get the radius; subclasses narrow this down. The corner is one of the
     * CORNER_* constants.
     */
    protected boolean isCornerRounded(int corner) {
        return true;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateClipPath(w, h);
    }

    /** Rebuilds the clip outline, e.g. after a subclass changed which corners are rounded. */
    protected void updateClipPath(int w, int h) {
        mClipPath.reset();
        if (w <= 0 || h <= 0) {
            return;
        }
        float radius = Math.min(mCornerRadius, Math.min(w, h) / 2f);
        float[] radii = new float[8];
        for (int corner = CORNER_TOP_LEFT; corner <= CORNER_BOTTOM_LEFT; corner++) {
            float r = isCornerRounded(corner) ? radius : 0f;
            radii[corner * 2] = r;
            radii[corner * 2 + 1] = r;
        }
        mBounds.set(0, 0, w, h);
        mClipPath.addRoundRect(mBounds, radii, Path.Direction.CW);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mClipPath.isEmpty()) {
            super.onDraw(canvas);
            return;
        }
        int saveCount = canvas.save();
        canvas.clipPath(mClipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(saveCount);
    }
}
