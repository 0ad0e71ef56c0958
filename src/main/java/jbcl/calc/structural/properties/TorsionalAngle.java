package jbcl.calc.structural.properties;

import static jbcl.calc.structural.Vectors.cross;
import static jbcl.calc.structural.Vectors.difference;
import static jbcl.calc.structural.Vectors.dot;

import jbcl.data.types.Vector3D;

/**
 * The torsion (dihedral) angle a-b-c-d in radians, in (-pi, pi], positive when the a-b bond must
 * turn clockwise, seen from b towards c, to eclipse the c-d bond.
 */
public class TorsionalAngle {

	private final Vector3D a, b, c, d;

	/** The torsion of four points, kept by reference, so that evaluate() follows their moves */
	public TorsionalAngle(Vector3D a, Vector3D b, Vector3D c, Vector3D d) {
		this.a = a;
		this.b = b;
		this.c = c;
		this.d = d;
	}

	/** The current torsion of the four points */
	public double evaluate() {
		return calculateValue(a, b, c, d);
	}

	public static double calculateValue(Vector3D a, Vector3D b, Vector3D c, Vector3D d) {
		Vector3D ab = difference(b, a), bc = difference(c, b), cd = difference(d, c);
		Vector3D n1 = cross(ab, bc), n2 = cross(bc, cd);
		// atan2(|bc| ab . n2, n1 . n2). Both arguments carry the same length factors, so no
		// normalisation is needed. The result lies in (-pi, pi].
		return Math.atan2(Math.sqrt(dot(bc, bc)) * dot(ab, n2), dot(n1, n2));
	}
}
