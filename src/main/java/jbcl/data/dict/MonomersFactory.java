package jbcl.data.dict;

import java.util.HashMap;
import java.util.Map;

/**
 * The table of known monomers. Amino acids take the ids 0..19 in the order of ONE_LETTER_CODES,
 * the unknown amino acid X is 20, the gap '_' is 21 and the DNA nucleotides follow.
 */
public class MonomersFactory {

	private final static String ONE_LETTER_CODES = "GASCVTIPMDNLKEQRHFYWX_ACGT";
	private final static String[] THREE_LETTER_CODES = { "GLY", "ALA", "SER", "CYS", "VAL", "THR",
			"ILE", "PRO", "MET", "ASP", "ASN", "LEU", "LYS", "GLU", "GLN", "ARG", "HIS", "PHE", "TYR",
			"TRP", "UNK", "GAP", "DA", "DC", "DG", "DT" };
	private final static int GAP_ID = 21;
	private final static Monomer[] monomers = new Monomer[THREE_LETTER_CODES.length];
	private final static Map<String, Monomer> byName = new HashMap<String, Monomer>();

	static {
		for (int i = 0; i < monomers.length; i++) {
			monomers[i] = new Monomer(THREE_LETTER_CODES[i], ONE_LETTER_CODES.charAt(i), i, i < GAP_ID, i > GAP_ID);
			byName.put(THREE_LETTER_CODES[i], monomers[i]);
		}
	}

	/** A residue whose name the table does not know */
	public final static Monomer UNKNOWN = new Monomer("???", '?', monomers.length, false, false);
	public final static Monomer GLY = monomers[0];

	/** The amino acid (or the gap) of the given one-letter code */
	public static Monomer get(char oneLetterCode) {
		return monomers[ONE_LETTER_CODES.indexOf(oneLetterCode)];
	}

	public static Monomer get(int id) {
		return monomers[id];
	}

	/** The monomer of the given three-letter code, or UNKNOWN */
	public static Monomer getOrUNK(String threeLetterCode) {
		return byName.getOrDefault(threeLetterCode, UNKNOWN);
	}

	static Monomer[] getAll() {
		return monomers;
	}
}
