package com.elvorio.wsy;

import com.elvorio.wsy.items.UserItem;

/**
 * Values that the screens share.
 */
public class myglobal {
	/** The screen's width in px, set by UIBaseActivity.onCreate. */
	public static int SCR_WIDTH = 0;
	/** The signed-in user. */
	public static UserItem user;
}
