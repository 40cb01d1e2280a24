package com.beltenor.buysellrent.view.custom.expandabletextview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView that shows at most collapseLines lines (ending in an ellipsis) while collapsed and the
 * whole text while expanded. It starts collapsed; setExpand switches between the two states.
 */
public class ExpandableTextview extends AppCompatTextView {

    private static final int DEFAULT_COLLAPSE_LINES = 3;

    private int mCollapseLines = DEFAULT_COLLAPSE_LINES;
    private boolean mExpanded = false;

    public ExpandableTextview(Context context) {
        this(context, null);
    }

    public ExpandableTextview(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public ExpandableTextview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setEllipsize(TextUtils.TruncateAt.END);
        applyState();
    }

    public int getCollapseLines() {
        return mCollapseLines;
    }

    /**
     * Number of lines shown while collapsed; values below 1 are taken as 1. Applies at once when
     * the view is collapsed.
     */
    public void setCollapseLines(int collapseLines) {
        mCollapseLines = Math.max(1, collapseLines);
        applyState();
    }

    /** true shows the whole text, false cuts it back to collapseLines lines. */
    public void setExpand(boolean expand) {
        mExpanded = expand;
        applyState();
    }

    /** true while the whole text is shown. */
    public boolean getExpandStatus() {
        return mExpanded;
    }

    private void applyState() {
        setMaxLines(mExpanded ? Integer.MAX_VALUE : mCollapseLines);
    }
}
