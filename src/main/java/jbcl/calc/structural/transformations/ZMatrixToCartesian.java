package jbcl.calc.structural.transformations;

import static jbcl.calc.structural.Vectors.cross;
import static jbcl.calc.structural.Vectors.difference;
import static jbcl.calc.structural.Vectors.direction;

import jbcl.data.types.Vector3D;

/**
 * Places a point from internal coordinates: its distance from c, the planar angle b-c-point and the
 * torsion a-b-c-point (angles in radians).
 */
public class ZMatrixToCartesian {

	public static Vector3D transform(Vector3D a, Vector3D b, Vector3D c, double distance, double planar,
			double torsion) {
		Vector3D result = new Vector3D();
		transform(a, b, c, distance, planar, torsion, result);
		return result;
	}

	/** As the other method, writing the coordinates into <code>out</code> */
	public static void transform(Vector3D a, Vector3D b, Vector3D c, double distance, double planar, double torsion,
			Vector3D out) {
		Vector3D bc = direction(b, c);
		// Normal to the a-b-c plane. Collinear a, b and c give a zero cross product before
		// normalisation.
		Vector3D normal = cross(difference(b, a), bc).normalize();
		Vector3D inPlane = cross(normal, bc);
		// Components in the frame (bc, inPlane, normal) at c. Torsion 0 puts the point on a's
		// side. With b = (0,0,0), c = (1,0,0), a = (0,1,0) and distance 1, planar pi/2, torsion 0,
		// the point is (1,1,0).
		double along = -distance * Math.cos(planar);
		double up = distance * Math.sin(planar) * Math.cos(torsion);
		double side = distance * Math.sin(planar) * Math.sin(torsion);
		out.x = c.x + along * bc.x + up * inPlane.x + side * normal.x;
		out.y = c.y + along * bc.y + up * inPlane.y + side * normal.y;
		out.z = c.z + along * bc.z + up * inPlane.z + side * normal.z;
	}
}
