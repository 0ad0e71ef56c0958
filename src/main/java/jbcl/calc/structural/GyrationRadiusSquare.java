package jbcl.calc.structural;

import jbcl.data.types.Vector3D;

/**
 * The square of the radius of gyration of a set of points (all of unit mass), and their centre of mass.
 * Coordinates may be given as vectors, as N x 3 rows or as a flat array x,y,z,x,y,z...
 */
public class GyrationRadiusSquare {

	public static double calculateValue(Vector3D[] points) {
		Vector3D center = centerOfMass(points);
		double sum = 0.0;
		for (Vector3D p : points) {
			double dx = p.x - center.x, dy = p.y - center.y, dz = p.z - center.z;
			sum += dx * dx + dy * dy + dz * dz;
		}
		// Mean squared distance from the centre. An empty array gives NaN (0/0).
		return sum / points.length;
	}

	public static double calculateValue(double[][] xyz) {
		return calculateValue(toVectors(xyz));
	}

	public static double calculateValue(double[] xyz) {
		return calculateValue(toVectors(xyz));
	}

	/**
	 * Arithmetic mean of the points. Empty input gives NaN coordinates rather than an exception.
	 */
	public static Vector3D centerOfMass(Vector3D[] points) {
		Vector3D center = new Vector3D();
		for (Vector3D p : points) {
			center.x += p.x;
			center.y += p.y;
			center.z += p.z;
		}
		center.x /= points.length;
		center.y /= points.length;
		center.z /= points.length;
		return center;
	}

	public static Vector3D centerOfMass(double[][] xyz) {
		return centerOfMass(toVectors(xyz));
	}

	public static Vector3D centerOfMass(double[] xyz) {
		return centerOfMass(toVectors(xyz));
	}

	private static Vector3D[] toVectors(double[][] xyz) {
		Vector3D[] points = new Vector3D[xyz.length];
		for (int i = 0; i < xyz.length; i++)
			points[i] = new Vector3D(xyz[i]);
		return points;
	}

	private static Vector3D[] toVectors(double[] xyz) {
		// Trailing values that do not make a full triple are ignored, so 7 values give 2 points.
		Vector3D[] points = new Vector3D[xyz.length / 3];
		for (int i = 0; i < points.length; i++)
			points[i] = new Vector3D(xyz[3 * i], xyz[3 * i + 1], xyz[3 * i + 2]);
		return points;
	}
}
