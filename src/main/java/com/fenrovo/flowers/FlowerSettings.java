/*
 * Holds the sway level that the engine reads on every frame.
 */
package com.fenrovo.flowers;

import android.content.Context;

public class FlowerSettings {
	public int swayLevel;

	public FlowerSettings(Context context) {
	}
}
