/*
 * Pins NetConfiguration's URL and path building to the resources and clientAPI bases. It covers
 * portrait addresses with and without the daily timestamp, resource, media and photo URLs,
 * raw-image and video-thumbnail names, and absolute API addresses.
 */
package org.selrivo.net;

import static org.junit.Assert.assertEquals;

import java.time.LocalDate;
import java.time.ZoneId;

import org.junit.Test;

public class NetConfigurationTest {
	private static final String RES = "http://api.chatapp.example:80/YAChatManage/resources/";

	@Test
	public void portraitUrls() {
		String ts = "?ts=" + LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
		assertEquals(RES + "uploads/user/7/photo.png" + ts, NetConfiguration.getPortraitURL(7, 0, true, 60, 60));
		// Without the timestamp flag, the URL still ends in an empty ?ts=.
		assertEquals(RES + "uploads/user/7/photo.png?ts=", NetConfiguration.getPortraitURL(7, 0, false, 60, 60));
		// Group portraits go under a group folder, so id 1234 gives group234/group1234.png.
		assertEquals(RES + "uploads/group234/group1234.png?ts=", NetConfiguration.getPortraitURL(1234, 1, false, 60, 60));
		assertEquals(RES + "uploads/user/7/photo_raw.png" + ts, NetConfiguration.getLargePortraitURL(7, 0, true, 0, 0));
		assertEquals(RES + "uploads/group234/group1234.png" + ts, NetConfiguration.getLargePortraitURL(1234, 1, true, 0, 0));
	}

	@Test
	public void resourceUrlsAndPaths() {
		assertEquals(RES + "a/b.png", NetConfiguration.getImageURL("a/b.png"));
		assertEquals(RES + "v/c.mp4", NetConfiguration.getMediaURL("v/c.mp4"));
		// A zero size asks for the _raw file, and a real size keeps the plain name.
		assertEquals(RES + "a/b_raw.png", NetConfiguration.getPhotoURL("a/b.png", 0, 0));
		assertEquals(RES + "a/b.png", NetConfiguration.getPhotoURL("a/b.png", 100, 100));

		// _raw goes in before the last dot, and a name with no dot, or nothing before its dot,
		// gives empty text.
		assertEquals("a.b_raw.png", NetConfiguration.getRawImagePath("a.b.png"));
		assertEquals("", NetConfiguration.getRawImagePath(null));
		assertEquals("", NetConfiguration.getRawImagePath("noext"));
		assertEquals("", NetConfiguration.getRawImagePath(".png"));

		assertEquals(RES + "v/c.jpg", NetConfiguration.getVideoThumbnailURL("v/c.mp4", 0, 0));
		assertEquals("", NetConfiguration.getVideoThumbnailURL(" ", 0, 0));
		assertEquals("/sd/v/c.jpg", NetConfiguration.getLocalVideoThumbnail("/sd/v/c.mp4"));
		assertEquals("", NetConfiguration.getLocalVideoThumbnail("c"));

		assertEquals("http://api.chatapp.example:80/YAChatManage/clientAPI/getAboutUs",
				NetConfiguration.getAbsoluteUrl(1, "getAboutUs"));
		// Type 1 maps to the clientAPI base, while type 2 gives empty text.
		assertEquals("", NetConfiguration.getAbsoluteUrl(2, "getAboutUs"));
	}
}
