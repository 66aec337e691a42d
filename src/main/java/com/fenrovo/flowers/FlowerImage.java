/*
 * An image that also carries how far and how fast flowers made from it sway; each Flower copies
 * these three values when built.
 */
package com.fenrovo.flowers;

import android.graphics.Bitmap;

import com.fenrovo.opengl.Image;

public class FlowerImage extends Image {
	public final float swayLevelX;
	public final float swayLevelZ;
	public final float swaySpeed;

	public FlowerImage(int resource, float width, float height, Bitmap.Config config,
			float swayLevelX, float swayLevelZ, float swaySpeed) {
		super(resource, width, height, config);
		this.swayLevelX = swayLevelX;
		this.swayLevelZ = swayLevelZ;
		this.swaySpeed = swaySpeed;
	}
}
