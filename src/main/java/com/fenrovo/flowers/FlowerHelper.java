/*
 * Base for supplying a wallpaper's flower images, given how many stalks get planted.
 */
package com.fenrovo.flowers;

import android.content.Context;

import com.fenrovo.opengl.Image;

public abstract class FlowerHelper {
	public FlowerHelper(Context context) {
	}

	public abstract Image[] getFlowerImages(int totalPot);
}
