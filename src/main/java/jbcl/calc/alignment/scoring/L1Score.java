package jbcl.calc.alignment.scoring;

/**
 * Similarity of two profile columns: one minus their L1 distance.
 */
public class L1Score {

	public double score(double[] p, double[] q) {
		double distance = 0;
		for (int i = 0; i < p.length; i++)
			distance += Math.abs(p[i] - q[i]);
		// For two distributions the distance runs from 0 to 2, so the score runs from 1 to -1.
		return 1 - distance;
	}
}
