package jbcl.calc.structural.properties;

/**
 * The Euclidean distance between two points given by the first three values of arrays.
 */
public class Distance {

	public static double calculateValue(double[] a, double[] b) {
		// Only indices 0 to 2 are read; any further values are ignored.
		double dx = a[0] - b[0], dy = a[1] - b[1], dz = a[2] - b[2];
		return Math.sqrt(dx * dx + dy * dy + dz * dz);
	}
}
