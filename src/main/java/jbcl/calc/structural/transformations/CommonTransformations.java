package jbcl.calc.structural.transformations;

import static jbcl.calc.structural.Vectors.coordinates;
import static jbcl.calc.structural.Vectors.cross;
import static jbcl.calc.structural.Vectors.difference;
import static jbcl.calc.structural.Vectors.direction;
import static jbcl.calc.structural.Vectors.dot;

import jbcl.calc.numeric.algebra.Matrix;
import jbcl.calc.structural.GyrationRadiusSquare;
import jbcl.data.types.AAResidue;
import jbcl.data.types.Vector3D;

/**
 * Factory of frequently used rototranslations.
 */
public class CommonTransformations {

	/** The right-handed rotation by the angle (radians) about the axis through the center */
	public static Rototranslation axisRotation(Vector3D axis, Vector3D center, double angle) {
		// R = cos I + sin [u]x + (1 - cos) u u^T. Both translations equal center, so center stays
		// fixed.
		Vector3D unit = new Vector3D(axis).normalize();
		double sin = Math.sin(angle);
		return rotation(Math.cos(angle), new Vector3D(sin * unit.x, sin * unit.y, sin * unit.z), unit,
				1.0 - Math.cos(angle), center, center);
	}

	/**
	 * The rigid transformation that moves b1 onto a1 and turns the direction b1-&gt;b2 onto the
	 * direction a1-&gt;a2.
	 */
	public static Rototranslation alignVector(Vector3D a1, Vector3D a2, Vector3D b1, Vector3D b2) {
		Vector3D from = direction(b1, b2), to = direction(a1, a2);
		Vector3D axis = cross(from, to);
		double cos = dot(from, to);
		// axis = from x to has length sin. k = (1 - cos)/sin^2 = 1/(1 + cos) applies the same
		// formula to this unnormalised axis. Opposite directions (cos = -1) make k infinite.
		return rotation(cos, axis, axis, 1.0 / (1.0 + cos), b1, a1);
	}

	/** The rotation Rz(alpha) Rx(beta) Rz(gamma) (Euler angles in the z-x-z convention) */
	public static Rototranslation fromEulerAngles(double alpha, double beta, double gamma) {
		double c1 = Math.cos(alpha), s1 = Math.sin(alpha), c2 = Math.cos(beta), s2 = Math.sin(beta);
		double c3 = Math.cos(gamma), s3 = Math.sin(gamma);
		Rototranslation r = new Rototranslation();
		// Rows of Rz(alpha) Rx(beta) Rz(gamma). Both translations stay zero.
		r.setRot(new double[] { c1 * c3 - c2 * s1 * s3, -c1 * s3 - c2 * c3 * s1, s1 * s2 },
				new double[] { c3 * s1 + c1 * c2 * s3, c1 * c2 * c3 - s1 * s3, -c1 * s2 },
				new double[] { s2 * s3, c3 * s2, c2 });
		return r;
	}

	/** The projection of points onto the line through the origin along the given direction */
	public static Rototranslation orthogonalProjection(double[] direction) {
		Vector3D unit = new Vector3D(direction).normalize();
		// cos 0, no sine part and k = 1 leave R = u u^T, which maps x to (u . x) u. R is not
		// orthogonal, so transformInverse does not undo it.
		return rotation(0.0, new Vector3D(), unit, 1.0, new Vector3D(), new Vector3D());
	}

	/**
	 * Local coordinates on three consecutive C-alpha atoms: the origin at the middle one, y along the
	 * bisector pointing away from the outer atoms, x along first-&gt;last (made perpendicular to y),
	 * z = x cross y.
	 */
	public static Rototranslation localCoordinates3Ca(Vector3D first, Vector3D middle, Vector3D last) {
		Vector3D[] axes = localAxes(first, middle, last);
		return frame(axes[0], axes[1], axes[2], middle);
	}

	/**
	 * Local coordinates on the backbone of a residue: the origin at CA, y along N-&gt;C (made
	 * perpendicular to z), z along the bisector of the N-CA-C angle pointing away from N and C,
	 * x = y cross z.
	 */
	public static Rototranslation localCoordinatesOnResidue(AAResidue residue) {
		Vector3D ca = residue.findAtom(" CA ");
		Vector3D[] axes = localAxes(residue.findAtom(" N  "), ca, residue.findAtom(" C  "));
		// rowX = normal, rowY = axes[0], rowZ = bisector. These are the same axes as
		// localCoordinates3Ca, relabelled so that the bisector becomes z.
		return frame(axes[2], axes[0], axes[1], ca);
	}

	/**
	 * The principal axes frame of the points: x' = V^T (x - c) + c, where c is their centre of mass
	 * and V the right singular vectors of their centred coordinates.
	 */
	public static Rototranslation localCoordinatesBySVD(Vector3D[] points) {
		Vector3D center = GyrationRadiusSquare.centerOfMass(points);
		double[][] centered = new double[points.length][];
		for (int i = 0; i < points.length; i++)
			centered[i] = coordinates(difference(points[i], center));
		// Rows of V^T are the principal directions. Their handedness is whatever the decomposition
		// gives, so det may be -1.
		double[][] rows = new Matrix(centered).svd().getV().transpose().getArray();
		Rototranslation r = new Rototranslation();
		r.setRot(rows[0], rows[1], rows[2]);
		r.setTranslBefore(center);
		// The same centre before and after, so points are rotated about their centre of mass, not
		// moved to the origin.
		r.setTranslAfter(center);
		return r;
	}

	/** The transformation R = cos I + [sinAxis]x + k axis axis^T between two translations */
	private static Rototranslation rotation(double cos, Vector3D sinAxis, Vector3D axis, double k, Vector3D before,
			Vector3D after) {
		Rototranslation r = new Rototranslation();
		r.setRot(new double[] { cos + k * axis.x * axis.x, k * axis.x * axis.y - sinAxis.z, k * axis.x * axis.z + sinAxis.y },
				new double[] { k * axis.y * axis.x + sinAxis.z, cos + k * axis.y * axis.y, k * axis.y * axis.z - sinAxis.x },
				new double[] { k * axis.z * axis.x - sinAxis.y, k * axis.z * axis.y + sinAxis.x, cos + k * axis.z * axis.z });
		r.setTranslBefore(before);
		r.setTranslAfter(after);
		return r;
	}

	/** Unit vectors along first-&gt;last, along the outward bisector at middle, and their cross product */
	private static Vector3D[] localAxes(Vector3D first, Vector3D middle, Vector3D last) {
		Vector3D a = direction(first, middle), b = direction(last, middle);
		// The sum of the unit vectors from the outer atoms to middle bisects the angle and points
		// away from them. Collinear atoms give a zero sum.
		Vector3D bisector = new Vector3D(a.x + b.x, a.y + b.y, a.z + b.z).normalize();
		// normal is perpendicular to first->last and to the bisector. cross(bisector, normal) is
		// then first->last made perpendicular to the bisector.
		Vector3D normal = cross(difference(last, first), bisector).normalize();
		return new Vector3D[] { cross(bisector, normal), bisector, normal };
	}

	/** The rotation with the given rows, applied after moving the origin to the given point */
	private static Rototranslation frame(Vector3D rowX, Vector3D rowY, Vector3D rowZ, Vector3D origin) {
		Rototranslation r = new Rototranslation();
		r.setRot(coordinates(rowX), coordinates(rowY), coordinates(rowZ));
		// The after-translation stays zero, so origin is mapped to (0, 0, 0).
		r.setTranslBefore(origin);
		return r;
	}
}
