/*
 * Computes the angle at b between its arms toward a and c, using their cross and dot products.
 */
package jbcl.calc.structural.properties;

import static jbcl.calc.structural.Vectors.cross;
import static jbcl.calc.structural.Vectors.difference;
import static jbcl.calc.structural.Vectors.dot;

import jbcl.data.types.Vector3D;

/**
 * The planar angle a-b-c at b, in radians.
 */
public class PlanarAngle {

	public static double calculateValue(Vector3D a, Vector3D b, Vector3D c) {
		Vector3D ba = difference(a, b), bc = difference(c, b);
		Vector3D normal = cross(ba, bc);
		// Taking atan2 of the cross product's length and the dot product keeps precision near 0
		// and pi, and the result lies in [0, pi].
		return Math.atan2(Math.sqrt(dot(normal, normal)), dot(ba, bc));
	}
}
