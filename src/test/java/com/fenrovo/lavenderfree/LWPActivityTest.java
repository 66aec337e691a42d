/*
 * Robolectric test of the start screen. It checks the shown picture, then clicks each button and
 * inspects the intent started. One is the live wallpaper picker aimed at this app's wallpaper
 * service, and the other a Google Play page for the full app.
 */
package com.fenrovo.lavenderfree;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.widget.Button;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LWPActivityTest {
	@Test
	public void screenShowsTheLavenderAndOpensThePickerAndTheFullVersion() {
		// setup() takes the activity through create, start and resume before anything is checked.
		LWPActivity activity = Robolectric.buildActivity(LWPActivity.class).setup().get();
		ImageView flower = activity.findViewById(R.id.flower);
		assertEquals(R.drawable.lavender1, shadowOf(flower.getDrawable()).getCreatedFromResId());

		Button setWallpaper = activity.findViewById(R.id.set_wallpaper);
		assertEquals("Set wallpaper", setWallpaper.getText().toString());
		setWallpaper.performClick();
		// The shadow records the intent a click starts instead of launching it, and this returns
		// it.
		Intent picker = shadowOf(activity).getNextStartedActivity();
		assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, picker.getAction());
		ComponentName service = picker.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, ComponentName.class);
		assertEquals(new ComponentName("com.fenrovo.lavenderfree", "com.fenrovo.lavenderfree.LWPService"), service);

		Button fullVersion = activity.findViewById(R.id.full_version);
		assertEquals("Full version", fullVersion.getText().toString());
		fullVersion.performClick();
		Intent store = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		// Only the host and the id query parameter are checked, not the whole URL.
		assertEquals("play.google.com", store.getData().getHost());
		assertEquals("com.fenrovo.lavenderfull", store.getData().getQueryParameter("id"));
	}
}
