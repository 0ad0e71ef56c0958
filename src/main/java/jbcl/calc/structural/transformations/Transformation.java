package jbcl.calc.structural.transformations;

import jbcl.data.types.Vector3D;

/**
 * A transformation of points in three dimensions, applied in place.
 */
public interface Transformation {

	void transform(Vector3D v);

	default void transform(Vector3D[] vectors) {
		// Each vector is changed in place, in array order.
		for (Vector3D v : vectors)
			transform(v);
	}

	/** Transforms the point given by the first three values of the array */
	default void transform(double[] xyz) {
		Vector3D v = new Vector3D(xyz);
		transform(v);
		// The result is written back into xyz.
		v.getCoordinates(xyz);
	}

	/** A transformed copy (of the same class) of the given vector, which stays unchanged */
	default Vector3D transformCopy(Vector3D v) {
		Vector3D copy = v.clone();
		transform(copy);
		return copy;
	}
}
