/*
 * Sets myglobal.user, opens the QR screen with the local ApiServer running and waits until its
 * images have bitmaps. It then checks the name, pixel colours, the decoded download code and the
 * WeChat row. The server starts before every test and stops after it.
 */
package com.elvorio.wsy;

import static com.elvorio.wsy.AppStart.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvorio.wsy.items.UserItem;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import stub.ApiServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class myQRActivityTest {
	private ApiServer server;

	@Before
	public void startServer() throws Exception {
		server = ApiServer.start(new File("stubs/data"));
	}

	@After
	public void stopServer() {
		server.stop();
	}

	private static Bitmap bitmap(View view) {
		// Gives null until the image loader has set a drawable; after that the drawable is cast to
		// BitmapDrawable.
		return ((ImageView) view).getDrawable() == null ? null
				: ((BitmapDrawable) ((ImageView) view).getDrawable()).getBitmap();
	}

	private static String qrText(Bitmap qr) throws Exception {
		// The pixels are copied in ARGB form, and RGBLuminanceSource turns them into luminance for
		// ZXing's hybrid binarizer and QR reader. decode throws when it finds no code.
		int[] pixels = new int[qr.getWidth() * qr.getHeight()];
		qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
		return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
				new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText();
	}

	@Test
	public void showsTheUserAndBothQrCodes() throws Exception {
		myglobal.user = new UserItem(7, "张三", "zhangsan",
				"http://api.chatapp.example:80/YAChatManage/resources/uploads/user/7/weixin_qr.png");
		myQRActivity activity = Robolectric.setupActivity(myQRActivity.class);
		final View photo = activity.findViewById(R.id.iv_photo);
		final View qr1 = activity.findViewById(R.id.ivQR1);
		final View qr2 = activity.findViewById(R.id.ivQR2);
		// All three images arrive asynchronously, so the looper runs until each has a bitmap, for
		// 20 s at most.
		assertTrue(waitFor(() -> bitmap(photo) != null && bitmap(qr1) != null && bitmap(qr2) != null));

		assertEquals("我的二维码", ((TextView) activity.findViewById(R.id.tvTitle)).getText().toString());
		assertEquals("张三", ((TextView) activity.findViewById(R.id.tvName)).getText().toString());
		// the stand-in's pictures: an orange portrait, a green WeChat code, the app's download code
		assertEquals(0xFFE67828, bitmap(photo).getPixel(48, 48));
		assertEquals(0xFF1E963C, bitmap(qr1).getPixel(60, 60));
		// The second code holds the download URL with platform 41, kind 0 and the user's id.
		assertEquals(GlobalConst.URL_APP_DOWNLOAD + "?platformId=41&kind=0&idx=7", qrText(bitmap(qr2)));
		for (View qr : new View[] { qr1, qr2 }) {
			// Both code views end up with 480 px square layout params on this 1080 px wide screen.
			assertEquals(480, qr.getLayoutParams().width);
			assertEquals(480, qr.getLayoutParams().height);
		}
		assertEquals(View.VISIBLE, activity.findViewById(R.id.llWeixin).getVisibility());
	}

	@Test
	public void hidesTheWeixinCodeWithoutAWeixinId() throws Exception {
		// With an empty WeChat id and no QR address, the WeChat row is hidden, but the download
		// code is still drawn with user 8's id.
		myglobal.user = new UserItem(8, "李四", "", null);
		myQRActivity activity = Robolectric.setupActivity(myQRActivity.class);
		final View qr2 = activity.findViewById(R.id.ivQR2);
		assertTrue(waitFor(() -> bitmap(qr2) != null));
		assertEquals(GlobalConst.URL_APP_DOWNLOAD + "?platformId=41&kind=0&idx=8", qrText(bitmap(qr2)));
		assertEquals(View.GONE, activity.findViewById(R.id.llWeixin).getVisibility());

		activity.findViewById(R.id.btnBack).performClick();
		assertTrue(activity.isFinishing());
	}
}
