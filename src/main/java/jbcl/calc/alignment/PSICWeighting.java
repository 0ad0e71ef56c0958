package jbcl.calc.alignment;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Position-specific independent counts (PSIC) of a multiple sequence alignment. The sequences
 * that hold a residue at a position are counted as n effective sequences, where 1 - 0.95^n = k/20
 * and k is the mean number of distinct residue types (gaps left out) that these sequences hold at
 * the other positions.
 */
public class PSICWeighting {

	private final static int AMINO_ACIDS = 20;
	private final static double IDENTITY_SHARE = 0.95;

	private final String[] sequences;
	private final char gap;

	public PSICWeighting(String[] alignedSequences, char gap) {
		this.sequences = alignedSequences;
		this.gap = gap;
	}

	/** The number of sequences that hold the residue at the position */
	public int rawCounts(int position, char residue) {
		return holding(position, residue).size();
	}

	/** The number of independent sequences that the holders of the residue at the position amount to */
	public double effectiveCounts(int position, char residue) {
		List<String> holders = holding(position, residue);
		// With no holders the count is zero, and the log below is never reached.
		if (holders.isEmpty())
			return 0;
		double types = 0;
		// Every sequence must be at least as long as the first, whose length sets the positions
		// averaged over.
		for (int i = 0; i < sequences[0].length(); i++) {
			if (i == position)
				continue;
			// Gaps are not counted as a residue type.
			Set<Character> distinct = new HashSet<>();
			for (String s : holders)
				if (s.charAt(i) != gap)
					distinct.add(s.charAt(i));
			types += distinct.size();
		}
		types /= sequences[0].length() - 1;
		// Solves 1 - 0.95^n = k/20 for n. Example: k = 1 gives n = 1, and k = 10 gives
		// log(0.5)/log(0.95) ≈ 13.5.
		return Math.log(1 - types / AMINO_ACIDS) / Math.log(IDENTITY_SHARE);
	}

	private List<String> holding(int position, char residue) {
		List<String> holders = new ArrayList<>();
		for (String s : sequences)
			if (s.charAt(position) == residue)
				holders.add(s);
		return holders;
	}
}
