package jbcl.data.types;

import jbcl.data.dict.Monomer;

/**
 * A sequence profile: for each position of the query sequence, the probability of each of the
 * column monomers.
 */
public class SequenceProfile {

	/** The number of positions */
	public final int length;
	private final String query;
	private final Monomer[] columns;
	private final double[][] probabilities;

	/** A profile whose probabilities are indexed by position, then by column */
	public SequenceProfile(String query, Monomer[] columns, double[][] probabilities) {
		// length is the number of probability rows, whatever the length of the query.
		this.length = probabilities.length;
		this.query = query;
		this.columns = columns;
		this.probabilities = probabilities;
	}

	public int countColumns() {
		return columns.length;
	}

	public double getProbability(int position, int column) {
		return probabilities[position][column];
	}

	public Monomer getColumnMonomer(int column) {
		return columns[column];
	}

	/** The sequence of the most probable monomer at each position (the first one on a tie) */
	public Sequence createMostProbableSequence() {
		StringBuilder letters = new StringBuilder();
		for (double[] row : probabilities) {
			// The strict > below keeps the lowest column on a tie. Each row needs at least one
			// column.
			int best = 0;
			for (int j = 1; j < row.length; j++)
				if (row[j] > row[best])
					best = j;
			letters.append(columns[best].oneLetterCode);
		}
		// The new sequence is numbered from 1 and has no secondary structure.
		return new Sequence(letters.toString());
	}

	/** The query sequence */
	public String toStringSequence() {
		return query;
	}

	/** The query sequence */
	@Override
	public String toString() {
		return query;
	}
}
