package com.beltenor.buysellrent.view.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.beltenor.buysellrent.R;

/**
 * RoundedImageView whose corners are switched on one by one, e.g. only the top corners of a card
 * image. Every corner is rounded unless its app:criv_* flag says false; the radius is the shared
 * app:riv_cornerRadius.
 */
public class ControlledRoundedImageView extends RoundedImageView {

    private final boolean[] mRoundedCorners = {true, true, true, true};

    public ControlledRoundedImageView(Context context) {
        this(context, null);
    }

    public ControlledRoundedImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ControlledRoundedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ControlledRoundedImageView, defStyleAttr, 0);
            mRoundedCorners[CORNER_TOP_LEFT] = a.getBoolean(R.styleable.ControlledRoundedImageView_criv_topLeft, true);
            mRoundedCorners[CORNER_TOP_RIGHT] = a.getBoolean(R.styleable.ControlledRoundedImageView_criv_topRight, true);
            mRoundedCorners[CORNER_BOTTOM_RIGHT] = a.getBoolean(R.styleable.ControlledRoundedImageView_criv_bottomRight, true);
            mRoundedCorners[CORNER_BOTTOM_LEFT] = a.getBoolean(R.styleable.ControlledRoundedImageView_criv_bottomLeft, true);
            a.recycle();
        }
    }

    @Override
    protected boolean isCornerRounded(int corner) {
        return mRoundedCorners[corner];
    }
}
