/*
 * Sets the layout, hands the back button to the base class's onClick, turns on JavaScript and
 * loads the page named by the intent.
 */
package com.elvorio.wsy;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows the page of the WEB_LOAD_URL extra under the title bar.
 */
public class webviewActivity extends UIBaseActivity {
	WebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_webview);
		// The base class's onClick finishes the screen when this button is clicked.
		findViewById(R.id.btnBack).setOnClickListener(this);
		webView = (WebView) findViewById(R.id.webView);
		webView.getSettings().setJavaScriptEnabled(true);
		// Links open in this page, not in a browser.
		webView.setWebViewClient(new WebViewClient());
		webView.loadUrl(getIntent().getStringExtra(GlobalConst.WEB_LOAD_URL));
	}
}
