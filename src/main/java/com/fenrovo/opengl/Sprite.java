/*
 * A textured quad placed at x, y, z. draw pushes the matrix, translates, lets subclasses rotate
 * through transform, then scales the unit quad by the image's width and height. It binds the
 * texture, draws, and pops, so no sprite's transform leaks into the next.
 */
package com.fenrovo.opengl;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

public class Sprite {
	// a unit quad standing on its base, drawn as a triangle strip
	private static final FloatBuffer VERTICES = buffer(-0.5f, 0f, 0f, 0.5f, 0f, 0f, -0.5f, 1f, 0f, 0.5f, 1f, 0f);
	/**
	 * v is 1 at the base and 0 at the top, so the bitmap's top row lands on the quad's top edge.
	 */
	private static final FloatBuffer TEXTURE = buffer(0f, 1f, 1f, 1f, 0f, 0f, 1f, 0f);

	public float x;
	public float y;
	public float z;
	public Image image;

	public Sprite(Image image, float x, float y, float z) {
		this.image = image;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public void draw(GL10 gl) {
		gl.glPushMatrix();
		gl.glTranslatef(x, y, z);
		transform(gl);
		gl.glScalef(image.width, image.height, 1f);
		gl.glBindTexture(GL10.GL_TEXTURE_2D, image.texture);
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, VERTICES);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, TEXTURE);
		gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);
		gl.glPopMatrix();
	}

	// turns the sprite about its base before it is drawn
	protected void transform(GL10 gl) {
	}

	private static FloatBuffer buffer(float... values) {
		FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
		buffer.put(values).position(0);
		return buffer;
	}
}
