package jbcl.data.dict;

import java.io.Serializable;

/**
 * A residue type: an amino acid, a nucleotide, the gap or the unknown residue.
 */
public class Monomer implements Serializable {

	private final static long serialVersionUID = 1L;

	public final String threeLetterCode;
	public final char oneLetterCode;
	public final boolean isAminoAcid;
	public final boolean isNucleotide;
	private final int id;

	Monomer(String threeLetterCode, char oneLetterCode, int id, boolean isAminoAcid, boolean isNucleotide) {
		this.threeLetterCode = threeLetterCode;
		this.oneLetterCode = oneLetterCode;
		this.id = id;
		this.isAminoAcid = isAminoAcid;
		this.isNucleotide = isNucleotide;
	}

	/** The index of this monomer in the table of MonomersFactory */
	public int getId() {
		return id;
	}

	public char getChar() {
		return oneLetterCode;
	}

	@Override
	public String toString() {
		return threeLetterCode;
	}
}
