package com.zalreren.caipugonglue.ui.activity.view;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import butterknife.BindView;

import com.zalreren.caipugonglue.R;
import com.zalreren.caipugonglue.base.BaseActivity;

/**
 * Shows the page of the "url" extra; back closes it.
 */
public class DetialActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;

    @BindView(R.id.web)
    WebView webView;

    @Override
    protected void init() {
        // Links open inside this page rather than in a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
        back.setOnClickListener(v -> finish());
    }

    @Override
    protected int getLayouId() {
        return R.layout.activity_detial;
    }
}
