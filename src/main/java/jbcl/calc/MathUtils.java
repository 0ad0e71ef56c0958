package jbcl.calc;

import jbcl.data.types.Vector3D;

/**
 * Small mathematical utilities.
 */
public class MathUtils {

	/** The determinant of a 3x3 matrix stored row by row */
	public static double det3(double[] m) {
		return det3(m[0], m[1], m[2], m[3], m[4], m[5], m[6], m[7], m[8]);
	}

	/** The determinant of the 3x3 matrix whose rows are the three vectors */
	public static double det3(Vector3D[] rows) {
		return det3(rows[0].x, rows[0].y, rows[0].z, rows[1].x, rows[1].y, rows[1].z, rows[2].x, rows[2].y, rows[2].z);
	}

	private static double det3(double a, double b, double c, double d, double e, double f, double g, double h,
			double i) {
		return a * (e * i - f * h) - b * (d * i - f * g) + c * (d * h - e * g);
	}
}
