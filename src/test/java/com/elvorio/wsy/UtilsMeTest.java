/*
 * Checks UtilsMe against the app's preference_wsy store and fixed server addresses: preferences
 * with their defaults and per-user keys, the no-disturb id list, labels, image and API URLs, the
 * notice image and files, and the block-menu match. prefs reads the stored raw form, and today()
 * rebuilds the start of the local day that timestamped URLs end with.
 */
package com.elvorio.wsy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;
import java.time.LocalDate;
import java.time.ZoneId;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UtilsMeTest {
	private static final String IMG = "http://chat.example:80/YAChatManage/resources/";
	private static final String API = "http://chat.example:80/YAChatManage/clientAPI/";
	private final Context context = RuntimeEnvironment.getApplication();
	private final SharedPreferences prefs = context.getSharedPreferences("preference_wsy", Context.MODE_PRIVATE);

	private static long today() {
		// Matches MyUtil.getTodayTimestamp only when both run on the same local day.
		return LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
	}

	@Test
	public void preferencesReadBackPerUserAndDefault() {
		// These are the defaults before anything is written: zh for the language, {} for the tab
		// info and empty app data.
		assertEquals("zh", UtilsMe.getLanguage(context));
		assertEquals("{}", UtilsMe.getTabInfoJObj(context));
		assertEquals("", UtilsMe.getAppData(context));

		UtilsMe.setPinTaiMsgCount(context, 12, 3);
		UtilsMe.setPinTaiMsgContent(context, 12, "hello");
		// The count is stored under its key with the user id appended, so user 13 reads the
		// defaults 0 and empty text.
		assertEquals(3, prefs.getInt("pingtai_msg_count12", 0));
		assertEquals(3, UtilsMe.getPinTaiMsgCount(context, 12));
		assertEquals(0, UtilsMe.getPinTaiMsgCount(context, 13));
		assertEquals("hello", UtilsMe.getPinTaiMsgContent(context, 12));
		assertEquals("", UtilsMe.getPinTaiMsgContent(context, 13));

		UtilsMe.setLanguage(context, "en");
		UtilsMe.setAppData(context, "{\"a\":1}");
		UtilsMe.setTabInfoJObj(context, "{\"tab\":2}");
		// Setting null tab info leaves the earlier value in place, as the read below shows.
		UtilsMe.setTabInfoJObj(context, null);
		assertEquals("en", UtilsMe.getLanguage(context));
		assertEquals("{\"a\":1}", UtilsMe.getAppData(context));
		assertEquals("{\"tab\":2}", UtilsMe.getTabInfoJObj(context));
	}

	@Test
	public void noDisturbListKeepsEachIdOnce() {
		UtilsMe.setMiantimoshiYonghu(context, 7, true);
		// Adding the same id twice keeps one entry, and the list is stored as the JSON array text
		// [7,9].
		UtilsMe.setMiantimoshiYonghu(context, 7, true);
		UtilsMe.setMiantimoshiYonghu(context, 9, true);
		assertEquals("[7,9]", prefs.getString("_miantiimoshi_user_list", null));
		assertTrue(UtilsMe.isSetMiantiFalseByUserIdx(context, 7));

		UtilsMe.setMiantimoshiYonghu(context, 7, false);
		assertFalse(UtilsMe.isSetMiantiFalseByUserIdx(context, 7));
		assertTrue(UtilsMe.isSetMiantiFalseByUserIdx(context, 9));

		// When the stored text is not a JSON array, adding an id leaves it unchanged and no id
		// reads as listed.
		prefs.edit().putString("_miantiimoshi_user_list", "not a list").commit();
		UtilsMe.setMiantimoshiYonghu(context, 9, true);
		assertEquals("not a list", prefs.getString("_miantiimoshi_user_list", null));
		assertFalse(UtilsMe.isSetMiantiFalseByUserIdx(context, 9));
	}

	@Test
	public void labels() {
		assertEquals("女", UtilsMe.getSex(context, 0));
		assertEquals("男", UtilsMe.getSex(context, 1));
		// Sex has labels only for 0 and 1, while an unknown marriage state such as 5 falls back to
		// the label of 0.
		assertEquals("", UtilsMe.getSex(context, 2));
		assertEquals("保密", UtilsMe.getMarryState(context, 0));
		assertEquals("单身", UtilsMe.getMarryState(context, 1));
		assertEquals("已婚", UtilsMe.getMarryState(context, 2));
		assertEquals("保密", UtilsMe.getMarryState(context, 5));
	}

	@Test
	public void imageAndApiUrls() {
		assertEquals(IMG + "a/b.png", UtilsMe.getImgUrl("a/b.png"));
		assertEquals("https://cdn.example/b.png", UtilsMe.getImgUrl("https://cdn.example/b.png"));
		assertEquals(API + "getCropImage?url=u&w=750&h=410", UtilsMe.getImgCrop("u", 750, 410));
		// A zero width returns the URL as given. The single-size form makes square crops for 50 to
		// 200, and IMG_USER_BANNER gives no crop.
		assertEquals("u", UtilsMe.getImgCrop("u", 0, 410));
		for (int size : new int[] { 50, 80, 100, 150, 200 }) {
			assertEquals(API + "getCropImage?url=u&w=" + size + "&h=" + size, UtilsMe.getImgCrop("u", size));
		}
		assertEquals("u", UtilsMe.getImgCrop("u", GlobalConst.IMG_USER_BANNER));

		String ts = "?ts=" + today();
		assertEquals(IMG + "uploads/user/7/photo.png", UtilsMe.getUserImg(7, false));
		// With the flag set, ?ts= and the start of today are appended.
		assertEquals(IMG + "uploads/user/7/photo.png" + ts, UtilsMe.getUserImg(7, true));
		assertEquals(IMG + "uploads/manager/3/portrait.jpg", UtilsMe.getAdminImg(3, false));
		assertEquals(IMG + "uploads/manager/3/portrait.jpg" + ts, UtilsMe.getAdminImg(3, true));
		assertEquals(IMG + "uploads/user/7/photo_raw.png", UtilsMe.getUserImgRaw(7, false));
		assertEquals(IMG + "uploads/user/7/photo_raw.png" + ts, UtilsMe.getUserImgRaw(7, true));
		assertEquals(IMG + "uploads/user/7/photo_action.png", UtilsMe.getUserPengyouquanBannerUrl(7, false));
		assertEquals(IMG + "uploads/user/7/photo_action.png" + ts, UtilsMe.getUserPengyouquanBannerUrl(7, true));
		assertEquals(IMG + "uploads/group1/group7.png", UtilsMe.getGroupImg(7, 1, false));
		assertEquals(IMG + "uploads/group1/group7.png" + ts, UtilsMe.getGroupImg(7, 1, true));

		assertEquals(IMG + "uploads/user/7/portrait/b.jpg", UtilsMe.getUserBannerURL(7, "b.jpg"));
		// A banner name goes under the user's portrait folder unless it is already a full URL, and
		// the banner crop is 750x410.
		assertEquals("http://x.example/b.jpg", UtilsMe.getUserBannerURL(7, "http://x.example/b.jpg"));
		assertEquals(API + "getCropImage?url=" + IMG + "uploads/user/7/portrait/b.jpg&w=750&h=410",
				UtilsMe.getUserBannerCrop(7, "b.jpg"));
		assertEquals(API + "checkQRCodeUrl?platformId=41&kind=2&idx=7", UtilsMe.getQrcodeUrl(GlobalConst.QRCORD_WODE, 7));
	}

	@Test
	public void noticeImageFilesAndBlockMenu() {
		assertEquals("", UtilsMe.getGonggaoImgUrl(context));
		UtilsMe.setGonggaoInfoJArr(context, "{\"filePath\":\"notice/1.jpg\"}");
		// The notice image is the resources base plus the stored JSON's filePath. Without
		// filePath, or before anything is stored, it is empty.
		assertEquals(IMG + "notice/1.jpg", UtilsMe.getGonggaoImgUrl(context));
		UtilsMe.setGonggaoInfoJArr(context, "{\"title\":\"no file\"}");
		assertEquals("", UtilsMe.getGonggaoImgUrl(context));

		assertEquals(GlobalConst.ROOT_DIR + "/.wsy/temp/gonggao_loading.jpg", UtilsMe.getGonggaoFilePath(true));
		assertEquals(GlobalConst.ROOT_DIR + "/.wsy/temp/gonggao.jpg", UtilsMe.getGonggaoFilePath(false));
		// initStorage creates the cache and temp folders.
		UtilsMe.initStorage();
		assertTrue(new File(GlobalConst.CACHE_DIR).isDirectory());
		assertTrue(new File(GlobalConst.DIR_TEMP).isDirectory());

		UtilsMe.setSouyePageUrl(context, "http://shop.example/mall/index.html");
		// The home page counts as blocked when one of the semicolon-separated menu names matches
		// it: mall does, while news and game do not.
		assertFalse(UtilsMe.isBlockUrl(context));
		UtilsMe.setBlockMenu(context, "mall;game");
		assertTrue(UtilsMe.isBlockUrl(context));
		UtilsMe.setBlockMenu(context, "news;game");
		assertFalse(UtilsMe.isBlockUrl(context));
	}
}
