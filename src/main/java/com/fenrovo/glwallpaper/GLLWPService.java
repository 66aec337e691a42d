/*
 * Live wallpaper service that renders through a GLSurfaceView. onCreate calls the subclass's init,
 * which must set engineClass. Each wallpaper engine then builds that renderer by reflection and
 * attaches it to a GL view drawing on the wallpaper's surface. The engine resumes and pauses the
 * view as visibility changes and passes double taps on to the renderer's doubleTap. Destroying the
 * engine also ends the view's GL thread.
 */
package com.fenrovo.glwallpaper;

import android.opengl.GLSurfaceView;
import android.service.wallpaper.WallpaperService;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import com.fenrovo.flowers.FlowerEngine;

public abstract class GLLWPService extends WallpaperService {
	// the renderer each wallpaper engine makes; set by init()
	public Class<? extends FlowerEngine> engineClass;

	public abstract void init();

	@Override
	public void onCreate() {
		super.onCreate();
		init();
	}

	@Override
	public Engine onCreateEngine() {
		return new GLEngine();
	}

	public class GLEngine extends Engine {
		public FlowerEngine engine;
		private GLView view;
		private GestureDetector detector;

		@Override
		public void onCreate(SurfaceHolder surfaceHolder) {
			super.onCreate(surfaceHolder);
			try {
				// Needs a no-argument constructor reachable from here; any reflective failure is
				// rethrown as IllegalStateException, so a bad engineClass fails at engine
				// creation.
				engine = engineClass.getDeclaredConstructor().newInstance();
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException(e);
			}
			engine.start(GLLWPService.this);
			view = new GLView();
			view.setRenderer(engine);
			detector = new GestureDetector(GLLWPService.this, new GestureDetector.SimpleOnGestureListener() {
				@Override
				public boolean onDoubleTap(MotionEvent e) {
					engine.doubleTap(e.getX(), e.getY());
					return true;
				}
			});
			// Without this the wallpaper receives no touches, and the detector never sees a double
			// tap.
			setTouchEventsEnabled(true);
		}

		@Override
		public void onVisibilityChanged(boolean visible) {
			if (visible) {
				view.onResume();
			} else {
				view.onPause();
			}
		}

		@Override
		public void onTouchEvent(MotionEvent event) {
			detector.onTouchEvent(event);
		}

		@Override
		public void onDestroy() {
			super.onDestroy();
			view.onDestroy();
		}

		// a GL view that draws on the wallpaper's own surface
		class GLView extends GLSurfaceView {
			GLView() {
				super(GLLWPService.this);
			}

			@Override
			public SurfaceHolder getHolder() {
				// Hands out the wallpaper engine's holder instead of the view's own, which is what
				// routes the GL output to the wallpaper.
				return getSurfaceHolder();
			}

			// ends the GL thread
			void onDestroy() {
				onDetachedFromWindow();
			}
		}
	}
}
