/*
 * Static helpers that keep the app's small saved settings in one SharedPreferences file, named by
 * GlobalConst.PREFERENCE_NAME, and build server URLs for images, crops and QR codes. Each getter
 * and setter pair shares a fixed key. Every getter returns a default (0, false, "", "{}", "[]" or
 * "zh") when nothing is stored, so callers may read before any write. URL helpers put IMG_BASE_URL
 * in front of relative paths, send crops through the getCropImage endpoint under BASE_URL, and can
 * append a ts query value. Some methods chain others: banner crops pass the banner URL into
 * getImgCrop, and isBlockUrl checks the stored souye page URL against the stored block list.
 */
package com.elvorio.wsy;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.File;

import org.selrivo.ConfigInfo;
import org.selrivo.MyUtil;

public class UtilsMe {

	/**
	 * Prefix for relative paths in getImgUrl and for every uploads/... image URL built below.
	 */
	static final String IMG_BASE_URL = "http://chat.example:80/YAChatManage/resources/";
	/**
	 * Package-visible: myQRActivity reads it directly to build its QR URL.
	 */
	static final String BASE_URL = "http://chat.example:80/YAChatManage/clientAPI/";

	/**
	 * File.mkdir creates only the last path element, so the parent of each directory must already
	 * exist. An existing directory is left alone, so calling this again is harmless.
	 */
	public static void initStorage() {
		File dirCache = new File(GlobalConst.CACHE_DIR);
		if (!dirCache.exists()) {
			dirCache.mkdir();
		}

		File dirTemp = new File(GlobalConst.DIR_TEMP);
		if (!dirTemp.exists()) {
			dirTemp.mkdir();
		}
	}

	/**
	 * commit() writes synchronously before returning. getScreenW returns 0 until this has been
	 * called.
	 */
	public static void setScreenW(Context context, int nW) {
		SharedPreferences _pref = context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
		Editor editor = _pref.edit();
		editor.putInt("my_screen_w_", nW);
		editor.commit();
	}

	public static int getScreenW(Context context) {
		SharedPreferences _pref = context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
		return _pref.getInt("my_screen_w_", 0);
	}

	public static void setScreenH(Context context, int nH) {
		SharedPreferences _pref = context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
		Editor editor = _pref.edit();
		editor.putInt("my_screen_h_", nH);
		editor.commit();
	}

	public static int getScreenH(Context context) {
		SharedPreferences _pref = context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
		return _pref.getInt("my_screen_h_", 0);
	}

	/**
	 * Maps 0 and 1 to their string resources. Any other value yields an empty string.
	 */
	public static String getSex(Context context, int nType) {
		String result = "";
		if (nType == 0) {
			result = context.getResources().getString(R.string.label_nv);
		} else if (nType == 1) {
			result = context.getResources().getString(R.string.label_nan);
		}
		return result;
	}

	/**
	 * Any value other than 1 and 2, negatives included, falls back to the same label as 0.
	 */
	public static String getMarryState(Context context, int nType) {
		String result = "";
		if (nType == 0) {
			result = context.getResources().getString(R.string.label_baomi);
		} else if (nType == 1) {
			result = context.getResources().getString(R.string.label_danshen);
		} else if (nType == 2) {
			result = context.getResources().getString(R.string.label_yihun);
		} else {
			result = context.getResources().getString(R.string.label_baomi);
		}
		return result;
	}

	public static void setMiantimoshiYonghu(Context context, long m_lIdx, boolean bAdd) {
		try {
			SharedPreferences _pref = context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
			// The list is stored as a JSON array string of ids and read as "[]" when absent.
			String strJsonUserList = _pref.getString("_miantiimoshi_user_list", "[]");
			JSONArray jArrUser = JSONArray.parseArray(strJsonUserList);

			// Adding does nothing if the id is already present, so this path never adds a
			// duplicate.
			if (bAdd) {
				boolean bExist = false;
				for (int i = 0; i < jArrUser.size(); i++) {
					if (m_lIdx == jArrUser.getLongValue(i)) {
						bExist = true;
						break;
					}
				}
				if (!bExist) {
					jArrUser.add(m_lIdx);
				}
			} else {
				// Only the first matching entry is removed. An absent id leaves the list as it
				// was, but the list is still written back.
				int nIdxDel = -1;
				for (int i = 0; i < jArrUser.size(); i++) {
					if (m_lIdx == jArrUser.getLongValue(i)) {
						nIdxDel = i;
						break;
					}
				}
				if (nIdxDel >= 0) {
					jArrUser.remove(nIdxDel);
				}
			}

			// The whole array is written back as JSON text. If parsing or anything above throws,
			// the catch skips this write and the stored list stays as it was.
			Editor editor = _pref.edit();
			editor.putString("_miantiimoshi_user_list", jArrUser.toJSONString());
			editor.commit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * True only when the id is in the list kept by setMiantimoshiYonghu. A stored value that fails
	 * to parse gives false.
	 */
	public static boolean isSetMiantiFalseByUserIdx(Context context, long m_lIdx) {
		boolean bExist = false;
		try {
			SharedPreferences _pref = context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
			String strJsonUserList = _pref.getString("_miantiimoshi_user_list", "[]");
			JSONArray jArrUser = JSONArray.parseArray(strJsonUserList);

			for (int i = 0; i < jArrUser.size(); i++) {
				if (m_lIdx == jArrUser.getLongValue(i)) {
					bExist = true;
					break;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return bExist;
	}

	/**
	 * Absolute http or https URLs come back unchanged, and anything else gets the prefix:
	 * "a/b.png" becomes IMG_BASE_URL + "a/b.png". The test uses indexOf, so a scheme anywhere in
	 * the string counts.
	 */
	public static String getImgUrl(String strFile) {
		String strURL = strFile;
		if (strFile.indexOf("http://") < 0 && strFile.indexOf("https://") < 0) {
			strURL = String.format("%s%s", IMG_BASE_URL, strFile);
		}
		return strURL;
	}

	/**
	 * A zero width or height returns the URL unchanged. Otherwise the URL is wrapped in a
	 * getCropImage request: (x, 750, 410) gives BASE_URL + "getCropImage?url=x&w=750&h=410".
	 */
	public static String getImgCrop(String strImgUrl, int nW, int nH) {
		String result = strImgUrl;
		if (nW != 0 && nH != 0) {
			result = String.format("%s?url=%s&w=%d&h=%d", BASE_URL + "getCropImage", strImgUrl, nW, nH);
		}

		return result;
	}

	/**
	 * Maps the GlobalConst IMG_* size codes to square crops where w equals h (100, 150, 200, 50 or
	 * 80). An unmatched code returns the input unchanged.
	 */
	public static String getImgCrop(String strImgUrl, int nType) {
		String result = strImgUrl;

		if (nType == GlobalConst.IMG_100) {
			result = String.format("%s?url=%s&w=%d&h=%d", BASE_URL + "getCropImage", strImgUrl, 100, 100);
		} else if (nType == GlobalConst.IMG_150) {
			result = String.format("%s?url=%s&w=%d&h=%d", BASE_URL + "getCropImage", strImgUrl, 150, 150);
		} else if (nType == GlobalConst.IMG_200) {
			result = String.format("%s?url=%s&w=%d&h=%d", BASE_URL + "getCropImage", strImgUrl, 200, 200);
		} else if (nType == GlobalConst.IMG_50) {
			result = String.format("%s?url=%s&w=%d&h=%d", BASE_URL + "getCropImage", strImgUrl, 50, 50);
		} else if (nType == GlobalConst.IMG_80) {
			result = String.format("%s?url=%s&w=%d&h=%d", BASE_URL + "getCropImage", strImgUrl, 80, 80);
		}

		return result;
	}

	public static boolean isLogin(Context context) {
		SharedPreferences _pref = context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
		return _pref.getBoolean("user_is_login", false);
	}

	public static void setIsLogin(Context context, boolean bFlag) {
		SharedPreferences _pref = context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
		Editor editor = _pref.edit();
		editor.putBoolean("user_is_login", bFlag);
		editor.commit();
	}

	/**
	 * The key is the prefix with the user id appended, so each user has a separate counter. For
	 * example, userId 42 reads "pingtai_msg_count42", which defaults to 0.
	 */
	public static int getPinTaiMsgCount(Context context, long userId) {
		SharedPreferences _pref = context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
		return _pref.getInt("pingtai_msg_count" + userId, 0);
	}

	public static void setPinTaiMsgCount(Context context, long userId, int count) {
		SharedPreferences _pref = context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
		Editor editor = _pref.edit();
		editor.putInt("pingtai_msg_count" + userId, count);
		editor.commit();
	}

	/**
	 * Keyed per user the same way as the count, and defaults to "".
	 */
	public static String getPinTaiMsgContent(Context context, long userId) {
		SharedPreferences _pref = context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
		return _pref.getString("pingtai_msg_content" + userId, "");
	}

	public static void setPinTaiMsgContent(Context context, long userId, String content) {
		SharedPreferences _pref = context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
		Editor editor = _pref.edit();
		editor.putString("pingtai_msg_content" + userId, content);
		editor.commit();
	}

	/**
	 * Without refresh, the URL is fixed for each user. With refresh, ts holds
	 * MyUtil.getTodayTimestamp(), so the string changes whenever that value changes.
	 */
	public static String getUserImg(long lUserIdx, boolean bRefresh) {
		String strImgUrl = "";
		if (!bRefresh) {
			strImgUrl = String.format("%suploads/user/%s/photo.png", IMG_BASE_URL, "" + lUserIdx);
		} else {
			long now = MyUtil.getTodayTimestamp();
			strImgUrl = String.format("%suploads/user/%s/photo.png?ts=%s", IMG_BASE_URL, "" + lUserIdx, "" + now);
		}
		return strImgUrl;
	}

	/**
	 * Same pattern as getUserImg, but under uploads/manager with portrait.jpg.
	 */
	public static String getAdminImg(long lAdminIdx, boolean bRefresh) {
		String strImgUrl = "";
		if (!bRefresh) {
			strImgUrl = String.format("%suploads/manager/%s/portrait.jpg", IMG_BASE_URL, "" + lAdminIdx);
		} else {
			long now = MyUtil.getTodayTimestamp();
			strImgUrl = String.format("%suploads/manager/%s/portrait.jpg?ts=%s", IMG_BASE_URL, "" + lAdminIdx, "" + now);
		}
		return strImgUrl;
	}

	/**
	 * Same pattern as getUserImg, pointing at photo_raw.png.
	 */
	public static String getUserImgRaw(long lUserIdx, boolean bRefresh) {
		String strImgUrl = "";
		if (!bRefresh) {
			strImgUrl = String.format("%suploads/user/%s/photo_raw.png", IMG_BASE_URL, "" + lUserIdx);
		} else {
			long now = MyUtil.getTodayTimestamp();
			strImgUrl = String.format("%suploads/user/%s/photo_raw.png?ts=%s", IMG_BASE_URL, "" + lUserIdx, "" + now);
		}
		return strImgUrl;
	}

	/**
	 * An absolute http or https filename comes back unchanged. Otherwise it goes under the user's
	 * portrait folder: user 7 with "b.png" gives IMG_BASE_URL + "uploads/user/7/portrait/b.png".
	 */
	public static String getUserBannerURL(long lUserIdx, String strFilename) {
		String strURL = strFilename;
		if (strFilename.indexOf("http://") < 0 && strFilename.indexOf("https://") < 0) {
			strURL = String.format("%suploads/user/%s/portrait/%s", IMG_BASE_URL, "" + lUserIdx, strFilename);
		}
		return strURL;
	}

	/**
	 * Both sizes are non-zero, so the result is always a 750 by 410 crop request, even for
	 * absolute filenames.
	 */
	public static String getUserBannerCrop(long lUserIdx, String strFilename) {
		return getImgCrop(getUserBannerURL(lUserIdx, strFilename), 750, 410);
	}

	/**
	 * Same refresh pattern as getUserImg, pointing at photo_action.png.
	 */
	public static String getUserPengyouquanBannerUrl(long lUserIdx, boolean bRefresh) {
		String strImgUrl = "";
		if (!bRefresh) {
			strImgUrl = String.format("%suploads/user/%s/photo_action.png", IMG_BASE_URL, "" + lUserIdx);
		} else {
			long now = MyUtil.getTodayTimestamp();
			strImgUrl = String.format("%suploads/user/%s/photo_action.png?ts=%s", IMG_BASE_URL, "" + lUserIdx, "" + now);
		}
		return strImgUrl;
	}

	/**
	 * nType picks the directory and the id names the file: nType 2 with group 15 gives
	 * uploads/group2/group15.png.
	 */
	public static String getGroupImg(long lGroupIdx, int nType, boolean bRefresh) {
		String strImgUrl = "";
		if (!bRefresh) {
			strImgUrl = String.format("%suploads/group%d/group%s.png", IMG_BASE_URL, nType, "" + lGroupIdx);
		} else {
			long now = MyUtil.getTodayTimestamp();
			strImgUrl = String.format("%suploads/group%d/group%s.png?ts=%s", IMG_BASE_URL, nType, "" + lGroupIdx, "" + now);
		}
		return strImgUrl;
	}

	/**
	 * platformId is ConfigInfo.platformId; myQRActivity builds the kind 0 form of this URL by
	 * hand, so both must stay in step.
	 */
	public static String getQrcodeUrl(int nKind, long lIdx) {
		// For example, kind 0 and idx 7 give BASE_URL + "checkQRCodeUrl?platformId=" +
		// ConfigInfo.platformId + "&kind=0&idx=7".
		String strURL = String.format("%scheckQRCodeUrl?platformId=%s&kind=%d&idx=%s", BASE_URL, ConfigInfo.platformId, nKind, ""+lIdx);
		return strURL;
	}

	/**
	 * getPingtaiAdminIdx returns 0 until this has been called.
	 */
	public static void setPingtaiAdminIdx(Context context, long lIdx) {
		SharedPreferences _pref = context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
		Editor editor = _pref.edit();
		editor.putLong("pingtai_admin_idx", lIdx);
		editor.commit();
	}

	public static long getPingtaiAdminIdx(Context context) {
		SharedPreferences _pref = context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
		return _pref.getLong("pingtai_admin_idx", 0);
	}

	/**
	 * Stored under its own key, so setting one admin index never changes the other.
	 */
	public static void setPingtaiOldAdminIdx(Context context, long lIdx) {
		SharedPreferences _pref = context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
		Editor editor = _pref.edit();
		editor.putLong("pingtai_old_admin_idx", lIdx);
		editor.commit();
	}

	public static long getPingtaiOldAdminIdx(Context context) {
		SharedPreferences _pref = context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
		return _pref.getLong("pingtai_old_admin_idx", 0);
	}

	/**
	 * A null argument is ignored and any earlier value is kept. The getter returns "{}" when
	 * nothing has been stored.
	 */
	public static void setTabInfoJObj(Context context, String strInfo) {
		if (strInfo != null) {
			SharedPreferences _pref = context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
			Editor editor = _pref.edit();
			editor.putString("tab_info_jsonobj_info", strInfo);
			editor.commit();
		}
	}

	public static String getTabInfoJObj(Context context) {
		SharedPreferences _pref = context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
		return _pref.getString("tab_info_jsonobj_info", "{}");
	}

	/**
	 * Unlike setTabInfoJObj, null goes straight to putString, which removes the key, so the getter
	 * then returns "{}".
	 */
	public static void setGonggaoInfoJArr(Context context, String strInfo) {
		SharedPreferences _pref = context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
		Editor editor = _pref.edit();
		editor.putString("gonggao_info_json_info", strInfo);
		editor.commit();
	}

	public static String getGonggaoInfoJArr(Context context) {
		SharedPreferences _pref = context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
		return _pref.getString("gonggao_info_json_info", "{}");
	}

	/**
	 * An empty or "{}" value returns "" without parsing. Otherwise the "filePath" field goes
	 * through getImgUrl. A missing field also ends in the catch, because getImgUrl calls indexOf
	 * on the null it gets.
	 */
	public static String getGonggaoImgUrl(Context context) {
		String strURL = "";
		try {
			String strJsonInfo = getGonggaoInfoJArr(context);
			if (strJsonInfo.equals("") || strJsonInfo.equals("{}")) {
				strURL = "";
			} else {
				JSONObject jObjGonggao = JSONObject.parseObject(strJsonInfo);
				String strImgItem = jObjGonggao.getString("filePath");
				strURL = getImgUrl(strImgItem);
			}
		} catch (Exception e) {
			// malformed notice info yields an empty url
		}
		return strURL;
	}

	/**
	 * The name is joined to DIR_TEMP with no separator in between, so DIR_TEMP must end with one.
	 */
	public static String getGonggaoFilePath(boolean bLoading) {
		String strPath = "";
		if (bLoading) {
			strPath = String.format("%s%s", GlobalConst.DIR_TEMP, "gonggao_loading.jpg");
		} else {
			strPath = String.format("%s%s", GlobalConst.DIR_TEMP, "gonggao.jpg");
		}
		return strPath;
	}

	/**
	 * Stores the semicolon-separated list that isBlockUrl splits.
	 */
	public static void setBlockMenu(Context context, String strInfo) {
		SharedPreferences _pref = context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
		Editor editor = _pref.edit();
		editor.putString("block_menu_info_json_info", strInfo);
		editor.commit();
	}

	public static String getBlockMenu(Context context) {
		SharedPreferences _pref = context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
		return _pref.getString("block_menu_info_json_info", "{}");
	}

	/**
	 * getAppData returns "" until this has been called.
	 */
	public static void setAppData(Context context, String strInfo) {
		SharedPreferences _pref = context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
		Editor editor = _pref.edit();
		editor.putString("appdata_json_info", strInfo);
		editor.commit();
	}

	public static String getAppData(Context context) {
		SharedPreferences _pref = context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
		return _pref.getString("appdata_json_info", "");
	}

	/**
	 * Splits the stored list on ";" and returns true at the first trimmed entry found anywhere in
	 * the stored souye URL. For example, the list "ads; promo" matches a URL containing "promo".
	 * An entry that trims to empty matches every URL, because contains("") is true. With nothing
	 * stored, the list is the single entry "{}".
	 */
	public static boolean isBlockUrl(Context context) {
		boolean bResult = false;
		try {
			String strBlockMenu = UtilsMe.getBlockMenu(context);
			String strUrl = UtilsMe.getSouyePageUrl(context);
			String[] lstBlockMenu = strBlockMenu.split(";");
			for (int i = 0; i < lstBlockMenu.length; i++) {
				if (strUrl.contains(lstBlockMenu[i].trim())) {
					bResult = true;
					break;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return bResult;
	}

	/**
	 * Each of the three badge counters has its own key and reads 0 until set.
	 */
	public static void setXinpengyouBadge(Context context, int nCnt) {
		SharedPreferences _pref = context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
		Editor editor = _pref.edit();
		editor.putInt("xinpengyou_badge_cnt", nCnt);
		editor.commit();
	}

	public static int getXinpengyouBadge(Context context) {
		SharedPreferences _pref = context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
		return _pref.getInt("xinpengyou_badge_cnt", 0);
	}

	public static void setPengyouquanBadge(Context context, int nCnt) {
		SharedPreferences _pref = context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
		Editor editor = _pref.edit();
		editor.putInt("pengyouquan_badge_cnt", nCnt);
		editor.commit();
	}

	public static int getPengyouquanBadge(Context context) {
		SharedPreferences _pref = context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
		return _pref.getInt("pengyouquan_badge_cnt", 0);
	}

	public static void setFaxianBadge(Context context, int nCnt) {
		SharedPreferences _pref = context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
		Editor editor = _pref.edit();
		editor.putInt("faxian_badge_cnt", nCnt);
		editor.commit();
	}

	public static int getFaxianBadge(Context context) {
		SharedPreferences _pref = context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
		return _pref.getInt("faxian_badge_cnt", 0);
	}

	/**
	 * getLanguage returns "zh" until a value has been stored.
	 */
	public static void setLanguage(Context context, String strInfo) {
		SharedPreferences _pref = context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
		Editor editor = _pref.edit();
		editor.putString("_app_language", strInfo);
		editor.commit();
	}

	public static String getLanguage(Context context) {
		SharedPreferences _pref = context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
		return _pref.getString("_app_language", "zh");
	}

	/**
	 * isBlockUrl checks this URL. It reads "" until set.
	 */
	public static void setSouyePageUrl(Context context, String strInfo) {
		SharedPreferences _pref = context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
		Editor editor = _pref.edit();
		editor.putString("souye_page_url", strInfo);
		editor.commit();
	}

	public static String getSouyePageUrl(Context context) {
		SharedPreferences _pref = context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
		return _pref.getString("souye_page_url", "");
	}
}
