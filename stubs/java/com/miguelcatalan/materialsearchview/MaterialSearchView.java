// Stand-in for MaterialSearchView (com.miguelcatalan:materialsearchview, not served by any registry): only the
// members this app calls.
package com.miguelcatalan.materialsearchview;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A search box over the toolbar: a FrameLayout holding one EditText, hidden until {@link #showSearch()}. Every
 * change of the text calls {@link OnQueryTextListener#onQueryTextChange(String)}; the keyboard's search action
 * calls {@link OnQueryTextListener#onQueryTextSubmit(String)} for a text that is not blank. Opening and closing
 * call the {@link SearchViewListener}; closing keeps the text.
 */
public class MaterialSearchView extends FrameLayout {

    public interface OnQueryTextListener {
        boolean onQueryTextSubmit(String query);

        boolean onQueryTextChange(String newText);
    }

    public interface SearchViewListener {
        void onSearchViewShown();

        void onSearchViewClosed();
    }

    private final EditText mSearchSrcTextView;
    private boolean mIsSearchOpen;
    private OnQueryTextListener mOnQueryTextListener;
    private SearchViewListener mSearchViewListener;

    public MaterialSearchView(Context context) {
        this(context, null);
    }

    public MaterialSearchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaterialSearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mSearchSrcTextView = new EditText(context);
        mSearchSrcTextView.setSingleLine(true);
        mSearchSrcTextView.setInputType(InputType.TYPE_CLASS_TEXT);
        mSearchSrcTextView.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        mSearchSrcTextView.setBackgroundColor(Color.WHITE);
        mSearchSrcTextView.setTextColor(Color.BLACK);
        mSearchSrcTextView.setVisibility(View.GONE);
        addView(mSearchSrcTextView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mSearchSrcTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (mOnQueryTextListener != null) {
                    mOnQueryTextListener.onQueryTextChange(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        mSearchSrcTextView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                onSubmitQuery();
                return true;
            }
        });
    }

    public void setOnQueryTextListener(OnQueryTextListener listener) {
        mOnQueryTextListener = listener;
    }

    public void setOnSearchViewListener(SearchViewListener listener) {
        mSearchViewListener = listener;
    }

    public boolean isSearchOpen() {
        return mIsSearchOpen;
    }

    public void showSearch() {
        if (mIsSearchOpen) {
            return;
        }
        mIsSearchOpen = true;
        mSearchSrcTextView.setVisibility(View.VISIBLE);
        mSearchSrcTextView.requestFocus();
        if (mSearchViewListener != null) {
            mSearchViewListener.onSearchViewShown();
        }
    }

    public void closeSearch() {
        if (!mIsSearchOpen) {
            return;
        }
        // Unlike the library, whose closeSearch also empties the box, this stub leaves the text in
        // place.
        mIsSearchOpen = false;
        hideKeyboard();
        mSearchSrcTextView.clearFocus();
        mSearchSrcTextView.setVisibility(View.GONE);
        if (mSearchViewListener != null) {
            mSearchViewListener.onSearchViewClosed();
        }
    }

    /**
     * Puts the text into the box (which calls onQueryTextChange) and, when submit is true, submits it.
     */
    public void setQuery(CharSequence query, boolean submit) {
        mSearchSrcTextView.setText(query);
        if (query != null) {
            mSearchSrcTextView.setSelection(mSearchSrcTextView.length());
        }
        if (submit) {
            onSubmitQuery();
        }
    }

    private void onSubmitQuery() {
        CharSequence query = mSearchSrcTextView.getText();
        if (query != null && TextUtils.getTrimmedLength(query) > 0) {
            hideKeyboard();
            if (mOnQueryTextListener != null) {
                // The listener's return value is ignored here. In the library, a submit that the
                // listener does not handle (it returns false) closes the search and clears the
                // text.
                mOnQueryTextListener.onQueryTextSubmit(query.toString());
            }
        }
    }

    private void hideKeyboard() {
        InputMethodManager inputMethodManager =
                (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(mSearchSrcTextView.getWindowToken(), 0);
        }
    }
}
