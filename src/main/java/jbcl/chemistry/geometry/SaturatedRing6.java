package jbcl.chemistry.geometry;

import static jbcl.calc.structural.Vectors.cross;
import static jbcl.calc.structural.Vectors.difference;
import static jbcl.calc.structural.Vectors.dot;

import jbcl.calc.structural.GyrationRadiusSquare;
import jbcl.data.types.Atom;
import jbcl.data.types.Vector3D;

/**
 * The shape of a saturated six-membered ring. Atoms 0 and 3 are the two wings (flaps) folded
 * against the plane of atoms 1, 2, 4 and 5; a wing angle is the angle in degrees between the
 * plane of a wing and that plane, positive when the wing atom lies on the side its normal points
 * to, as seen from the centre of atoms 1, 2, 4 and 5. Wings on opposite sides make a chair, wings
 * on the same side a boat.
 */
public class SaturatedRing6 {

	public final double firstWingAngle;
	public final double secondWingAngle;

	/** The ring atoms in the order of their bonds */
	public SaturatedRing6(Atom[] ring) {
		// Normal of the base plane from its diagonals 1-4 and 2-5. This works even when the four
		// atoms are not exactly coplanar.
		Vector3D base = cross(difference(ring[4], ring[1]), difference(ring[5], ring[2]));
		Vector3D centre = GyrationRadiusSquare.centerOfMass(new Vector3D[] { ring[1], ring[2], ring[4], ring[5] });
		firstWingAngle = wingAngle(base, centre, ring[0], ring[1], ring[5]);
		secondWingAngle = wingAngle(base, centre, ring[3], ring[2], ring[4]);
	}

	public boolean hasChairConformation() {
		// Opposite signs mean the wings lie on opposite sides of the base plane. A zero angle
		// gives false.
		return firstWingAngle * secondWingAngle < 0;
	}

	private static double wingAngle(Vector3D base, Vector3D centre, Atom wing, Atom first, Atom second) {
		Vector3D flap = cross(difference(first, wing), difference(second, wing));
		// abs() keeps the angle between the planes in [0, 90] degrees whichever way flap points.
		// The sign comes only from the wing's side of the base.
		double angle = Math.toDegrees(Math.acos(Math.abs(dot(flap, base)) / Math.sqrt(dot(flap, flap) * dot(base, base))));
		return Math.signum(dot(base, difference(wing, centre))) * angle;
	}
}
