/*
 * A sprite that sways: each sway call advances a phase by speed times elapsed milliseconds and
 * sets two tilt angles, and transform applies them as rotations about the base before Sprite
 * scales and draws the quad.
 */
package com.fenrovo.flowers;

import com.fenrovo.opengl.Sprite;

import javax.microedition.khronos.opengles.GL10;

public class Flower extends Sprite {
	public float swayLevelX;
	public float swayLevelZ;
	public float swaySpeed;
	private float phase;
	// the current tilt in degrees: sideways and to and fro
	public float tiltX;
	public float tiltZ;

	public Flower(FlowerImage image, float x, float y, float z) {
		super(image, x, y, z);
		swayLevelX = image.swayLevelX;
		swayLevelZ = image.swayLevelZ;
		swaySpeed = image.swaySpeed;
	}

	// swayLevel 10 tilts by the full levels
	public void sway(long elapsed, int swayLevel) {
		phase += swaySpeed * elapsed;
		// The sine keeps the swing within -1..1; for example, swayLevel 5 with swayLevelX 6 gives
		// tiltX between -3 and 3 degrees.
		float sway = (float)Math.sin(phase) * swayLevel / 10f;
		tiltX = sway * swayLevelX;
		tiltZ = sway * swayLevelZ;
	}

	@Override
	protected void transform(GL10 gl) {
		gl.glRotatef(tiltX, 0f, 0f, 1f);
		gl.glRotatef(tiltZ, 1f, 0f, 0f);
	}
}
