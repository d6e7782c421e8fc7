// Stand-in for Sceneform's Node: it keeps the renderable and world transform it is given.
package com.google.ar.sceneform;

import com.google.ar.sceneform.math.Quaternion;
import com.google.ar.sceneform.math.Vector3;
import com.google.ar.sceneform.rendering.Renderable;

public class Node {

	private Renderable renderable;
	private Vector3 worldPosition = new Vector3(0f, 0f, 0f);
	private Vector3 worldScale = Vector3.one();
	private Quaternion worldRotation = new Quaternion(0f, 0f, 0f, 1f);

	public Node() {
	}

	public void setRenderable(Renderable renderable) {
		this.renderable = renderable;
	}

	public Renderable getRenderable() {
		return renderable;
	}

	public void setWorldPosition(Vector3 position) {
		worldPosition = position;
	}

	public Vector3 getWorldPosition() {
		return worldPosition;
	}

	public void setWorldScale(Vector3 scale) {
		worldScale = scale;
	}

	public Vector3 getWorldScale() {
		return worldScale;
	}

	public void setWorldRotation(Quaternion rotation) {
		worldRotation = rotation;
	}

	/**
	 * Returns the held object itself; Sceneform's Node getters return a new copy.
	 */
	public Quaternion getWorldRotation() {
		return worldRotation;
	}
}
