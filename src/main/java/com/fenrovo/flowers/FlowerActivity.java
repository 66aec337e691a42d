/*
 * Start screen for a flower wallpaper. One button opens the system live wallpaper picker on
 * serviceClass, and the other opens a view intent for fullVersionURL. setValues shows the first
 * image the registered helper returns. serviceClass, fullVersionURL and the helper must be set
 * before a click or a setValues call, though onCreate itself reads none of them.
 */
package com.fenrovo.flowers;

import android.app.Activity;
import android.app.Service;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;

public class FlowerActivity extends Activity {
	public Class<? extends Service> serviceClass;
	public String fullVersionURL;
	protected FlowerSettings settings;
	protected FlowerHelper helper;

	public void registerSettings(FlowerSettings settings) {
		this.settings = settings;
	}

	public void registerHelper(FlowerHelper helper) {
		this.helper = helper;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		// opens the live wallpaper picker on this app's wallpaper
		findViewById(R.id.set_wallpaper).setOnClickListener(v -> startActivity(
				new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER).putExtra(
						WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(this, serviceClass))));
		// fullVersionURL is parsed only when clicked, so it may be assigned after onCreate.
		findViewById(R.id.full_version).setOnClickListener(v -> startActivity(
				new Intent(Intent.ACTION_VIEW, Uri.parse(fullVersionURL))));
	}

	// fills the screen from what was registered
	public void setValues() {
		((ImageView)findViewById(R.id.flower)).setImageResource(helper.getFlowerImages(1)[0].resource);
	}
}
