// Stand-in for Sceneform's Scene: it keeps its children and peek-touch listeners; nothing is drawn.
package com.google.ar.sceneform;

import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

public class Scene {

	public interface OnPeekTouchListener {
		void onPeekTouch(Object hitTestResult, MotionEvent motionEvent);
	}

	final List<OnPeekTouchListener> peekTouchListeners = new ArrayList<>();
	private final List<Node> children = new ArrayList<>();

	public void addOnPeekTouchListener(OnPeekTouchListener listener) {
		peekTouchListeners.add(listener);
	}

	public void addChild(Node child) {
		children.add(child);
	}

	public void removeChild(Node child) {
		children.remove(child);
	}

	/**
	 * Returns its own modifiable list; Sceneform's getChildren list is read-only.
	 */
	public List<Node> getChildren() {
		return children;
	}
}
