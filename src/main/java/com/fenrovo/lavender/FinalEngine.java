package com.fenrovo.lavender;

import android.content.Context;

import com.fenrovo.flowers.Flower;
import com.fenrovo.flowers.FlowerEngine;
import com.fenrovo.flowers.FlowerSettings;
import com.fenrovo.opengl.Sprite;

import javax.microedition.khronos.opengles.GL10;

public class FinalEngine extends FlowerEngine {

	@Override
	public void start(Context context) {
		registerSettings(new FlowerSettings(context));
		registerHelper(new FinalHelper(context));
		super.start(context);
	}

	@Override
	public void doubleTap(float x, float y) {
		// do nothing
	}

	@Override
	public void init(GL10 gl) {
		// init can be called again for a new GL surface; the guard keeps swayLevel from being
		// reset after the first setup.
		if (!initialized) {
			super.init(gl);
			s.swayLevel = 10; // default value for this flower
		}
	}

	@Override
	public void plantFlowers() {
		super.plantFlowers();
		// Runs after super.plantFlowers so every planted sprite exists; non-Flower sprites are
		// left unchanged.
		for (Sprite sprite : sprites) {
			// stalks at startZ don't sway at all; farther stalks
			// sway a bit faster, the extra speed growing with their
			// distance from startZ relative to plantMaxDistance
			if (sprite instanceof Flower) {
				Flower f = (Flower)sprite;
				if (Math.abs(f.z) == Math.abs(startZ)) {
					f.swayLevelX = 0f;
					f.swayLevelZ = 0f;
					f.swaySpeed = 0f;
				} else {
					// Added to the speed set by planting. Example: startZ -2, z -6,
					// plantMaxDistance 8 gives 4/8*0.002 = 0.001 extra.
					f.swaySpeed += ((Math.abs(f.z) - Math.abs(startZ)) / Math.abs(plantMaxDistance) * 0.002);
				}
			}
		}
	}
}
