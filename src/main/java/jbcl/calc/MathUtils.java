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

	/** The solid angle at the first of four points, subtended by the triangle of the other three */
	public static double solidAngle(Vector3D[] points) {
		double[] m = new double[9];
		double[] length = new double[3];
		for (int k = 0; k < 3; k++) {
			m[3 * k] = points[k + 1].x - points[0].x;
			m[3 * k + 1] = points[k + 1].y - points[0].y;
			m[3 * k + 2] = points[k + 1].z - points[0].z;
			length[k] = Math.sqrt(m[3 * k] * m[3 * k] + m[3 * k + 1] * m[3 * k + 1] + m[3 * k + 2] * m[3 * k + 2]);
		}
		double denominator = length[0] * length[1] * length[2];
		for (int k = 0; k < 3; k++) {
			// a and b are the two edges other than k.
			int a = (k + 1) % 3, b = (k + 2) % 3;
			denominator += (m[3 * a] * m[3 * b] + m[3 * a + 1] * m[3 * b + 1] + m[3 * a + 2] * m[3 * b + 2]) * length[k];
		}
		// Half-angle form: tan(Ω/2) = |det| / denominator. atan2 keeps Ω in [0, 2π] when the
		// denominator is negative. Example: edges along the three axes give det 1 and denominator
		// 1, so Ω = 2·π/4 = π/2, one octant.
		return 2 * Math.atan2(Math.abs(det3(m)), denominator);
	}

	private static double det3(double a, double b, double c, double d, double e, double f, double g, double h,
			double i) {
		return a * (e * i - f * h) - b * (d * i - f * g) + c * (d * h - e * g);
	}
}
