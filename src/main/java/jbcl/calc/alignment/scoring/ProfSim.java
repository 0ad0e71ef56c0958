package jbcl.calc.alignment.scoring;

import jbcl.data.dict.Dictionary;
import jbcl.data.dict.MonomersFactory;

/**
 * The ProfSim similarity of two profile columns (Yona G., Levitt M. (2002) J. Mol. Biol.
 * 315:1257-1275): (1 - D(p,q)) (1 + D(r,p0)) / 2, where D is the Jensen-Shannon divergence in
 * bits, r = (p+q)/2 and p0 the background composition of the AAFrequency dictionary. Columns are
 * in the order of the amino-acid ids of MonomersFactory.
 */
public class ProfSim {

	private final static int AMINO_ACIDS = 20;
	private final double[] background = new double[AMINO_ACIDS];

	public ProfSim() {
		Dictionary frequencies = new Dictionary(Dictionary.Dictionaries.AAFrequency);
		double total = 0;
		for (int i = 0; i < AMINO_ACIDS; i++)
			total += background[i] = frequencies.findDouble(MonomersFactory.get(i).threeLetterCode);
		for (int i = 0; i < AMINO_ACIDS; i++)
			background[i] /= total;
	}

	public double score(double[] p, double[] q) {
		double[] r = new double[p.length];
		for (int i = 0; i < p.length; i++)
			r[i] = (p[i] + q[i]) / 2;
		return (1 - divergence(p, q)) * (1 + divergence(r, background)) / 2;
	}

	/** The Jensen-Shannon divergence of two distributions, in bits */
	private static double divergence(double[] p, double[] q) {
		double sum = 0;
		for (int i = 0; i < p.length; i++) {
			double mean = (p[i] + q[i]) / 2;
			sum += entropyTerm(p[i], mean) + entropyTerm(q[i], mean);
		}
		// Dividing by ln 2 gives bits. The divergence then lies in [0, 1], and so does the score.
		return sum / 2 / Math.log(2);
	}

	private static double entropyTerm(double p, double mean) {
		// 0·log 0 is taken as 0. Since p > 0, mean > 0 and there is no division by zero.
		return p > 0 ? p * Math.log(p / mean) : 0;
	}
}
