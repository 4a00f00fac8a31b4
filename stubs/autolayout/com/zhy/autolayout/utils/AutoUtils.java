/*
 * Stand-in for the AutoLayout library's AutoUtils, which no registry here serves: only the
 * member that the app calls, written from its caller.
 */
package com.zhy.autolayout.utils;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class AutoUtils {
	/** The width in px that the layouts' px sizes are drawn for. */
	public static final int DESIGN_WIDTH = 750;

	/**
	 * Scales the view's size, margins, padding and text, and those of the views in it, from the
	 * design width to the screen's width.
	 */
	public static void autoSize(View view) {
		// This stub fixes the design width at 750, while the AutoLayout library reads it from the
		// design_width meta-data in the manifest.
		float scale = view.getResources().getDisplayMetrics().widthPixels / (float) DESIGN_WIDTH;
		ViewGroup.LayoutParams lp = view.getLayoutParams();
		if (lp != null) {
			if (lp.width > 0) {
				lp.width = Math.round(lp.width * scale);
			}
			if (lp.height > 0) {
				lp.height = Math.round(lp.height * scale);
			}
			if (lp instanceof ViewGroup.MarginLayoutParams) {
				ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) lp;
				mlp.setMargins(Math.round(mlp.leftMargin * scale), Math.round(mlp.topMargin * scale),
						Math.round(mlp.rightMargin * scale), Math.round(mlp.bottomMargin * scale));
			}
			view.setLayoutParams(lp);
		}
		view.setPadding(Math.round(view.getPaddingLeft() * scale), Math.round(view.getPaddingTop() * scale),
				Math.round(view.getPaddingRight() * scale), Math.round(view.getPaddingBottom() * scale));
		if (view instanceof TextView) {
			TextView tv = (TextView) view;
			tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, tv.getTextSize() * scale);
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				autoSize(group.getChildAt(i));
			}
		}
	}
}
