package jbcl.data.formats;

import jbcl.data.dict.MonomersFactory;
import jbcl.data.types.AAResidue;

/**
 * The SEQ format: one line per residue with its number, its three-letter code, its secondary
 * structure state (1 coil, 2 helix, 4 strand) and a fourth column, written as 1.
 */
public class SEQ {

	private final static int FOURTH_COLUMN = 1;

	/** The SEQ lines, each ended by '\n', for a sequence and its secondary structure */
	public static String createSeqLines(String sequence, String secondary) {
		StringBuilder lines = new StringBuilder();
		for (int i = 0; i < sequence.length(); i++)
			lines.append(String.format("%5d   %s%5d%5d\n", i + 1,
					MonomersFactory.get(sequence.charAt(i)).threeLetterCode, stateCode(secondary.charAt(i)),
					FOURTH_COLUMN));
		return lines.toString();
	}

	/** The residue that a SEQ line describes; only the state code in the third column sets ssLetter */
	public static AAResidue createResidue(String line) {
		String[] fields = line.trim().split("\\s+");
		AAResidue residue = new AAResidue(Integer.parseInt(fields[0]), MonomersFactory.getOrUNK(fields[1]));
		int code = Integer.parseInt(fields[2]);
		residue.ssLetter = code == 2 ? 'H' : code == 4 ? 'E' : 'C';
		return residue;
	}

	/** 1 for coil (any letter other than H and E), 2 for helix, 4 for strand */
	private static int stateCode(char ss) {
		return 1 << ("HE".indexOf(ss) + 1);
	}
}
