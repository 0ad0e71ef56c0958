package jbcl.chemistry;

import jbcl.data.dict.AtomType;
import jbcl.data.types.AAResidue;
import jbcl.data.types.PdbAtom;
import jbcl.data.types.Vector3D;

/**
 * Places hydrogen atoms that a structure lacks.
 */
public class Reduce {

	/** The length of the N-H bond of a peptide */
	private final static double PEPTIDE_NH_LENGTH = 0.86;

	/**
	 * The amide hydrogen of a residue, placed in the plane of the previous residue's C and the
	 * residue's N and CA, on the bisector of the C-N-CA angle and pointing away from both.
	 */
	public static PdbAtom reducePeptideN(Vector3D c, Vector3D n, Vector3D ca) {
		double[] h = new double[3];
		// Copies into arrays so both overloads share one computation.
		reducePeptideN(new double[] { c.x, c.y, c.z }, new double[] { n.x, n.y, n.z }, new double[] { ca.x, ca.y, ca.z }, h);
		return new PdbAtom(0, " H  ", AtomType.H, h[0], h[1], h[2]);
	}

	/** The amide hydrogen from coordinate arrays, written into out */
	public static void reducePeptideN(double[] c, double[] n, double[] ca, double[] out) {
		double[] bisector = new double[3];
		double lengthC = 0, lengthCa = 0, length = 0;
		for (int k = 0; k < 3; k++) {
			lengthC += (n[k] - c[k]) * (n[k] - c[k]);
			lengthCa += (n[k] - ca[k]) * (n[k] - ca[k]);
		}
		for (int k = 0; k < 3; k++) {
			// Sum of the unit vectors from C and from CA to N. It bisects the C-N-CA angle and
			// points away from both atoms.
			bisector[k] = (n[k] - c[k]) / Math.sqrt(lengthC) + (n[k] - ca[k]) / Math.sqrt(lengthCa);
			length += bisector[k] * bisector[k];
		}
		for (int k = 0; k < 3; k++)
			out[k] = n[k] + PEPTIDE_NH_LENGTH * bisector[k] / Math.sqrt(length);
	}

	/** The amide hydrogen of residue r, which follows the residue previous */
	public static PdbAtom reducePeptideN(AAResidue previous, AAResidue r) {
		return reducePeptideN(previous.getAtom(" C  "), r.getAtom(" N  "), r.getAtom(" CA "));
	}
}
