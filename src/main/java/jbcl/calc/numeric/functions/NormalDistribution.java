package jbcl.calc.numeric.functions;

import java.util.Arrays;

import jbcl.calc.statistics.SimpleStatistics;

import org.apache.commons.math3.special.Erf;

/**
 * The normal distribution N(mean, standard deviation): its density as a Function, its cumulative
 * distribution, and the estimation of its parameters from a sample.
 */
public class NormalDistribution implements Function {

	private final static double SQRT_2 = Math.sqrt(2.0);
	private final static double SQRT_2PI = Math.sqrt(2.0 * Math.PI);

	private double mean, standardDeviation;

	public NormalDistribution(double mean, double standardDeviation) {
		this.mean = mean;
		this.standardDeviation = standardDeviation;
	}

	/** The probability density at x */
	@Override
	public double evaluate(double x) {
		return evaluate(x, mean, standardDeviation);
	}

	/** The probability of a value not greater than x */
	public double evaluateCdf(double x) {
		return evaluateCdf(x, mean, standardDeviation);
	}

	/** The density of N(mean, standardDeviation) at x */
	public static double evaluate(double x, double mean, double standardDeviation) {
		double z = (x - mean) / standardDeviation;
		return Math.exp(-0.5 * z * z) / (standardDeviation * SQRT_2PI);
	}

	/** The cumulative distribution of N(mean, standardDeviation) at x */
	public static double evaluateCdf(double x, double mean, double standardDeviation) {
		// erfc(mean - x) keeps precision far in the left tail, where 1 + erf(...) would cancel to
		// zero long before the true value does.
		return 0.5 * Erf.erfc((mean - x) / (standardDeviation * SQRT_2));
	}

	public double getMean() {
		return mean;
	}

	public double getStandardDeviation() {
		return standardDeviation;
	}

	/** Sets the parameters to the sample average and standard deviation (N-1) of the data */
	public void estimate(double[] data) {
		mean = SimpleStatistics.average(data);
		// SimpleStatistics.variance divides by N-1, so a single value gives NaN.
		standardDeviation = Math.sqrt(SimpleStatistics.variance(data));
	}

	/**
	 * Estimates the parameters from the central part of the data, leaving out as outliers the
	 * smallest and the largest values, (1 - fraction)/2 of the data on each side. The variance of
	 * the kept values is corrected for the truncation: it is divided by the variance of a standard
	 * normal truncated to its central interval of probability fraction.
	 */
	public void estimateRobust(double[] data, double fraction) {
		double[] sorted = data.clone();
		Arrays.sort(sorted);
		// The number of values dropped at each end; e.g. fraction 0.9 with 100 values drops 5 on
		// each side and keeps 90.
		int left = (int) Math.round(0.5 * (1.0 - fraction) * data.length);
		double[] kept = Arrays.copyOfRange(sorted, left, data.length - left);
		// The half-width of the central interval of probability fraction for a standard normal,
		// since P(|Z| < z) = erf(z/sqrt(2)); e.g. 0.9 gives z of about 1.645.
		double z = SQRT_2 * Erf.erfInv(fraction);
		mean = SimpleStatistics.average(kept);
		// The variance of a standard normal truncated to [-z, z] is 1 - 2 z phi(z) / fraction;
		// dividing by it undoes the shrinking caused by the trimming.
		standardDeviation = Math.sqrt(SimpleStatistics.variance(kept) / (1.0 - 2.0 * z * evaluate(z, 0.0, 1.0) / fraction));
	}

	@Override
	public String toString() {
		return "avg: " + mean + " sdev: " + standardDeviation;
	}

	/** An R definition of a function called name that returns half of this density */
	public String toStringR(String name) {
		return name + "<-function(x) { return(0.5*dnorm(x,mean=" + mean + ",sd=" + standardDeviation + ")) }";
	}

	@Override
	public NormalDistribution clone() {
		return new NormalDistribution(mean, standardDeviation);
	}
}
