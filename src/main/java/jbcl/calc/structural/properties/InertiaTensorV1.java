package jbcl.calc.structural.properties;

import jbcl.calc.structural.Vectors;
import jbcl.data.types.Vector3D;

/**
 * The inertia tensor, about the origin, of weighted points given as vectors (see InertiaTensorD2).
 */
public class InertiaTensorV1 {

	public static void calculate(Vector3D[] points, double[] w, double[][] out) {
		// Each point becomes a new array so that InertiaTensorD2 does the summation.
		double[][] xyz = new double[points.length][];
		for (int i = 0; i < points.length; i++)
			xyz[i] = Vectors.coordinates(points[i]);
		InertiaTensorD2.calculate(xyz, w, out);
	}
}
