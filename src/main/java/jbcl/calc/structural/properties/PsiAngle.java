package jbcl.calc.structural.properties;

import jbcl.data.types.AAResidue;

/**
 * The backbone torsion psi of a residue: N-CA-C-N(next).
 */
public class PsiAngle extends TorsionalAngle {

	public PsiAngle(AAResidue residue, AAResidue next) {
		// Same padded atom names as PhiAngle; next supplies only its N.
		super(residue.findAtom(" N  "), residue.findAtom(" CA "), residue.findAtom(" C  "), next.findAtom(" N  "));
	}
}
