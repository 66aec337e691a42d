/*
 * Wallpaper service whose init selects FinalEngine as the engine class it uses.
 */
package com.fenrovo.lavenderfree;

import com.fenrovo.glwallpaper.GLLWPService;
import com.fenrovo.lavender.FinalEngine;

public class LWPService extends GLLWPService {
	@Override
	public void init() {
		engineClass = FinalEngine.class;
	}
}
