/*
 * Drives the about-us screen against the local ApiServer. One test checks the title, the version
 * and the entry list from stubs/data, and where each entry leads. The other checks that a network
 * failure, an answer with no entries and an unparsable reply each end in the right toast.
 * openAndWait starts the screen and runs the looper until its progress view is gone, which marks
 * the request as answered.
 */
package com.elvorio.wsy;

import static com.elvorio.wsy.AppStart.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.selrivo.net.NetConfiguration;

import stub.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class AboutUsActivityTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();
	private ApiServer server;

	/**
	 * Runs after each test; server stays null when a test fails before starting it, hence the
	 * check.
	 */
	@After
	public void stopServer() {
		if (server != null) {
			server.stop();
		}
	}

	private static String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	private static AboutUsActivity openAndWait() throws Exception {
		final AboutUsActivity activity = Robolectric.setupActivity(AboutUsActivity.class);
		assertTrue(waitFor(() -> activity.findViewById(R.id.section_progress).getVisibility() == View.GONE));
		return activity;
	}

	@Test
	public void listsTheEntriesAndOpensTheirLinks() throws Exception {
		server = ApiServer.start(new File("stubs/data"));
		AboutUsActivity activity = openAndWait();
		View root = activity.getWindow().getDecorView();
		assertEquals("关于我们", text(root, R.id.tvTitle));
		assertEquals("2.10.8", text(root, R.id.version_code_aboutus_tv));
		ListView list = (ListView) activity.findViewById(R.id.detail_us_lv);
		List<String> titles = new ArrayList<String>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			titles.add(text(list.getAdapter().getView(i, null, list), R.id.name_aboutusdetail_tv));
		}
		assertEquals(Arrays.asList("平台简介", "星河商城", "用户协议"), titles);

		// The second entry opens the shop in WebviewTabPageActivity with both flags set. The first
		// entry, clicked below, opens a plain webviewActivity without WEB_IF_NOHOME.
		list.performItemClick(null, 1, 1);
		Intent shop = shadowOf(activity).getNextStartedActivity();
		assertEquals(WebviewTabPageActivity.class.getName(), shop.getComponent().getClassName());
		assertEquals("https://shop.example/weixinpl/mshop/index.php", shop.getStringExtra(GlobalConst.WEB_LOAD_URL));
		assertTrue(shop.getBooleanExtra(GlobalConst.WEB_IF_NOHOME, false));
		assertTrue(shop.getBooleanExtra(GlobalConst.WEB_IF_HIDE_TOPRIGHT_ALL, false));

		list.performItemClick(null, 0, 0);
		Intent page = shadowOf(activity).getNextStartedActivity();
		String url = "http://api.chatapp.example/YAChatManage/resources/about/intro.html";
		assertEquals(webviewActivity.class.getName(), page.getComponent().getClassName());
		assertEquals(url, page.getStringExtra(GlobalConst.WEB_LOAD_URL));
		assertFalse(page.hasExtra(GlobalConst.WEB_IF_NOHOME));
		assertTrue(page.getBooleanExtra(GlobalConst.WEB_IF_HIDE_TOPRIGHT_ALL, false));
		// The page intent is then given to webviewActivity itself, to check that its WebView loads
		// the URL and that its back button finishes it.
		webviewActivity web = Robolectric.buildActivity(webviewActivity.class, page).setup().get();
		assertEquals(url, shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
		web.findViewById(R.id.btnBack).performClick();
		assertTrue(web.isFinishing());

		activity.findViewById(R.id.btnBack).performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void failuresToastTheirMessage() throws Exception {
		// Pointing the HTTP proxy at a port that was just closed makes the connection fail with no
		// server running, so the screen toasts the network error.
		ServerSocket closed = new ServerSocket(0);
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", "" + closed.getLocalPort());
		closed.close();
		AboutUsActivity activity = openAndWait();
		assertEquals(activity.getString(R.string.error_msg_network), ShadowToast.getTextOfLatestToast());

		File data = tmp.newFolder();
		// The data holds entries only under the key 206, and the answer the screen gets has none,
		// so it toasts MSG_NO_ENTRIES and the list stays empty.
		Files.write(new File(data, "aboutus.json").toPath(), "{\"206\": [{\"title\": \"x\", \"toUrl\": \"y\"}]}".getBytes());
		server = ApiServer.start(data);
		activity = openAndWait();
		assertEquals(ApiServer.MSG_NO_ENTRIES, ShadowToast.getTextOfLatestToast());
		assertEquals(0, ((ListView) activity.findViewById(R.id.detail_us_lv)).getAdapter().getCount());

		// A hand-built message of type 1 with an OK state but HTML content goes straight to the
		// screen's handler, which toasts error_msg_content because the content is not the expected
		// JSON.
		Message msg = Message.obtain();
		Bundle reply = new Bundle();
		reply.putInt("type", 1);
		reply.putInt("state", NetConfiguration.NET_RESULT_OK);
		reply.putString("content", "<html>busy</html>");
		msg.setData(reply);
		activity.handler.handleMessage(msg);
		assertEquals(activity.getString(R.string.error_msg_content), ShadowToast.getTextOfLatestToast());
	}
}
