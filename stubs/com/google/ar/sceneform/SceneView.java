// Stand-in for Sceneform's SceneView, written for this project's tests and example: nothing is drawn.
package com.google.ar.sceneform;

import android.content.Context;
import android.view.MotionEvent;
import android.view.SurfaceView;

public class SceneView extends SurfaceView {

	private final Scene scene = new Scene();
	private String state = "created";

	public SceneView(Context context) {
		super(context);
	}

	public Scene getScene() {
		return scene;
	}

	/** A finger on the view reaches the scene's peek-touch listeners; no hit test, so no hit. */
	@Override
	public boolean onTouchEvent(MotionEvent motionEvent) {
		for (Scene.OnPeekTouchListener listener : scene.peekTouchListeners) {
			listener.onPeekTouch(null, motionEvent);
		}
		return true;
	}

	public void pause() {
		state = "paused";
	}

	public void resume() {
		state = "resumed";
	}

	public void destroy() {
		state = "destroyed";
	}

	public String getState() {
		return state;
	}
}
