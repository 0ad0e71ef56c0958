package jbcl.calc.alignment;

import jbcl.data.dict.Monomer;
import jbcl.data.dict.MonomersFactory;
import jbcl.data.types.SequenceProfile;

/**
 * Builds the profile of a multiple sequence alignment from weighted counts, with one column for
 * each amino acid and one for the gap.
 */
public class WeightedSequenceProfile {

	/**
	 * Column j holds the residue COLUMN_ORDER.charAt(j). '_' is the gap column, whatever gap
	 * character the weighting was built with.
	 */
	private final static String COLUMN_ORDER = "ACDEFGHIKLMNPQRSTVWY_";

	private final String query;

	/** The query is the sequence of the given index in the alignment */
	public WeightedSequenceProfile(String[] sequences, int queryIndex) {
		// Only the query is kept, and its length sets the number of rows.
		this.query = sequences[queryIndex];
	}

	/** Each probability is the effective count of its column over the position's total */
	public SequenceProfile computeProfile(PSICWeighting weighting) {
		Monomer[] columns = new Monomer[COLUMN_ORDER.length()];
		for (int j = 0; j < columns.length; j++)
			columns[j] = MonomersFactory.get(COLUMN_ORDER.charAt(j));
		double[][] probabilities = new double[query.length()][columns.length];
		for (int i = 0; i < query.length(); i++) {
			double total = 0;
			for (int j = 0; j < columns.length; j++)
				total += probabilities[i][j] = weighting.effectiveCounts(i, COLUMN_ORDER.charAt(j));
			for (int j = 0; j < columns.length; j++)
				probabilities[i][j] /= total;
		}
		return new SequenceProfile(query, columns, probabilities);
	}
}
