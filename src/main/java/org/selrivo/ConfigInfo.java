/*
 * Holds fixed app-wide constants: the shop link and redirect prefixes, the app display name, the
 * platform id, the server root and the channel id.
 */
package org.selrivo;

public final class ConfigInfo {

	public static final String link_url = "https://shop.chatapp.example/weixinpl/mshop/";

	public static final String redirect_url = "https://shop.chatapp.example/weixinpl/common_shop/shop/forward.php?redirect_url=";

	public static final String APP_NAME = "星河商城"; // 应用程序名称

	public static final String platformId = "41";

	public static final String SERVER_ADDR = "http://api.chatapp.example:80/";// 服务器地址

	public static final String YYB_CHANNELID = "";
}
