/*
 * Record of the signed-in user, set once in the constructor and only read back, since it has no
 * setters. Any field may be empty or null as given.
 */
package com.elvorio.wsy.items;

/**
 * The signed-in user.
 */
public class UserItem {
	private long userIdx;
	private String userName;
	private String weixin;
	private String weixinQR;

	public UserItem(long userIdx, String userName, String weixin, String weixinQR) {
		this.userIdx = userIdx;
		this.userName = userName;
		this.weixin = weixin;
		this.weixinQR = weixinQR;
	}

	public long getUserIdx() {
		return userIdx;
	}

	public String getUserName() {
		return userName;
	}

	public String getWeixin() {
		return weixin;
	}

	/**
	 * The address of the user's WeChat QR image.
	 */
	public String getWeixinQR() {
		return weixinQR;
	}
}
