/*
 * App-wide constants: server base addresses and the endpoint URLs built from them,
 * external-storage cache paths, broadcast action names, intent extra keys, JSON field names and
 * result codes, and small integer codes. Every field is static final; the ones built by
 * concatenation are computed once when the class is first loaded, in declaration order, so a
 * constant may only use constants declared above it.
 */
package com.elvorio.wsy;

import android.os.Environment;

/**
 * Holds only constants and is never instantiated by the shown code.
 */
public class GlobalConst {

	/**
	 * Media type codes, 0 and 1; code compares them by value, so they must stay distinct.
	 */
	public static final int MEDIA_TYPE_IMAGE = 0;
	public static final int MEDIA_TYPE_VIDEO = 1;

	/**
	 * QRCORD codes take the distinct values 0 through 4 across this and the two constants below
	 * it.
	 */
	public static final int QRCORD_ANZHUO = 0;
	public static final int QRCORD_PINGGUO = 1;
	public static final int QRCORD_WODE = 2;

	public static final int QRCORD_TUANDAI = 3;
	public static final int QRCORD_LIAOTIANSHI = 4;

	/**
	 * Written as a full literal rather than built from SERVER_ADDR, so changing SERVER_ADDR does
	 * not change this URL.
	 */
	public static final String URL_APP_DOWNLOAD = "http://api.example:80/YAChatManage/App/download";
	public static final String SERVER_ADDR = "http://api.example:80/";
	public static final String SERVER_API = SERVER_ADDR + "YAChatManage/clientAPI/";
	public static final String SERVER_RESOURCE = SERVER_ADDR + "YAChatManage/resources/";

	/**
	 * Read from Environment once at class load; later changes to external storage are not picked
	 * up.
	 */
	public static final String ROOT_DIR = Environment.getExternalStorageDirectory().getAbsolutePath();
	public static final String CACHE_DIR = ROOT_DIR + "/.wsy";
	/**
	 * For a root of "/sdcard" this gives "/sdcard/.wsy/temp/"; the trailing "/" lets callers
	 * append a file name directly.
	 */
	public static final String DIR_TEMP = CACHE_DIR + "/temp" + "/";

	/**
	 * Broadcast action names are prefixed with the package name; a sender and its receiver must
	 * use the same string.
	 */
	public static final String BROADCAST_XINPENGYOU_SHENQING = "com.elvorio.wsy.broadcast.xinpengyou_shenqing";

	public static final String BROADCAST_PENGYOUQUAN_LIEBIAO_REFRESH = "com.elvorio.wsy.broadcast.pengyouquan_liebiao_refresh";

	public static final String BROADCAST_PENGYOUQUAN_GEREN_LIEBIAO_REFRESH = "com.elvorio.wsy.broadcast.pengyouquan_geren_liebiao_refresh";

	public static final String BROADCAST_SUCAI_REFRESH = "com.elvorio.wsy.broadcast.sucai_refresh";

	public static final String BROADCAST_HAOYOU_LIEBIAO_REFRESH = "com.elvorio.wsy.broadcast.haoyou_liebiao_refresh";

	public static final String BROADCAST_MSG_RECEIVE_ZAN = "com.elvorio.wsy.broadcast.receive_zan";

	public static final String BROADCAST_MSG_RECEIVE_PINGLUN = "com.elvorio.wsy.broadcast.receive_pinglun";

	public static final String BROADCAST_YONGHU_HAOYOU_PAGE_CLOSE = "com.elvorio.wsy.broadcast.yonghu_haoyou_page_close";

	public static final String BROADCAST_YONGHU_TUANDUI_PAGE_CLOSE = "com.elvorio.wsy.broadcast.yonghu_tuandui_page_close";

	public static final String BROADCAST_WEB_CHANGEUSER = "com.elvorio.wsy.broadcast.web_changeuser";

	/**
	 * Intent extra keys whose values equal their own names.
	 */
	public static final String IT_KEY_1 = "IT_KEY_1";
	public static final String IT_KEY_2 = "IT_KEY_2";
	public static final String IT_KEY_3 = "IT_KEY_3";
	public static final String IT_KEY_4 = "IT_KEY_4";
	public static final String IT_KEY_5 = "IT_KEY_5";
	public static final String IT_KEY_TYPE = "IT_KEY_TYPE";

	public static final String IT_KEY_FROME_TYPE = "IT_KEY_FROME_TYPE";
	public static final String IT_KEY_PAGE_TYPE = "IT_KEY_PAGE_TYPE";
	public static final String IT_KEY_NAME = "IT_KEY_NAME";
	public static final String IT_KEY_ARRAY = "IT_KEY_ARRAY";
	public static final String IT_KEY_ITEM = "IT_KEY_ITEM";
	public static final String IT_KEY_IDX = "IT_KEY_IDX";
	public static final String IT_KEY_RETURN_RESULT_TYPE = "IT_KEY_RETURN_RESULT_TYPE";
	public static final String IT_KEY_SEARCH_TYPE = "IT_KEY_SEARCH_TYPE"; // 检索类型
	public static final String IT_KEY_SUCAIKU_NOTIFY = "IT_KEY_SUCAIKU_NOTIFY";

	/**
	 * Extra keys for the web screens; AboutUsActivity sets WEB_LOAD_URL, WEB_IF_NOHOME and
	 * WEB_IF_HIDE_TOPRIGHT_ALL.
	 */
	public static final String WEB_IF_NOHOME = "web_if_nohome";  //对应的web没有首页
	public static final String WEB_IF_SHOW_BUTTOM_ALL = "web_if_show_buttom_all";  //是否显示底部栏目(用于WEB模式)
	public static final String WEB_TITLE = "web_title";
	public static final String WEB_LOAD_URL = "web_load_url";
	public static final String WEB_LOGINRETURN_DATA = "login_return_data";
	public static final String WEB_LOGINRETURN_URL = "login_return_url";
	public static final String WEB_IF_HIDE_TOPRIGHT_ALL = "web_if_hide_topright_all"; //topnavi不显示分享等
	public static final String WEB_IF_HIDE_TOPRIGHT_TEXT = "web_if_hide_topright_text"; //topnavi不显示text分享
	public static final String WEB_IF_HIDE_TOPRIGHT_PICTURE = "web_if_hide_topright_picture"; //topnavi不显示picture分享
	public static final String WEB_SHARE_PT_CONTENT = "web_share_pt_content"; //平台分享中消息
	public static final String WEB_SHARE_PT_PICTURE = "web_share_pt_picture"; //平台分享中图片
	public static final String WEB_FROM_PT = "web_from_pt";  //从平台分享中进入
	/**
	 * Matched with equals against the text of the response's _STATUS field, so the server value
	 * must read exactly "1".
	 */
	public static final String RESULT_OK = "1";
	/**
	 * Error codes are negative numbers kept as strings so they can be compared the same way as
	 * RESULT_OK.
	 */
	public static final String RESULT_ERROR_PARAM = "-1";
	public static final String RESULT_ERROR_DONGJIE = "-102";
	public static final String RESULT_ERROR_BUCUNZAI = "-103";
	public static final String RESULT_ERROR_OTHER = "-104";

	/**
	 * The JSON key holding the status that is compared with RESULT_OK; _MSG names the key read for
	 * the error text.
	 */
	public static final String _STATUS = "result";
	public static final String _MSG = "msg";

	public static final String API_SPLASH_GONGGAO = SERVER_API + "getSplashInfo";
	public static final String API_APPDATA_INFO = SERVER_API + "getAppDataInfo";
	public static final String API_PINGTAI_ZAIXIAN_STATE = SERVER_API + "checkAdminKehuTime";
	
	public static final String API_TAB_INFO = SERVER_API + "getTabMenuInfo";
	public static final String API_TAB_LIST_INFO = SERVER_API + "getTabMenuList";

	/**
	 * The user endpoints below split into setting, updating and two image uploads, each its own
	 * method name under SERVER_API.
	 */
	public static final String API_USER_INFO = SERVER_API + "setUserInfo";
	public static final String API_UPDATE_USERINFO_ONE = SERVER_API + "updateUserInfo";
	public static final String API_USER_PORTRAIT = SERVER_API + "uploadUserPortrait";
	public static final String API_USER_TOUXIANG = SERVER_API + "uploadUserImage";
	// 图片上传
	public static final String API_PENGYOUQUN_TUPIAN_SINGLE = SERVER_API + "uploadSingleImage";
	public static final String API_PENGYOUQUN_TUPIAN_MULTI = SERVER_API + "uploadMultiImage";

	// 用户留言板 /监管留言
	public static final String API_PICTURE_UPLOAD = SERVER_API + "saveFeedBack";
	// 获取图像剪切信息
	public static final String API_IMG_CROP = SERVER_API + "getCropImage";

	/**
	 * Like the other API_ constants, these are built by concatenation only once, so a changed
	 * SERVER_API only takes effect for the whole group after a rebuild.
	 */
	public static final String API_TUANDUI_LIEBIAO = SERVER_API + "getFriendList";
	public static final String API_YONGHU_ZILIAO = SERVER_API + "getUserInfo";
	public static final String API_TUANDUI_YONGHU_ZILIAO = SERVER_API + "getFriendInfo";
	public static final String API_TUANDUI_YONGHU_PINGBI = SERVER_API + "setBlockFriend";
	public static final String API_SHANCHU_PENGYOU = SERVER_API + "removeMyMsgFriend";
	public static final String API_BEIZHU_SHEZHI = SERVER_API + "setMsgFriendComment";

	public static final String API_TUANDUI_CHUANGJIAN = SERVER_API + "makeGroup";
	public static final String API_HAOYOUQUN_CHUANGJIAN = SERVER_API + "makeMsgGroup";
	public static final String API_TUANDUI_QUN_SHANCHU = SERVER_API + "deleteGroupContact";

	/**
	 * All of these constants live under the same clientAPI path; only the final segment differs.
	 */
	public static final String API_HAOYOU_LIEBIAO = SERVER_API + "getMsgFriendList";
	public static final String API_HAOYOU_SHENQING_LIEBIAO = SERVER_API + "requestMsgFriendList";
	public static final String API_JIA_HAOYOU = SERVER_API + "requestAddMsgFriend";
	public static final String API_YIPINGBI_HAOYOU = SERVER_API + "getMsgFriendBlackList";
	public static final String API_YIPINGBI_TUANDAI_HAOYOU = SERVER_API + "getFriendBlockList";
	public static final String API_BUKAN_PENGYOUQUAN = SERVER_API + "getMyActionBlackList";
	public static final String API_BURANGKAN_PENGYOUQUAN = SERVER_API + "setShowMeAction";
	public static final String API_YONGHU_PINGBI = SERVER_API + "setMsgFriendBlack";
	public static final String API_TOUSU_YONGHU = SERVER_API + "setUserReport";
	public static final String API_HAOYOU_SHENQING_TONGYI = SERVER_API + "permitAddMsgFriend";

	public static final String API_YINCANG_SHOUJIHAO_4 = SERVER_API + "setPhoneHidden";

	public static final String API_LIAOTIAN_QINGKONG_FRIEND = SERVER_API + "setFriendChatNoAll";
	public static final String API_LIAOTIAN_QINGKONG_GROUP = SERVER_API + "setGroupChatNoAll";

	public static final String API_QUN_LIEBIAO = SERVER_API + "getGroupList";
	public static final String API_QUN_CHENGYUAN_LIEBIAO = SERVER_API + "getGroupMember";
	// 获取资料
	public static final String API_QUN_ZILIAO = SERVER_API + "getGroupInfo";
	public static final String API_QUN_MINGCHENG = SERVER_API + "setGroupName";
	public static final String API_QUN_TOUXIANG = SERVER_API + "uploadGroupIcon";
	public static final String API_QUN_JIESAN = SERVER_API + "dissolveGroup";
	public static final String API_QUN_TUICHU = SERVER_API + "outGroup";

	public static final String API_TUANDUI_QUN_LIEBIAO = SERVER_API + "getGroupContactList";
	public static final String API_TOUSU_QUN = SERVER_API + "setGroupReport";
	public static final String API_QUN_GONGGAO = SERVER_API + "setGroupNews";
	public static final String API_QUN_TUANDUI_CHENGYUAN_TIANJIA = SERVER_API + "addDelGroupUser";
	public static final String API_QUN_HAOYOU_CHENGYUAN_TIANJIA = SERVER_API + "addDelMsgGroupUser";

	/**
	 * API_PENGYOUQUN_ACTION_COUNT names a separate endpoint from API_PENGYOUQUN_ACTION, not a
	 * parameter to it.
	 */
	public static final String API_PENGYOUQUN_ACTION = SERVER_API + "getCommentList";
	public static final String API_PENGYOUQUN_ACTION_COUNT = SERVER_API + "getCommentCount";

	public static final String API_PENGYOUQUN_LIEBIAO = SERVER_API + "getActionList";
	public static final String API_PENGYOUQUN_GEREN = SERVER_API + "getMyActionList";
	public static final String API_GET_MEMBER_BY_PHONE = SERVER_API + "getMemberByPhone";
	public static final String API_TONGXUNLU = SERVER_API + "getMemberFromPhoneNums";

	public static final String API_PENGYOUQUN_FABU = SERVER_API + "createAction";
	public static final String API_PENGYOUQUN_XINGQING = SERVER_API + "getActionInfo";
	public static final String API_PENGYOUQUN_ZAN = SERVER_API + "setActionLike";
	public static final String API_PENGYOUQUN_PINGLUN = SERVER_API + "setActionComment";
	public static final String API_PENGYOUQUN_SHANCHU = SERVER_API + "removeAction";
	public static final String API_PENGYOUQUN_ACTION_DELETE = SERVER_API + "deleteActionTemp";

	public static final String API_PINGTAI_PINGJIA = SERVER_API + "setPlatformZan";

	/**
	 * A fixed preference name; code that reads and code that writes stored values must use the
	 * same string.
	 */
	public static final String PREFERENCE_NAME = "preference_wsy";

	/**
	 * Group type codes, 0 and 1.
	 */
	public static final int GROUP_TUANDUI = 0;
	public static final int GROUP_HAOYOU = 1;

	/**
	 * Fixed integer codes; IMG_RAW is 0 and the rest are the distinct values listed here.
	 */
	public static final int IMG_RAW = 0;
	public static final int IMG_50 = 50;
	public static final int IMG_80 = 80;
	public static final int IMG_100 = 100;
	public static final int IMG_150 = 150;
	public static final int IMG_200 = 200;
	public static final int IMG_USER_BANNER = 10;

	public static final int SLIDE_CYCLE_S = 5000;
	/**
	 * AboutUsActivity sends ConfigInfo.platformId with its request, not this value.
	 */
	public static final String platformId = "206";
	public static final String link_url = "http://show.example/weixinpl/mshop/";
	/**
	 * Ends with "redirect_url=", so the target is appended directly after it.
	 */
	public static final String redirect_url = "http://show.example/weixinpl/common_shop/jiushop/forward.php?redirect_url=";
	/**
	 * Equals the path segment inside SERVER_API, but SERVER_API is not built from it.
	 */
	public static final String YACHATMANAGE_VERSION = "YAChatManage/";
}
