/*
 * The app's start (README): Robolectric stands for the Android host. It starts the stand-in
 * server of stubs/ on its data, opens the screen named, waits until the screen's request and
 * images are answered, prints the texts it shows and any toast, and writes a screenshot under
 * target/. The test run leaves it out; it runs by name:
 *   mvn -B test -Dtest=AppStart -Dscreen=about|qr [-Ddata=FOLDER]
 *       [-Didx=USER_IDX -Dname=NAME -Dweixin=WECHAT_ID -DweixinQR=WECHAT_QR_ADDRESS]
 */
package com.elvorio.wsy;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvorio.wsy.items.UserItem;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import stub.ApiServer;

/**
 * Runs with a fixed screen of 360x640 dp at xxhdpi, which is 1080x1920 px, and with native
 * graphics so that the screenshot holds real pixels.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

	@Test
	public void start() throws Exception {
		// The data folder defaults to stubs/data, and the finally block stops the server whatever
		// the screen does.
		ApiServer server = ApiServer.start(new File(System.getProperty("data", "stubs/data")));
		try {
			String screen = System.getProperty("screen", "about");
			Activity activity;
			// Any screen name other than qr opens the about screen. For qr the user is set before
			// the screen starts, and idx must parse as a long.
			if (screen.equals("qr")) {
				myglobal.user = new UserItem(Long.parseLong(System.getProperty("idx", "7")),
						System.getProperty("name", ""), System.getProperty("weixin", ""),
						System.getProperty("weixinQR", ""));
				activity = Robolectric.setupActivity(myQRActivity.class);
			} else {
				activity = Robolectric.setupActivity(AboutUsActivity.class);
			}
			final View root = activity.getWindow().getDecorView();
			// The result of waitFor is ignored, so after 20 s the run goes on and records whatever
			// is shown.
			waitFor(() -> answered(root));

			DisplayMetrics dm = activity.getResources().getDisplayMetrics();
			// Measuring and laying out the decor view at the full display size before drawing
			// gives the bitmap the screen's real layout.
			root.measure(View.MeasureSpec.makeMeasureSpec(dm.widthPixels, View.MeasureSpec.EXACTLY),
					View.MeasureSpec.makeMeasureSpec(dm.heightPixels, View.MeasureSpec.EXACTLY));
			root.layout(0, 0, dm.widthPixels, dm.heightPixels);
			printTexts(root);
			if (ShadowToast.getTextOfLatestToast() != null) {
				System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
			}
			Bitmap bitmap = Bitmap.createBitmap(dm.widthPixels, dm.heightPixels, Bitmap.Config.ARGB_8888);
			root.draw(new Canvas(bitmap));
			File png = new File("target", screen + ".png");
			try (FileOutputStream out = new FileOutputStream(png)) {
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			}
			System.out.println("screenshot: " + png.getAbsolutePath());
		} finally {
			server.stop();
		}
	}

	/** Runs the main looper until done holds, for 20 s at most; returns done. */
	public static boolean waitFor(BooleanSupplier done) throws InterruptedException {
		// Idling the main looper runs posted work, such as the handler messages from network
		// callbacks; the sleep gives the other threads time to answer.
		long end = System.currentTimeMillis() + 20000;
		while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
		// Checks once more after the loop, so a condition met right at the deadline still counts.
		return done.getAsBoolean();
	}

	/** No waiting overlay shows and every image shown has its picture. */
	static boolean answered(View view) {
		// Hidden views, and everything under them, count as answered, so an invisible overlay or
		// an image in a GONE branch does not block the wait.
		if (!view.isShown()) {
			return true;
		}
		// A shown section_progress means the request is still pending, and a shown ImageView with
		// no drawable means its image has not arrived.
		if (view.getId() == R.id.section_progress
				|| (view instanceof ImageView && ((ImageView) view).getDrawable() == null)) {
			return false;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				if (!answered(((ViewGroup) view).getChildAt(i))) {
					return false;
				}
			}
		}
		return true;
	}

	static void printTexts(View view) {
		if (!view.isShown()) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println("text: " + ((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				printTexts(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
