package jbcl.calc.structural;

import jbcl.data.types.Vector3D;

/**
 * Vector operations that leave their arguments unchanged and return new vectors.
 */
public final class Vectors {

	/**
	 * Only static methods; no instances.
	 */
	private Vectors() {
	}

	public static double dot(Vector3D a, Vector3D b) {
		return a.x * b.x + a.y * b.y + a.z * b.z;
	}

	public static Vector3D cross(Vector3D a, Vector3D b) {
		// Right-handed: cross of x and y is z.
		return new Vector3D(a.y * b.z - a.z * b.y, a.z * b.x - a.x * b.z, a.x * b.y - a.y * b.x);
	}

	/** The vector a - b */
	public static Vector3D difference(Vector3D a, Vector3D b) {
		return new Vector3D(a.x - b.x, a.y - b.y, a.z - b.z);
	}

	/** The unit vector pointing from one point to another */
	public static Vector3D direction(Vector3D from, Vector3D to) {
		// normalize() is called on the new difference, so neither argument changes.
		return difference(to, from).normalize();
	}

	/** The coordinates of the vector as a new array */
	public static double[] coordinates(Vector3D v) {
		return new double[] { v.x, v.y, v.z };
	}
}
