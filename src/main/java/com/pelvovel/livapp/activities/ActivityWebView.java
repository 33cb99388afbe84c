package com.pelvovel.livapp.activities;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.jakewharton.rxbinding2.view.RxView;
import com.pelvovel.livapp.R;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

/**
 * Shows a page in a WebView under a title. Extras: "redirect_url" (a URL, or the page's HTML when
 * "ishtml" is true), "title", "isFromBase" (opened from the drawer or home: the LIV toolbar with
 * the drawer menu) and "isFromBaseShowBack" (with isFromBase: a back arrow instead of the menu).
 * The WebView is BaseActivity's mWebView, so back first walks the page history.
 */
public class ActivityWebView extends BaseActivity {

    ProgressBar mProgressBar;
    String mStringRedirectUrl = "";
    String mStringTitle = "";
    boolean isHtml = false;
    boolean isFromBase = false;
    boolean isFromBaseShowBack = false;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);

        // mWebView is BaseActivity's field, so it must hold this layout's WebView before any page
        // is loaded into it.
        mWebView = findViewById(R.id.activity_web_view_webview);
        mProgressBar = findViewById(R.id.activity_web_view_progressbar);

        if (getIntent() != null) {
            // A missing extra comes back as null. The title is reset to "" below, and a null URL
            // shows the not-available toast instead of loading anything.
            mStringRedirectUrl = getIntent().getStringExtra("redirect_url");
            mStringTitle = getIntent().getStringExtra("title");
            isHtml = getIntent().getBooleanExtra("ishtml", false);
            isFromBase = getIntent().getBooleanExtra("isFromBase", false);
            isFromBaseShowBack = getIntent().getBooleanExtra("isFromBaseShowBack", false);
        }
        if (mStringTitle == null) {
            mStringTitle = "";
        }

        if (isFromBase) {
            // The LIV toolbar: the drawer menu icon, or a back arrow when asked for, with the
            // title in place of the logo.
            initToolbarForLiv();
            initNavigationDrawer();
            mToolbar.setVisibility(View.VISIBLE);
            if (isFromBaseShowBack) {
                mImageViewLeft.setVisibility(View.GONE);
                mImageViewLeftBack.setVisibility(View.VISIBLE);
            } else {
                mImageViewLeft.setVisibility(View.VISIBLE);
                mImageViewLeftBack.setVisibility(View.GONE);
            }
            mImageViewLogo.setVisibility(View.GONE);
            mTextViewText.setVisibility(View.VISIBLE);
            mTextViewText.setText(mStringTitle);
        } else {
            initToolbar();
            mTextViewTitle.setText(mStringTitle);
            // Back goes through onBackPressed, so it steps back in the page history first.
            RxView.clicks(mImageViewLeft).throttleFirst(1000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Object>() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onNext(Object o) {
                    onBackPressed();
                }

                @Override
                public void onError(Throwable e) {
                }

                @Override
                public void onComplete() {
                }
            });
        }

        WebSettings mWebSettings = mWebView.getSettings();
        // Script runs in every loaded page, which is why onCreate carries the SetJavaScriptEnabled
        // suppression. DOM storage lets pages keep local data.
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setDomStorageEnabled(true);
        mWebSettings.setLoadWithOverviewMode(true);
        // With overview mode, the page is laid out at its own viewport width and then zoomed out
        // to fit the screen.
        mWebSettings.setUseWideViewPort(true);
        // Links open inside this WebView, so they join its history and back returns to this page.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false keeps every link in this WebView rather than handing it to
                // another app.
                return false;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Shown again on every navigation, including links tapped inside the page.
                mProgressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                mProgressBar.setVisibility(View.GONE);
            }
        });

        // Whitespace-only counts as empty. The bar is hidden here because no page will start or
        // finish to hide it.
        if (mStringRedirectUrl == null || mStringRedirectUrl.trim().equalsIgnoreCase("")) {
            mProgressBar.setVisibility(View.GONE);
            mUtility.ShowToast(getApplicationContext(), getResources().getString(R.string.text_page_not_available));
        } else if (isHtml) {
            // The HTML comes from the server as text; a null base URL keeps relative links inert.
            mWebView.loadDataWithBaseURL(null, mStringRedirectUrl, "text/html", "UTF-8", null);
        } else {
            // Only a URL is trimmed; HTML is loaded exactly as sent.
            mWebView.loadUrl(mStringRedirectUrl.trim());
        }
    }
}
