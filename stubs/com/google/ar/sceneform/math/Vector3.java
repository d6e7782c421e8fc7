// Stand-in for Sceneform's Vector3.
package com.google.ar.sceneform.math;

public class Vector3 {

	/**
	 * Final here; Sceneform's Vector3 fields are mutable.
	 */
	public final float x;
	public final float y;
	public final float z;

	public Vector3(float x, float y, float z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public static Vector3 one() {
		return new Vector3(1f, 1f, 1f);
	}

	public static Vector3 up() {
		return new Vector3(0f, 1f, 0f);
	}

	public static Vector3 right() {
		return new Vector3(1f, 0f, 0f);
	}

	public Vector3 scaled(float factor) {
		return new Vector3(x * factor, y * factor, z * factor);
	}
}
