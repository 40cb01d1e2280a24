package com.beltenor.buysellrent.view.custom.searchview;

import android.content.Context;
import android.util.AttributeSet;

import com.beltenor.buysellrent.R;

/**
 * Simple Implement of {@link BaseMaterialSearchView}.
 *
 * @see BaseMaterialSearchView
 */

public class MaterialSearchView extends BaseMaterialSearchView {

    public MaterialSearchView(Context context) {
        super(context);
    }

    public MaterialSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaterialSearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs,defStyleAttr);
    }

    /**
     * Shows the search view and opens the keyboard.
     *
     * @param animate passed on to the base view.
     */
    @Override
    public void showSearch(boolean animate) {
        super.showSearch(animate);
        // The keyboard opens only after the base view has run its own show logic.
        showKeyboard(mETSearchText);
    }

    @Override
    protected int getLayoutId() {
        // Layout this view inflates, unlike the suggestion layout used by the nearby search view.
        return R.layout.msv_simple;
    }


}
