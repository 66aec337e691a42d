package com.fenrovo.flowers;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.opengl.GLU;
import android.os.SystemClock;

import com.fenrovo.opengl.Image;
import com.fenrovo.opengl.Sprite;

import java.util.ArrayList;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Settings and helper must be registered before the surface is created: init plants through the
 * helper, and each frame reads s.swayLevel.
 */
public class FlowerEngine implements GLSurfaceView.Renderer {
	private static final float FIELD_OF_VIEW = 45f;
	// the stalks stand on a ground this far below the eye
	private static final float GROUND = -0.8f;

	public FlowerSettings s;
	protected FlowerHelper helper;
	protected Context context;
	public boolean initialized;
	public ArrayList<Sprite> sprites = new ArrayList<Sprite>();
	protected Image[] images;
	public float startZ = -2f;
	public float plantMaxDistance = 8f;
	protected int totalPot = 48;
	protected int rows = 6;
	private long lastFrame;

	public void registerSettings(FlowerSettings settings) {
		s = settings;
	}

	public void registerHelper(FlowerHelper helper) {
		this.helper = helper;
	}

	public void start(Context context) {
		this.context = context;
	}

	// called on a double tap on the wallpaper; engines override it
	public void doubleTap(float x, float y) {
	}

	// the one-time setup
	public void init(GL10 gl) {
		plantFlowers();
		initialized = true;
	}

	// plants totalPot stalks in rows from startZ back to startZ - plantMaxDistance, the far rows
	// first so that they are drawn first
	public void plantFlowers() {
		images = helper.getFlowerImages(totalPot);
		sprites.clear();
		// Example: 48 pots in 6 rows gives 8 per row; a remainder of totalPot / rows is not
		// planted.
		int perRow = totalPot / rows;
		for (int row = rows - 1; row >= 0; row--) {
			// rows must be at least 2, since with 1 this divides 0 by 0 and gives NaN. Example:
			// startZ -2, distance 8 and 6 rows put rows 1.6 apart, from -10 to -2.
			float z = startZ - plantMaxDistance * row / (rows - 1);
			// the view's half width at this depth
			float half = Math.abs(z) * (float)Math.tan(Math.toRadians(FIELD_OF_VIEW / 2));
			for (int i = 0; i < perRow; i++) {
				// Images repeat when there are fewer than pots; an empty array throws here on the
				// modulo. Each image must be a FlowerImage.
				FlowerImage image = (FlowerImage)images[(row * perRow + i) % images.length];
				// Each stalk sits in the middle of one of perRow equal slots. Example: with 8 per
				// row, the first is at -half + half / 8.
				sprites.add(new Flower(image, -half + 2 * half * (i + 0.5f) / perRow, GROUND, z));
			}
		}
	}

	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		init(gl);
		// a new surface needs the textures again
		for (Image image : images) {
			image.load(gl, context);
		}
		gl.glClearColor(0.75f, 0.85f, 0.95f, 1f);
		gl.glEnable(GL10.GL_TEXTURE_2D);
		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		// Resets the clock so that the first frame's elapsed time leaves out the time spent before
		// the surface existed.
		lastFrame = SystemClock.uptimeMillis();
	}

	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height) {
		gl.glViewport(0, 0, width, height);
		gl.glMatrixMode(GL10.GL_PROJECTION);
		gl.glLoadIdentity();
		GLU.gluPerspective(gl, FIELD_OF_VIEW, (float)width / height, 0.1f, 100f);
		gl.glMatrixMode(GL10.GL_MODELVIEW);
	}

	@Override
	public void onDrawFrame(GL10 gl) {
		long now = SystemClock.uptimeMillis();
		long elapsed = now - lastFrame;
		lastFrame = now;
		// Only colour is cleared and there is no depth test, so draw order alone decides which
		// stalk covers another.
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		gl.glLoadIdentity();
		for (Sprite sprite : sprites) {
			// Other sprites are drawn without swaying.
			if (sprite instanceof Flower) {
				((Flower)sprite).sway(elapsed, s.swayLevel);
			}
			sprite.draw(gl);
		}
	}
}
