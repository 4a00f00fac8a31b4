/*
 * Gives every screen that shows server images one shared Universal Image Loader and two display
 * option sets, both made in onCreate. optionsPortrait caches in memory and on disk, and
 * optionsBanner also scales the image exactly to its view. Subclasses pass one of these sets to
 * showImageByLoader, so it must run after onCreate.
 */
package com.elvorio.wsy;

import android.os.Bundle;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

/**
 * Base of the screens that load images from the server with Universal Image Loader.
 */
public class MyBaseActivity extends UIBaseActivity {
	protected DisplayImageOptions optionsPortrait;
	protected DisplayImageOptions optionsBanner;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The loader is set up once, by the first screen that uses it.
		if (!ImageLoader.getInstance().isInited()) {
			// The loader is built from the application context rather than the activity, so the
			// singleton does not hold on to this screen.
			ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(getApplicationContext()));
		}
		optionsPortrait = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).build();
		optionsBanner = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true)
				.imageScaleType(ImageScaleType.EXACTLY).build();
	}

	/**
	 * Loads url into view. nType is the caller's kind of image (0 a portrait, 1 another image):
	 * what differs between them is in options.
	 */
	public void showImageByLoader(String url, ImageView view, DisplayImageOptions options, int nType) {
		ImageLoader.getInstance().displayImage(url, view, options);
	}
}
