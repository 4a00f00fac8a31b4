/*
 * setPropertys fills the entry from a JSON object, and optString gives empty text for a missing
 * key.
 */
package com.elvorio.wsy.items;

import org.json.JSONObject;

/**
 * One entry of the about-us list: the title shown and the link it opens.
 */
public class UsDetailItem {
	public String title = "";
	public String toUrl = "";

	public void setPropertys(JSONObject obj) {
		title = obj.optString("title");
		toUrl = obj.optString("toUrl");
	}
}
