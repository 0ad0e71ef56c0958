package jbcl.calc.structural.transformations;

import jbcl.data.types.Vector3D;

/**
 * Replaces spherical coordinates (r, theta, phi), as given by CartesianToSpherical, with Cartesian ones.
 */
public class SphericalToCartesian implements Transformation {

	@Override
	public void transform(Vector3D v) {
		double r = v.x, sinTheta = Math.sin(v.y);
		v.x = r * sinTheta * Math.cos(v.z);
		v.y = r * sinTheta * Math.sin(v.z);
		v.z = r * Math.cos(v.y);
	}
}
