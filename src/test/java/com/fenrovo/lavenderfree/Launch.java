/*
 * Drives the start screen and then the wallpaper in the test environment, writing a report to
 * standard output. The report lists the screen's title, picture and button labels, then the stalk
 * and row counts with the depth range. It then gives front and back stalk tilts over five 100 ms
 * frames and the recorded GL call and quad counts. Like the service tests, it feeds the renderer a
 * recording GL by hand.
 */
package com.fenrovo.lavenderfree;

import static org.robolectric.Shadows.shadowOf;

import android.widget.Button;
import android.widget.ImageView;

import com.fenrovo.flowers.Flower;
import com.fenrovo.flowers.FlowerEngine;
import com.fenrovo.glwallpaper.GLLWPService;
import com.fenrovo.opengl.Sprite;

import java.time.Duration;
import java.util.TreeSet;

import glstub.RecordingGL;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

// The start: does Android's part with Robolectric and prints what the app shows.
// Run with `mvn test -Dtest=Launch`.
@RunWith(RobolectricTestRunner.class)
public class Launch {
	@Test
	public void start() {
		LWPActivity activity = Robolectric.buildActivity(LWPActivity.class).setup().get();
		ImageView flower = activity.findViewById(R.id.flower);
		System.out.println("Screen \"" + activity.getTitle() + "\" shows picture "
				+ activity.getResources().getResourceEntryName(shadowOf(flower.getDrawable()).getCreatedFromResId())
				+ " and buttons \"" + ((Button)activity.findViewById(R.id.set_wallpaper)).getText()
				+ "\" and \"" + ((Button)activity.findViewById(R.id.full_version)).getText() + "\"");

		LWPService service = Robolectric.setupService(LWPService.class);
		GLLWPService.GLEngine wallpaper = (GLLWPService.GLEngine)service.onCreateEngine();
		wallpaper.onCreate(wallpaper.getSurfaceHolder());
		wallpaper.onVisibilityChanged(true);
		FlowerEngine engine = wallpaper.engine;
		RecordingGL gl = new RecordingGL();
		engine.onSurfaceCreated(gl.gl, null);
		engine.onSurfaceChanged(gl.gl, 480, 800);
		// Distinct depths in ascending order: the size is the row count, first is the farthest
		// (most negative z) and last the nearest, so the report reads near to far.
		TreeSet<Float> rows = new TreeSet<Float>();
		for (Sprite sprite : engine.sprites) {
			rows.add(sprite.z);
		}
		System.out.println("Wallpaper " + engine.getClass().getSimpleName() + " planted " + engine.sprites.size()
				+ " stalks in " + rows.size() + " rows, z " + rows.last() + " to " + rows.first());
		Flower back = (Flower)engine.sprites.get(0);
		Flower front = (Flower)engine.sprites.get(engine.sprites.size() - 1);
		for (int frame = 1; frame <= 5; frame++) {
			// Each frame sees exactly 100 ms elapsed on the shadowed clock, so the printed tilts
			// repeat from run to run.
			ShadowSystemClock.advanceBy(Duration.ofMillis(100));
			engine.onDrawFrame(gl.gl);
			System.out.printf("frame %d: front stalk tilt %.2f/%.2f, back stalk tilt %.2f/%.2f degrees%n",
					frame, front.tiltX, front.tiltZ, back.tiltX, back.tiltZ);
		}
		System.out.println("GL calls: " + gl.calls.size() + ", quads drawn: " + gl.count("glDrawArrays"));
		// Ends the GL view's thread, as the service tests do after each test.
		wallpaper.onDestroy();
	}
}
