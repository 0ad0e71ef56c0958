/*
 * Computes the normal cumulative distribution for a fixed mean and standard deviation from the
 * Apache Commons Math error function, and clones by copying both parameters.
 */
package jbcl.calc.numeric.functions;

import org.apache.commons.math3.special.Erf;

/**
 * The cumulative distribution function of a normal distribution.
 */
public class NormalCDF implements Function {

	private final double mean, standardDeviation;

	public NormalCDF(double mean, double standardDeviation) {
		this.mean = mean;
		this.standardDeviation = standardDeviation;
	}

	@Override
	public double evaluate(double x) {
		// At x = mean the erf argument is zero, giving exactly 0.5.
		return 0.5 * (1.0 + Erf.erf((x - mean) / (standardDeviation * Math.sqrt(2.0))));
	}

	@Override
	public NormalCDF clone() {
		return new NormalCDF(mean, standardDeviation);
	}
}
