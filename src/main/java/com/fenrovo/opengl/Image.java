/*
 * A bitmap resource with its drawn size and pixel config. load decodes it, uploads it as a
 * linearly filtered GL texture and keeps the texture name, which sprites bind when drawing. As
 * with any GL call, load must run where the GL context is current.
 */
package com.fenrovo.opengl;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLUtils;

import javax.microedition.khronos.opengles.GL10;

public class Image {
	public final int resource;
	public final float width;
	public final float height;
	public final Bitmap.Config config;
	public int texture;

	public Image(int resource, float width, float height, Bitmap.Config config) {
		this.resource = resource;
		this.width = width;
		this.height = height;
		this.config = config;
	}

	public void load(GL10 gl, Context context) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inPreferredConfig = config;
		Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), resource, options);
		int[] names = new int[1];
		gl.glGenTextures(1, names, 0);
		texture = names[0];
		gl.glBindTexture(GL10.GL_TEXTURE_2D, texture);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
		GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmap, 0);
		// Once uploaded, the pixels live in the GL texture, so the bitmap is released.
		bitmap.recycle();
	}
}
