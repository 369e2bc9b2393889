/*
 * Drives the engine from the GL render thread. Each frame is held back so frames start at least 30
 * ms apart, and then the engine main loop is ticked. Surface creation and size changes are passed
 * on to the engine. On the first frame it also starts a low-priority background thread that ticks
 * the main loop about every 30 ms in an endless loop, so from then on ticks come from two threads.
 * The same platformContext and context go to every engine call.
 */
package com.calrelin.android.farawaykingdom;

import android.content.Context;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.util.Log;

import com.calrelin.android.engine.DirectorJNI;
import com.calrelin.android.engine.PlatformContext;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class FKGLRenderer implements GLSurfaceView.Renderer {

	private static final String TAG = "FKGLRenderer";
	PlatformContext platformContext;
	Context context;
	/**
	 * Set when the background ticking thread is started and never reset, so at most one such
	 * thread is started per renderer.
	 */
	boolean threadStarted;
	/**
	 * Start time in ms of the previous frame. The initial 0 makes the first elapsed value huge, so
	 * the first frame never sleeps.
	 */
	long lastFrameTime;

	public FKGLRenderer(PlatformContext platformContext, Context context) {
		this.context = context;
		this.platformContext = platformContext;
		this.threadStarted = false;
		this.lastFrameTime = 0;
	}

	/**
	 * Logs the first pending GL error and then throws a RuntimeException, so one call reports at
	 * most one error even though it is written as a loop.
	 */
	public static void checkGlError(String op) {
		int error;
		while ((error = GLES20.glGetError()) != GLES20.GL_NO_ERROR) {
			Log.e(TAG, op + ": glError " + error);
			throw new RuntimeException(op + ": glError " + error);
		}
	}

	/**
	 * Returns the new shader handle without checking the compile status; a caller that needs to
	 * know the result must query it.
	 */
	public static int loadShader(int shaderType, String source) {
		int shader = GLES20.glCreateShader(shaderType);
		GLES20.glShaderSource(shader, source);
		GLES20.glCompileShader(shader);
		return shader;
	}

	@Override
	public void onDrawFrame(GL10 gl) {
		final int TICK_RATE_MS = 30;

		// Example: if the last frame began 12 ms ago, the thread sleeps 18 ms. If 40 ms have
		// passed, it does not sleep at all.
		long elapsed = System.currentTimeMillis() - lastFrameTime;
		if(elapsed < TICK_RATE_MS) {
			try {
				Thread.sleep(TICK_RATE_MS - elapsed);
			} catch (InterruptedException e) {
				//ignore exception ;)
			}
		}
		lastFrameTime = System.currentTimeMillis();

		DirectorJNI.mainLoopTick(platformContext, context);

		// The extra ticking thread is started once, on the first frame; a new GL context keeps it.
		if(!threadStarted) {
			threadStarted = true;

			Thread t = new Thread(new Runnable() {
				@Override
				public void run() {
					while(true) {
						try {
							Thread.sleep(TICK_RATE_MS);
						} catch (Exception e) {
						}
						finally {
							// The tick sits in finally, so an interrupted or failed sleep still
							// leads to a tick.
							DirectorJNI.mainLoopTick(platformContext, context);
						}
					}
				}
			});
			// Minimum priority is only a scheduling hint to keep the extra ticks behind the GL and
			// UI threads.
			t.setPriority(Thread.MIN_PRIORITY);
			t.start();
		}
	}

	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height) {
		DirectorJNI.onGLViewChanged(platformContext, context, width, height);
	}

	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		DirectorJNI.onGLContextCreated(platformContext, context);
	}
}
