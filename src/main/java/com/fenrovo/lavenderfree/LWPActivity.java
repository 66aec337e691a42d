/*
 * Points the inherited lavender activity at LWPService before its onCreate chain runs.
 */
package com.fenrovo.lavenderfree;

import android.os.Bundle;

import com.fenrovo.lavender.GLActivity;

public class LWPActivity extends GLActivity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		serviceClass = LWPService.class;
		super.onCreate(savedInstanceState);
	}
}
