package jbcl.calc.structural.transformations;

import jbcl.data.types.Vector3D;

/**
 * Replaces spherical coordinates (r, theta, phi), as given by CartesianToSpherical, with the
 * Mollweide (equal-area) map coordinates (x, y, 0) of the direction.
 */
public class SphericalToMollweide implements Transformation {

	private final static int MAX_ITERATIONS = 100;
	private final static double TOLERANCE = 1e-12;

	@Override
	public void transform(Vector3D v) {
		double latitude = Math.PI / 2 - v.y, longitude = v.z;
		// Newton's method for 2t + sin(2t) = pi sin(latitude); t = latitude at the poles
		double t = latitude, target = Math.PI * Math.sin(latitude);
		// The guard keeps t inside (-pi/2, pi/2). At the poles the derivative 2 + 2cos(2t) is
		// zero, so the loop is skipped.
		for (int i = 0; i < MAX_ITERATIONS && Math.abs(t) < Math.PI / 2; i++) {
			double step = (2 * t + Math.sin(2 * t) - target) / (2 + 2 * Math.cos(2 * t));
			t -= step;
			if (Math.abs(step) < TOLERANCE)
				break;
		}
		// x = 2 sqrt2/pi lon cos t and y = sqrt2 sin t. r is dropped and z is cleared.
		v.x = 2 * Math.sqrt(2) / Math.PI * longitude * Math.cos(t);
		v.y = Math.sqrt(2) * Math.sin(t);
		v.z = 0.0;
	}
}
