// Stand-in for the GPU, on the test sources only: Robolectric gives no EGL, so the wallpaper's GL
// thread never reaches the renderer, and the tests and the start hand this GL10 to it themselves.
// It records each call by name and answers zero, filling glGenTextures with fresh names.
package glstub;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

public class RecordingGL implements InvocationHandler {
	public final List<String> calls = new ArrayList<String>();
	public final GL10 gl = (GL10)Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] {GL10.class}, this);
	private int nextName = 1;

	@Override
	public Object invoke(Object proxy, Method method, Object[] args) {
		calls.add(method.getName());
		if (method.getName().equals("glGenTextures") && args[1] instanceof int[]) {
			for (int i = 0; i < (Integer)args[0]; i++) {
				((int[])args[1])[(Integer)args[2] + i] = nextName++;
			}
		}
		Class<?> type = method.getReturnType();
		// Methods returning objects, such as glGetString, give null here, unlike a real GL.
		return type.isPrimitive() && type != void.class ? Array.get(Array.newInstance(type, 1), 0) : null;
	}

	public int count(String name) {
		return Collections.frequency(calls, name);
	}
}
