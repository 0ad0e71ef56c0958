package jbcl.calc.structural.transformations;

import jbcl.data.types.Vector3D;

/**
 * A linear transformation between two translations: x' = R (x - before) + after. R is a rotation
 * (the identity at the start) given by its rows; the vectors are copied when set.
 */
public class Rototranslation implements Transformation {

	/**
	 * Starts as the identity with zero translations, so a new instance leaves points unchanged.
	 */
	private final double[][] rotation = { { 1, 0, 0 }, { 0, 1, 0 }, { 0, 0, 1 } };
	private final Vector3D translationBefore = new Vector3D();
	private final Vector3D translationAfter = new Vector3D();

	/** The first row of R (not a copy) */
	public double[] getRotX() {
		return rotation[0];
	}

	/** The second row of R (not a copy) */
	public double[] getRotY() {
		return rotation[1];
	}

	/** The third row of R (not a copy) */
	public double[] getRotZ() {
		return rotation[2];
	}

	/** Copies the three rows of R */
	public void setRot(double[] rowX, double[] rowY, double[] rowZ) {
		// Only the first three values of each row are copied; later changes to the arguments do
		// not reach R.
		System.arraycopy(rowX, 0, rotation[0], 0, 3);
		System.arraycopy(rowY, 0, rotation[1], 0, 3);
		System.arraycopy(rowZ, 0, rotation[2], 0, 3);
	}

	/** The translation subtracted before R is applied */
	public void setTranslBefore(Vector3D v) {
		translationBefore.x = v.x;
		translationBefore.y = v.y;
		translationBefore.z = v.z;
	}

	/** The translation added after R is applied */
	public void setTranslAfter(Vector3D v) {
		translationAfter.x = v.x;
		translationAfter.y = v.y;
		translationAfter.z = v.z;
	}

	@Override
	public void transform(Vector3D v) {
		transformCopy(v, v);
	}

	/** Writes the transformed coordinates of <code>in</code> into <code>out</code> */
	public void transformCopy(Vector3D in, Vector3D out) {
		// in and out may be the same vector, since all inputs are read into locals before out is
		// written.
		double x = in.x - translationBefore.x, y = in.y - translationBefore.y, z = in.z - translationBefore.z;
		out.x = rotation[0][0] * x + rotation[0][1] * y + rotation[0][2] * z + translationAfter.x;
		out.y = rotation[1][0] * x + rotation[1][1] * y + rotation[1][2] * z + translationAfter.y;
		out.z = rotation[2][0] * x + rotation[2][1] * y + rotation[2][2] * z + translationAfter.z;
	}

	/** Transformed copies of the given vectors */
	public Vector3D[] transformCopy(Vector3D[] vectors) {
		Vector3D[] copies = new Vector3D[vectors.length];
		for (int i = 0; i < vectors.length; i++)
			copies[i] = transformCopy(vectors[i]);
		return copies;
	}

	/** Undoes this transformation in place; valid when R is orthogonal */
	public void transformInverse(Vector3D v) {
		double x = v.x - translationAfter.x, y = v.y - translationAfter.y, z = v.z - translationAfter.z;
		// Applies the transpose of R, so that x = R^T (x' - after) + before.
		v.x = rotation[0][0] * x + rotation[1][0] * y + rotation[2][0] * z + translationBefore.x;
		v.y = rotation[0][1] * x + rotation[1][1] * y + rotation[2][1] * z + translationBefore.y;
		v.z = rotation[0][2] * x + rotation[1][2] * y + rotation[2][2] * z + translationBefore.z;
	}
}
