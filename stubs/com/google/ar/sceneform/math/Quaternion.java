// Stand-in for Sceneform's Quaternion.
package com.google.ar.sceneform.math;

public class Quaternion {

	public float x;
	public float y;
	public float z;
	public float w;

	public Quaternion(float x, float y, float z, float w) {
		this.x = x;
		this.y = y;
		this.z = z;
		this.w = w;
	}

	/** A turn of the given degrees about a unit axis. */
	public static Quaternion axisAngle(Vector3 axis, float degrees) {
		double half = Math.toRadians(degrees) / 2.0;
		float s = (float) Math.sin(half);
		return new Quaternion(axis.x * s, axis.y * s, axis.z * s, (float) Math.cos(half));
	}

	/** The Hamilton product a * b: b's turn first, then a's. */
	public static Quaternion multiply(Quaternion a, Quaternion b) {
		return new Quaternion(
				a.w * b.x + a.x * b.w + a.y * b.z - a.z * b.y,
				a.w * b.y - a.x * b.z + a.y * b.w + a.z * b.x,
				a.w * b.z + a.x * b.y - a.y * b.x + a.z * b.w,
				a.w * b.w - a.x * b.x - a.y * b.y - a.z * b.z);
	}
}
