/*
 * Prepares the lavender activity: it registers the flower settings, a FinalHelper and the
 * full-version store link, and only then runs the base onCreate and setValues.
 */
package com.fenrovo.lavender;

import android.os.Bundle;

import com.fenrovo.flowers.FlowerActivity;
import com.fenrovo.flowers.FlowerSettings;

public class GLActivity extends FlowerActivity {
	
	public FinalEngine engine;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// register settings and helper
		registerSettings(new FlowerSettings(this));
		registerHelper(new FinalHelper(this));
		// Built from three literals; the referrer part is already percent-encoded, so it must not
		// be encoded again.
		fullVersionURL = "https://play.google.com/store/apps/details?id=" 
				+ "com.fenrovo.lavenderfull"
				+ "&referrer=utm_source%3Dwallpaper%26utm_medium%3Dfull_version_button%26utm_campaign%3Dfull_version_click";
		// on to superclass method
		super.onCreate(savedInstanceState);
		// more settings
		setValues();
	}
}
