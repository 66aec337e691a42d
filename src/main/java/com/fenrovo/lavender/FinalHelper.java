/*
 * Hands the flower engine a single lavender image as its only flower picture, through the
 * FlowerHelper it extends.
 */
package com.fenrovo.lavender;

import android.content.Context;
import android.graphics.Bitmap;

import com.fenrovo.flowers.FlowerHelper;
import com.fenrovo.flowers.FlowerImage;
import com.fenrovo.opengl.Image;

public class FinalHelper extends FlowerHelper {
	public FinalHelper(Context context) {
		super(context);
	}

	@Override
	public Image[] getFlowerImages(int totalPot) {
		// totalPot is ignored, so the array always holds exactly one image whatever count is asked
		// for.
		return new Image[] {
				new FlowerImage(R.drawable.lavender1, 1.0f, 1.0f, Bitmap.Config.ARGB_4444, 10, 40, 0.0015f) 
		};
	}
}
