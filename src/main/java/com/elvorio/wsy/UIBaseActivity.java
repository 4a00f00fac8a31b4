/*
 * Sets mContext and the shared screen width in onCreate and clears mContext in onDestroy, so
 * subclasses should use mContext only while the screen lives. showWaitingView and hideWaitingView
 * need waitingBox assigned first.
 */
package com.elvorio.wsy;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * Base of the screens: it listens to their clicks and shows or hides their waiting overlay.
 */
public class UIBaseActivity extends Activity implements View.OnClickListener {
	/** The activity while it lives, null once it is destroyed. */
	protected Context mContext;
	/** The waiting overlay that the screen assigns. */
	protected RelativeLayout waitingBox;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
		// Every screen's onCreate rewrites SCR_WIDTH, so it holds the width seen by the latest
		// screen created.
		myglobal.SCR_WIDTH = getResources().getDisplayMetrics().widthPixels;
	}

	@Override
	protected void onDestroy() {
		mContext = null;
		super.onDestroy();
	}

	public void showWaitingView() {
		waitingBox.setVisibility(View.VISIBLE);
	}

	public void hideWaitingView() {
		waitingBox.setVisibility(View.GONE);
	}

	/**
	 * The title bar's back button closes the screen.
	 */
	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btnBack) {
			finish();
		}
	}
}
