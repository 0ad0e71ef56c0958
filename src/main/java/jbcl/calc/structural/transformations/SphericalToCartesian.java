package jbcl.calc.structural.transformations;

import jbcl.data.types.Vector3D;

/**
 * Replaces spherical coordinates (r, theta, phi), as given by CartesianToSpherical, with Cartesian ones.
 */
public class SphericalToCartesian implements Transformation {

	@Override
	public void transform(Vector3D v) {
		double r = v.x, theta = v.y, phi = v.z;
		// For r = 1, theta = pi/2 and phi = 0 the result is (1, 0, 0).
		v.x = r * Math.sin(theta) * Math.cos(phi);
		v.y = r * Math.sin(theta) * Math.sin(phi);
		v.z = r * Math.cos(theta);
	}
}
