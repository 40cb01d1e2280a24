package com.beltenor.buysellrent.view.custom.searchview;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.beltenor.buysellrent.R;

/**
 * Search overlay shared by the search views. It inflates getLayoutId() into itself; that layout
 * must hold an EditText with id ed_search_text and a back button with id bt_back, and may hold a
 * clear button with id bt_clear.
 * <p>
 * The view starts hidden. showSearch makes it visible and closeSearch hides it again, empties the
 * text and hides the keyboard; both report to the OnSearchViewListener. Typed text goes to
 * onQueryTextChange unless mIgnoreNextTextChange is set, and the keyboard's search action goes
 * to onQueryTextSubmit.
 */
public abstract class BaseMaterialSearchView extends FrameLayout
        implements View.OnClickListener, TextWatcher, TextView.OnEditorActionListener {

    private static final long ANIMATION_DURATION = 200;

    protected EditText mETSearchText;
    protected OnSearchViewListener mListener;
    /** While true, text changes are not passed to the listener (set around programmatic edits). */
    protected boolean mIgnoreNextTextChange = false;
    /**
     * Search views over a map keep the overlay open after the keyboard's search action, so the
     * results can still be picked from the suggestion lists.
     */
    protected boolean isSearchMapView = false;

    private View mBtBack;
    private View mBtClear;
    private boolean mIsOpen = false;

    public BaseMaterialSearchView(Context context) {
        this(context, null);
    }

    public BaseMaterialSearchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseMaterialSearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(getLayoutId(), this, true);

        mETSearchText = findViewById(R.id.ed_search_text);
        mBtBack = findViewById(R.id.bt_back);
        mBtClear = findViewById(R.id.bt_clear);

        mETSearchText.addTextChangedListener(this);
        mETSearchText.setOnEditorActionListener(this);
        mETSearchText.setOnClickListener(this);
        if (mBtBack != null) {
            mBtBack.setOnClickListener(this);
        }
        if (mBtClear != null) {
            mBtClear.setOnClickListener(this);
            mBtClear.setVisibility(GONE);
        }

        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.Msv, defStyleAttr, 0);
            String hint = a.getString(R.styleable.Msv_msv_hint);
            if (hint != null) {
                mETSearchText.setHint(hint);
            }
            a.recycle();
        }

        setVisibility(GONE);
    }

    /** Layout inflated into this view; see the class comment for the ids it must contain. */
    protected abstract int getLayoutId();

    public void setOnSearchViewListener(OnSearchViewListener listener) {
        mListener = listener;
    }

    public boolean isOpen() {
        return mIsOpen;
    }

    /** The text currently in the search field, never null. */
    public String getQuery() {
        return mETSearchText.getText() == null ? "" : mETSearchText.getText().toString();
    }

    public void showSearch() {
        showSearch(true);
    }

    /**
     * Shows the view (fading in when animate is true) and focuses the search field. Opening the
     * keyboard is left to the caller or subclass.
     */
    public void showSearch(boolean animate) {
        boolean wasOpen = mIsOpen;
        mIsOpen = true;
        setVisibility(VISIBLE);
        if (animate && !wasOpen) {
            setAlpha(0f);
            animate().alpha(1f).setDuration(ANIMATION_DURATION).start();
        } else {
            setAlpha(1f);
        }
        mETSearchText.requestFocus();
        if (!wasOpen && mListener != null) {
            mListener.onSearchViewShown();
        }
    }

    /** Hides the view, empties the search field without reporting it, and hides the keyboard. */
    public void closeSearch() {
        if (!mIsOpen) {
            return;
        }
        mIsOpen = false;
        hideKeyboard(mETSearchText);
        boolean ignore = mIgnoreNextTextChange;
        mIgnoreNextTextChange = true;
        mETSearchText.setText("");
        mIgnoreNextTextChange = ignore;
        mETSearchText.clearFocus();
        animate().cancel();
        setAlpha(1f);
        setVisibility(GONE);
        if (mListener != null) {
            mListener.onSearchViewClosed();
        }
    }

    public void showKeyboard(View view) {
        if (view == null) {
            return;
        }
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public void hideKeyboard(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == mBtBack) {
            closeSearch();
        } else if (v == mBtClear) {
            mETSearchText.setText("");
        } else if (v == mETSearchText) {
            showKeyboard(mETSearchText);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (mBtClear != null) {
            mBtClear.setVisibility(s.length() > 0 ? VISIBLE : GONE);
        }
        if (!mIgnoreNextTextChange && mListener != null) {
            mListener.onQueryTextChange(s.toString());
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    /**
     * The search, done and go actions (and Enter) submit the query. When the listener does not
     * consume it, the view closes, except on a map search view, which only hides the keyboard.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean enterPressed = event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                && event.getAction() == KeyEvent.ACTION_DOWN;
        if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE
                || actionId == EditorInfo.IME_ACTION_GO || enterPressed) {
            boolean consumed = mListener != null && mListener.onQueryTextSubmit(getQuery());
            hideKeyboard(mETSearchText);
            if (!consumed && !isSearchMapView) {
                closeSearch();
            }
            return true;
        }
        return false;
    }
}
