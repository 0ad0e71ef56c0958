package jbcl.calc.structural.properties;

import jbcl.data.types.AAResidue;

/**
 * The backbone torsion phi of a residue: C(previous)-N-CA-C.
 */
public class PhiAngle extends TorsionalAngle {

	public PhiAngle(AAResidue previous, AAResidue residue) {
		// Atom names are four characters, padded with spaces.
		super(previous.findAtom(" C  "), residue.findAtom(" N  "), residue.findAtom(" CA "), residue.findAtom(" C  "));
	}
}
