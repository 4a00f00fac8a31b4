/*
 * Builds server URLs from a single root: server_url plus fixed path segments gives the API and
 * resource roots, and static helpers append relative paths to them. The helpers also build user or
 * group portrait locations and derive raw-image and thumbnail file names. Portrait helpers call
 * MyUtil.getTodayTimestamp for the ts query value when refresh is true and otherwise leave ts
 * empty. The class also holds result codes, a timeout, signing key names and integer event codes,
 * all static.
 */
package org.selrivo.net;

import org.selrivo.MyUtil;

/**
 * 网络配置
 */
public class NetConfiguration 
{  
    public static final int NET_RESULT_OK = 0;
    public static final int NET_RESULT_ERROR_SERVER = 1;
    public static final int NET_RESULT_ERROR_CONTENT = 2;
    public static final long TIMEOUT = 20*1000;
	
    public static boolean DEBUGLOG = true;
	public static final String VERSION_NAME = "version";
	public static int VERSION_VALUE = 0;
	
	public static final String server_url = "http://api.chatapp.example:80/";
    
    public static final String server_base_url = server_url+"YAChatManage/";
    public static final String server_api_baseurl = server_base_url + "clientAPI/";      
    public static final String server_resource = server_base_url + "resources/";
    
    public static final String server_api_url = server_api_baseurl;
    public static final String server_resource_url = server_resource;	
	
	public static final String YA_SIGN = "ya_sign";
	public static final String YA_LOCK_KEY = "ya_lock_key";
	
	
	public final static String link_url = "https://shop.chatapp.example/weixinpl/mshop/";
	
	public final static String redirect_url = "https://shop.chatapp.example/weixinpl/common_shop/shop/forward.php?redirect_url=";
	
	public static String getPortraitURL(long targetIdx, int isGroup, boolean refresh, int width, int height)
	{
		long todayTS = MyUtil.getTodayTimestamp();

		// Groups are bucketed into folders by targetIdx%1000, so 12345 gives
		// "uploads/group345/group12345.png" under the resource root.
		if (isGroup==0)
			return server_resource_url + "uploads/user/" + targetIdx + "/photo.png?ts=" + (refresh ? todayTS : "");
		else
			return server_resource_url + "uploads/group" + (targetIdx%1000) + "/group" + targetIdx + ".png?ts=" + (refresh ? todayTS : "");
	}

	public static String getImageURL(String path)
	{
		return server_resource_url + path;
	}
	
	public static String getPhotoURL(String path, int width, int height)
	{
		String url = "";
	
		// The raw variant is used only when both sizes are 0; any other size appends the path
		// unchanged. If the raw name cannot be derived, the result is the bare resource root.
		if (width==0 &&  height==0)
		{
			url = getRawImagePath(path);
		}
		else
			url = path;
	
		return NetConfiguration.server_resource_url + url;
	}
	
	public static String getRawImagePath(String path)
	{
		String url = "";
	
		if (path==null||path.trim().length()==0)
			return url;
	
		int nIndex = path.lastIndexOf(".");
	
		// A value below 1 rejects paths with no dot and paths whose only dot is the first
		// character, such as ".png"; "a/b.png" becomes "a/b_raw.png".
		if (nIndex<1)
			return url;
	
		url = path.substring(0, nIndex)+"_raw"+path.substring(nIndex);
		return url;
	}
	
	public static String getMediaURL(String path)
	{
		return server_resource_url + path;
	}	
	
	public static final String EMOJI_PATH = "images/large/";
	
	public static String getVideoThumbnailURL(String path, int width, int height)
	{
		String url = "";
	
		if (path==null||path.trim().length()==0)
			return url;
	
		int nIndex = path.lastIndexOf(".");
	
		if (nIndex<1)
			return url;
	
		// The last extension is swapped for .jpg, so "v/clip.mp4" yields "v/clip.jpg" under the
		// resource root.
		String imagePath = path.substring(0, nIndex) + ".jpg";
	
		url = NetConfiguration.server_resource_url + imagePath;
	
		return url;
	}
	
	public static String getLocalVideoThumbnail(String path)
	{
		String url = "";
	
		if (path==null||path.trim().length()==0)
			return url;
	
		int nIndex = path.lastIndexOf(".");
	
		if (nIndex<1)
			return url;
	
		// This works like getVideoThumbnailURL but returns the swapped name without any server
		// prefix.
		return path.substring(0, nIndex) + ".jpg";
	}
	
	public static String getAbsoluteUrl(int type, String relativeUrl)
	{
		String full_url = "";
		
		// Only type 1 maps to the API root; every other type returns an empty string.
		if (type == 1)
		{
			full_url = server_api_url + relativeUrl;
		}
		
		return full_url;
	}
	
	public static String getLargePortraitURL(long targetIdx, int isGroup, boolean refresh, int width, int height)
	{
		long todayTS = MyUtil.getTodayTimestamp();
		// For users, this differs from getPortraitURL only in requesting photo_raw.png; the group
		// URL is identical.
		if (isGroup==0)
			return server_resource_url + "uploads/user/" + targetIdx + "/photo_raw.png?ts=" + (refresh ? todayTS : "");
		else
			return server_resource_url + "uploads/group" + (targetIdx%1000) + "/group" + targetIdx + ".png?ts=" + (refresh ? todayTS : "");
	}
	
	public static final int ShowActionMenu = 501;	
	
	public static final int PasteRefresh = 500;	//粘贴后刷新展示
	
	public static final int CloseChatWindow = 502; // 关闭聊天页面	
	
	public static final int UploadChatVideo = 14; // 上传聊天视频
	
	//聊天页面上传视频预览之前事件
	public static final int UploadChatVideoStart = 600;
	//聊天页面上传视频进度事件
    public static final int UploadChatVideoProgress = 601;
    //聊天页面上传视频取消事件
    public static final int UploadChatVideoCancel = 602;
}
