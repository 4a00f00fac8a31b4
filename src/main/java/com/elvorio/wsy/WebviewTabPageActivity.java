package com.elvorio.wsy;

/**
 * The shop's pages: the same screen as webviewActivity.
 */
public class WebviewTabPageActivity extends webviewActivity {
}
