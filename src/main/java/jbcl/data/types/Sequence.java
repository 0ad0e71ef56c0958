package jbcl.data.types;

/**
 * A sequence of one-letter residue codes, optionally with its secondary structure. The gap is
 * written as '_'.
 */
public class Sequence {

	public final static char GAP = '_';

	private final String sequence;
	private final String secondary;
	/** The number of the first residue */
	public final int firstResidueId;
	private String description = "";

	public Sequence(String sequence) {
		this(sequence, 1);
	}

	public Sequence(String sequence, int firstResidueId) {
		this.sequence = sequence;
		this.secondary = null;
		this.firstResidueId = firstResidueId;
	}

	/**
	 * Used with secondary structure only; numbering then always starts at 1.
	 */
	Sequence(String sequence, String secondary) {
		this.sequence = sequence;
		this.secondary = secondary;
		this.firstResidueId = 1;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getDescription() {
		return description;
	}

	/**
	 * Inserts gaps as the array describes: gaps[0] gaps at the start, then pairs of a number of
	 * residues and the number of gaps that follow them.
	 */
	public Sequence insertGaps(int[] gaps) {
		// The array must have odd length. Example: {2, 3, 1} on "ABCDE" gives "__ABC_DE"; residues
		// past the last pair are appended as they are.
		StringBuilder out = new StringBuilder(gapString(gaps[0]));
		int position = 0;
		for (int i = 1; i < gaps.length; i += 2) {
			out.append(sequence, position, position + gaps[i]).append(gapString(gaps[i + 1]));
			position += gaps[i];
		}
		out.append(sequence.substring(position));
		// The result keeps firstResidueId but carries no secondary structure.
		return new Sequence(out.toString(), firstResidueId);
	}

	/**
	 * Describes the gaps of this sequence in the form that insertGaps takes; the residues after
	 * the last gap are not counted.
	 */
	public int[] encodeGaps() {
		java.util.List<Integer> codes = new java.util.ArrayList<Integer>();
		int i = 0;
		while (i < sequence.length() && sequence.charAt(i) == GAP)
			i++;
		// Leading gaps are always the first code, 0 when there are none.
		codes.add(i);
		while (i < sequence.length()) {
			int start = i;
			while (i < sequence.length() && sequence.charAt(i) != GAP)
				i++;
			int gapStart = i;
			while (i < sequence.length() && sequence.charAt(i) == GAP)
				i++;
			// A last run of residues with no gap after it adds nothing. Example: "__ABC_DE" gives
			// {2, 3, 1}, and insertGaps appends the trailing "DE" back.
			if (i > gapStart) {
				codes.add(gapStart - start);
				codes.add(i - gapStart);
			}
		}
		return codes.stream().mapToInt(Integer::intValue).toArray();
	}

	public Sequence removeGaps() {
		// The secondary structure is not carried over.
		return new Sequence(sequence.replace(String.valueOf(GAP), ""), firstResidueId);
	}

	private static String gapString(int length) {
		return String.valueOf(GAP).repeat(length);
	}

	/** The secondary structure, one letter per residue, or null when it is not known */
	public String toStringSecondary() {
		return secondary;
	}

	@Override
	public String toString() {
		return sequence;
	}
}
