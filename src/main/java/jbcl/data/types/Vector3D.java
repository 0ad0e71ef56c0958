package jbcl.data.types;

import java.io.Serializable;

/**
 * A point or a vector in three dimensions, with an integer id.
 */
public class Vector3D implements Serializable, Cloneable {

	private final static long serialVersionUID = 1L;

	public double x, y, z;
	public int id;

	/**
	 * All coordinates and the id are 0.
	 */
	public Vector3D() {
	}

	/** A vector with all three coordinates set to the given value */
	public Vector3D(double value) {
		this(value, value, value);
	}

	public Vector3D(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public Vector3D(int id, double x, double y, double z) {
		this(x, y, z);
		this.id = id;
	}

	/** A vector made of the first three values of the array */
	public Vector3D(double[] xyz) {
		// Values past the third are ignored; fewer than three throw
		// ArrayIndexOutOfBoundsException.
		this(xyz[0], xyz[1], xyz[2]);
	}

	/** A copy of the given vector, its id included */
	public Vector3D(Vector3D v) {
		// The id is set after the coordinates, through the four-argument constructor.
		this(v.id, v.x, v.y, v.z);
	}

	/** Subtracts the given vector from this one, in place */
	public Vector3D sub(Vector3D v) {
		// Returns this so calls can be chained; v is not changed.
		x -= v.x;
		y -= v.y;
		z -= v.z;
		return this;
	}

	/** Scales this vector to unit length, in place */
	public Vector3D normalize() {
		// A zero vector has length 0, and the divisions then set every coordinate to NaN.
		double length = Math.sqrt(x * x + y * y + z * z);
		x /= length;
		y /= length;
		z /= length;
		return this;
	}

	public double distance(Vector3D v) {
		double dx = x - v.x, dy = y - v.y, dz = z - v.z;
		return Math.sqrt(dx * dx + dy * dy + dz * dz);
	}

	/** Copies the coordinates into the first three places of the array */
	public void getCoordinates(double[] xyz) {
		// The array needs at least three places.
		xyz[0] = x;
		xyz[1] = y;
		xyz[2] = z;
	}

	public void setId(int id) {
		this.id = id;
	}

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}

	public double getZ() {
		return z;
	}

	/** A shallow copy of this object, of the same class */
	@Override
	public Vector3D clone() {
		try {
			// All fields are primitives, so the copy shares nothing with the original.
			return (Vector3D) super.clone();
		} catch (CloneNotSupportedException e) {
			throw new AssertionError(e);
		}
	}

	@Override
	public String toString() {
		// Each coordinate takes 8 characters with 3 decimals. The id is not printed.
		return String.format("%8.3f %8.3f %8.3f", x, y, z);
	}
}
