// Stand-in for Sceneform's QuaternionEvaluator: spherical interpolation between two rotations.
package com.google.ar.sceneform.math;

import android.animation.TypeEvaluator;

public class QuaternionEvaluator implements TypeEvaluator<Quaternion> {

	@Override
	public Quaternion evaluate(float fraction, Quaternion a, Quaternion b) {
		double dot = a.x * b.x + a.y * b.y + a.z * b.z + a.w * b.w;
		// The shorter way round: q and -q are the same rotation.
		float sign = dot < 0 ? -1f : 1f;
		dot = Math.min(1.0, Math.abs(dot));
		double theta = Math.acos(dot);
		double sinTheta = Math.sin(theta);
		float wa;
		float wb;
		if (sinTheta < 1e-6) {
			wa = 1f - fraction;
			wb = fraction;
		} else {
			wa = (float) (Math.sin((1 - fraction) * theta) / sinTheta);
			wb = (float) (Math.sin(fraction * theta) / sinTheta);
		}
		wb *= sign;
		return new Quaternion(wa * a.x + wb * b.x, wa * a.y + wb * b.y, wa * a.z + wb * b.z, wa * a.w + wb * b.w);
	}
}
