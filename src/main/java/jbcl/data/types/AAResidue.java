package jbcl.data.types;

import jbcl.data.dict.Monomer;
import jbcl.data.dict.MonomersFactory;

/**
 * An amino acid residue, with its secondary structure letter (H, E or C).
 */
public class AAResidue extends Residue {

	private final static long serialVersionUID = 1L;

	public char ssLetter = 'C';

	public AAResidue(int residueId, Monomer residueType) {
		super(residueId, residueType);
	}

	public AAResidue(int residueId, char oneLetterCode) {
		super(residueId, MonomersFactory.get(oneLetterCode));
	}

	public AAResidue(int residueId, char oneLetterCode, char ssLetter) {
		this(residueId, oneLetterCode);
		this.ssLetter = ssLetter;
	}

	@Override
	public AAResidue clone() {
		return (AAResidue) super.clone();
	}
}
