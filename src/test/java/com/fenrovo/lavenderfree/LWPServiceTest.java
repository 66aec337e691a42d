/*
 * Robolectric tests of the lavender wallpaper's engine, driven by hand with a recording GL at 480
 * by 800. They check far-to-near planting with per-depth sway speeds, sway on the back stalks
 * only, and texture reloads that keep stalks and settings. A further test checks that a double tap
 * changes nothing.
 */
package com.fenrovo.lavenderfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;

import com.fenrovo.flowers.Flower;
import com.fenrovo.glwallpaper.GLLWPService;
import com.fenrovo.lavender.FinalEngine;
import com.fenrovo.opengl.Sprite;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import glstub.RecordingGL;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
public class LWPServiceTest {
	private final RecordingGL gl = new RecordingGL();
	private GLLWPService.GLEngine wallpaper;
	private FinalEngine engine;

	@Before
	public void startWallpaper() {
		LWPService service = Robolectric.setupService(LWPService.class);
		wallpaper = (GLLWPService.GLEngine)service.onCreateEngine();
		// onCreateEngine only constructs the engine; this call builds the renderer, view and
		// gesture detector.
		wallpaper.onCreate(wallpaper.getSurfaceHolder());
		wallpaper.onVisibilityChanged(true);
		engine = (FinalEngine)wallpaper.engine;
		engine.onSurfaceCreated(gl.gl, null);
		engine.onSurfaceChanged(gl.gl, 480, 800);
	}

	@After
	public void endWallpaper() {
		wallpaper.onDestroy();
	}

	@Test
	public void framesSwayTheBackStalksOnly() {
		assertEquals(10, engine.s.swayLevel);
		Flower back = (Flower)engine.sprites.get(0);
		Flower front = (Flower)engine.sprites.get(engine.sprites.size() - 1);
		// Sprites are stored far to near, so the first is in the back row and the last in the
		// front.
		assertEquals(engine.startZ, front.z, 0f);
		assertEquals(engine.startZ - engine.plantMaxDistance, back.z, 0f);
		float z = back.z;
		int rows = 1;
		for (Sprite sprite : engine.sprites) {
			// far ones first
			assertTrue(sprite.z >= z);
			rows += sprite.z > z ? 1 : 0;
			z = sprite.z;
			// Speed grows with depth: if startZ is -2 and plantMaxDistance 8, a stalk at z -10
			// gets extra 0.002 and speed 0.0035.
			float extra = (Math.abs(z) - Math.abs(engine.startZ)) / Math.abs(engine.plantMaxDistance) * 0.002f;
			assertEquals(z == engine.startZ ? 0f : 0.0015f + extra, ((Flower)sprite).swaySpeed, 1e-6f);
		}
		assertTrue(rows > 2);

		for (int frame = 0; frame < 3; frame++) {
			// Moves the shadowed uptime clock, so each frame sees 100 ms elapsed.
			ShadowSystemClock.advanceBy(Duration.ofMillis(100));
			engine.onDrawFrame(gl.gl);
		}
		assertEquals(0f, front.tiltX, 0f);
		assertEquals(0f, front.tiltZ, 0f);
		// With delta 0.1 this passes only if the tilt is more than 0.1 degrees away from zero.
		assertNotEquals(0f, back.tiltX, 0.1f);
		assertNotEquals(0f, back.tiltZ, 0.1f);
		assertEquals(3 * engine.sprites.size(), gl.count("glDrawArrays"));
	}

	@Test
	public void aNewSurfaceReloadsTexturesButKeepsStalksAndSwayLevel() {
		List<Sprite> planted = new ArrayList<Sprite>(engine.sprites);
		engine.s.swayLevel = 3;
		engine.onSurfaceCreated(gl.gl, null);
		// Counted over both onSurfaceCreated calls, setup's and this one: one texture generated
		// each time.
		assertEquals(2, gl.count("glGenTextures"));
		assertEquals(planted, engine.sprites);
		assertEquals(3, engine.s.swayLevel);
	}

	@Test
	public void aDoubleTapChangesNothing() {
		List<Sprite> planted = new ArrayList<Sprite>(engine.sprites);
		Flower back = (Flower)engine.sprites.get(0);
		float speed = back.swaySpeed;
		long time = SystemClock.uptimeMillis();
		int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP, MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP};
		for (int i = 0; i < actions.length; i++) {
			// Down, up, down, up, 60 ms apart at one point, which the detector reads as a double
			// tap.
			wallpaper.onTouchEvent(MotionEvent.obtain(time, time + 60 * i, actions[i], 100f, 200f, 0));
		}
		assertEquals(planted, engine.sprites);
		assertEquals(speed, back.swaySpeed, 0f);
		assertEquals(10, engine.s.swayLevel);
	}
}
