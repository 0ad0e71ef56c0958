package jbcl.calc.structural.properties;

import static jbcl.calc.structural.Vectors.cross;
import static jbcl.calc.structural.Vectors.dot;

import jbcl.calc.structural.GyrationRadiusSquare;
import jbcl.calc.structural.transformations.CommonTransformations;
import jbcl.calc.structural.transformations.Rototranslation;
import jbcl.data.types.Vector3D;

/**
 * The placement of an object (e.g. a domain) relative to a reference, described in the principal
 * axes frame of the reference (see CommonTransformations.localCoordinatesBySVD).
 */
public class DomainOrientationV1 {

	private final Vector3D[] reference, object;

	public DomainOrientationV1(Vector3D[] reference, Vector3D[] object) {
		this.reference = reference;
		this.object = object;
	}

	/**
	 * Six numbers: [0..2] the position of the object's centre of mass relative to the reference's, in
	 * the reference's principal axes; [3..5] the z-x-z Euler angles (as taken by
	 * CommonTransformations.fromEulerAngles) of those axes; an improper frame has its third axis
	 * reversed first.
	 */
	public double[] evaluate() {
		Rototranslation frame = CommonTransformations.localCoordinatesBySVD(reference);
		// Clearing the after-translation leaves x' = R (x - referenceCentre), so the position is
		// relative to the reference's centre.
		frame.setTranslAfter(new Vector3D());
		Vector3D position = frame.transformCopy(GyrationRadiusSquare.centerOfMass(object));
		double[] x = frame.getRotX(), y = frame.getRotY(), z = frame.getRotZ();
		// x . (y x z) is det R. It is -1 when the SVD rows form a left-handed set.
		double sign = Math.signum(dot(new Vector3D(x), cross(new Vector3D(y), new Vector3D(z))));
		// Inverts fromEulerAngles, whose third column is (s1 s2, -c1 s2, c2) and third row (s2 s3,
		// s2 c3, c2). Beta from acos lies in [0, pi], so s2 >= 0 and both atan2 calls recover
		// alpha and gamma.
		return new double[] { position.x, position.y, position.z, Math.atan2(x[2], -y[2]), Math.acos(sign * z[2]),
				Math.atan2(sign * z[0], sign * z[1]) };
	}
}
