package jbcl.data.types;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * A helix (H) or a strand (E): a run of consecutive residues that carry the same secondary
 * structure letter.
 */
public class SecondaryStructureElement {

	public final AAResidue[] residues;
	public final char ssLetter;

	private SecondaryStructureElement(AAResidue[] residues) {
		this.residues = residues;
		// parseSecondaryStructure never makes an empty element, so the first residue always
		// exists.
		this.ssLetter = residues[0].ssLetter;
	}

	/** The H and E runs of the given residues, in their order */
	public static ArrayList<SecondaryStructureElement> parseSecondaryStructure(AAResidue[] residues) {
		ArrayList<SecondaryStructureElement> elements = new ArrayList<>();
		int start = 0;
		// Running i up to residues.length closes the last run. An empty array gives no elements.
		for (int i = 1; i <= residues.length; i++) {
			// A run goes on while the letter matches the run's first residue.
			if (i < residues.length && residues[i].ssLetter == residues[start].ssLetter)
				continue;
			if (residues[start].ssLetter == 'H' || residues[start].ssLetter == 'E')
				elements.add(new SecondaryStructureElement(Arrays.copyOfRange(residues, start, i)));
			// Every run, kept or not, ends here and the next one starts.
			start = i;
		}
		return elements;
	}

	/**
	 * The letter, the chain ('_' when blank), the first and the last residue and the class of the
	 * element: RightAlpha for a helix, Other for a strand.
	 */
	@Override
	public String toString() {
		AAResidue first = residues[0], last = residues[residues.length - 1];
		// Example: helix from ALA5 to GLY12 on a blank chain gives "H : _ ALA5 - GLY12
		// RightAlpha".
		return ssLetter + " : " + (first.chainId == ' ' ? '_' : first.chainId) + " "
				+ first.residueType.threeLetterCode + first.residueId + " - " + last.residueType.threeLetterCode
				+ last.residueId + (ssLetter == 'H' ? " RightAlpha" : " Other");
	}
}
