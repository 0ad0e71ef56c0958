package jbcl.calc.numeric.tessalation;

import jbcl.calc.MathUtils;
import jbcl.data.types.Vector3D;

/**
 * A tetrahedron of a tessellation: four vertices, their circumsphere and the neighbouring
 * tetrahedra. Face i is made of the three vertices other than vertex i.
 */
public class Tetrahedron {

	public final Vector3D[] vertices;
	/** The tetrahedron across face i, or null when face i is on the boundary */
	public final Tetrahedron[] neighbors = new Tetrahedron[4];
	private final double[] sphere = new double[4];

	public Tetrahedron(Vector3D[] vertices) {
		this.vertices = vertices;
		// The circumsphere is computed once; the vertex array is kept as given, so later writes to
		// it leave the sphere stale.
		computeSphere(vertices, sphere);
	}

	/** The circumsphere as {x, y, z, radius} */
	public double[] sphere() {
		return sphere;
	}

	/** Writes into out the four barycentric coordinates of q */
	public void barycentricCoordinates(Vector3D q, double[] out) {
		// A flat tetrahedron has volume 0, which makes the coordinates infinite or NaN.
		double volume = orientation(vertices, -1, null);
		for (int i = 0; i < 4; i++)
			out[i] = orientation(vertices, i, q) / volume;
	}

	/** True when q is inside this tetrahedron or on its boundary */
	public boolean inTetrahedron(Vector3D q) {
		double[] coordinates = new double[4];
		barycentricCoordinates(q, coordinates);
		for (double c : coordinates)
			if (c < 0)
				return false;
		return true;
	}

	/** True when q is strictly inside the circumsphere; the exact sign of a determinant decides */
	public boolean inSphere(Vector3D q) {
		double[][] r = new double[4][];
		for (int k = 0; k < 4; k++)
			r[k] = new double[] { vertices[k].x - q.x, vertices[k].y - q.y, vertices[k].z - q.z };
		double determinant = 0;
		// Cofactor expansion of the 4x4 determinant with rows (r, |r|^2) along the |r|^2 column;
		// the signs alternate from -1.
		for (int k = 0, sign = -1; k < 4; k++, sign = -sign) {
			double[] minor = new double[9];
			for (int row = 0, m = 0; row < 4; row++)
				if (row != k)
					for (int c = 0; c < 3; c++)
						minor[m++] = r[row][c];
			determinant += sign * (r[k][0] * r[k][0] + r[k][1] * r[k][1] + r[k][2] * r[k][2]) * MathUtils.det3(minor);
		}
		// Multiplying by the orientation makes the result independent of vertex order; a point
		// exactly on the sphere gives false.
		return determinant * orientation(vertices, -1, null) < 0;
	}

	/** Computes the circumsphere of four points as {x, y, z, radius} into sphere */
	public static void computeSphere(Vector3D[] points, double[] sphere) {
		double[] m = new double[9], rhs = new double[3];
		for (int k = 0; k < 3; k++) {
			Vector3D p = points[k + 1];
			m[3 * k] = p.x - points[0].x;
			m[3 * k + 1] = p.y - points[0].y;
			m[3 * k + 2] = p.z - points[0].z;
			rhs[k] = (m[3 * k] * m[3 * k] + m[3 * k + 1] * m[3 * k + 1] + m[3 * k + 2] * m[3 * k + 2]) / 2;
		}
		// Coplanar points make the determinant 0, and the centre and radius become infinite or
		// NaN.
		double determinant = MathUtils.det3(m), radius = 0;
		for (int c = 0; c < 3; c++) {
			double[] replaced = m.clone();
			for (int k = 0; k < 3; k++)
				replaced[3 * k + c] = rhs[k];
			// Cramer's rule for 2(p_k - p_0)·u = |p_k - p_0|^2; u is the centre relative to
			// points[0], and its length is the radius.
			double u = MathUtils.det3(replaced) / determinant;
			radius += u * u;
			sphere[c] = u;
		}
		sphere[0] += points[0].x;
		sphere[1] += points[0].y;
		sphere[2] += points[0].z;
		sphere[3] = Math.sqrt(radius);
	}

	/**
	 * Six times the signed volume of the four points, with point i replaced by q (no replacement
	 * when i is -1); positive when the last point lies on the side of the first three that makes
	 * (1-0, 2-0, 3-0) a right-handed frame.
	 */
	static double orientation(Vector3D[] points, int i, Vector3D q) {
		// With i = 0, q replaces points[0] as the origin of the difference vectors.
		Vector3D origin = i == 0 ? q : points[0];
		double[] m = new double[9];
		for (int k = 1; k < 4; k++) {
			Vector3D p = k == i ? q : points[k];
			m[3 * k - 3] = p.x - origin.x;
			m[3 * k - 2] = p.y - origin.y;
			m[3 * k - 1] = p.z - origin.z;
		}
		return MathUtils.det3(m);
	}
}
