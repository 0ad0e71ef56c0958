package jbcl.calc.structural.transformations;

import jbcl.data.types.Vector3D;

/**
 * Replaces Cartesian coordinates (x, y, z) with spherical ones (r, theta, phi): theta is the angle
 * from the z axis, in [0, pi], phi the azimuth in the xy plane, in (-pi, pi].
 */
public class CartesianToSpherical implements Transformation {

	@Override
	public void transform(Vector3D v) {
		double r = Math.sqrt(v.x * v.x + v.y * v.y + v.z * v.z);
		// phi is taken before v.y is overwritten. For r = 0, z/r is NaN, so theta is NaN.
		double phi = Math.atan2(v.y, v.x);
		v.y = Math.acos(v.z / r);
		v.z = phi;
		v.x = r;
	}
}
