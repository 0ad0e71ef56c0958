package jbcl.calc.statistics;

import java.util.Arrays;

import jbcl.calc.numeric.functions.Function;

/**
 * Kernel density estimate in one dimension, f(x) = 1/n sum_i K((x - x_i)/h_i)/h_i, where every data
 * point starts with the same bandwidth h_i = h.
 */
public class OneDimKDE {

	private final double[] data, bandwidths;
	private final Function kernel;

	public OneDimKDE(double[] data, double bandwidth, Function kernel) {
		this.data = data;
		this.kernel = kernel;
		bandwidths = new double[data.length];
		Arrays.fill(bandwidths, bandwidth);
	}

	/** The estimated density at x */
	public double evaluate(double x) {
		double sum = 0.0;
		for (int i = 0; i < data.length; i++)
			sum += kernel.evaluate((x - data[i]) / bandwidths[i]) / bandwidths[i];
		return sum / data.length;
	}

	/**
	 * Abramson's adaptive bandwidths: with the current estimate f as a pilot, the bandwidth of each
	 * point is multiplied by sqrt(g / f(x_i)), where g is the geometric mean of the f(x_i); points in
	 * sparse regions get wider kernels.
	 */
	public void adaptiveBandwidth() {
		// All pilot values are taken before any bandwidth changes, since evaluate reads the
		// current bandwidths.
		double[] pilot = new double[data.length];
		double logSum = 0.0;
		for (int i = 0; i < data.length; i++) {
			pilot[i] = evaluate(data[i]);
			logSum += Math.log(pilot[i]);
		}
		// The mean of logs avoids overflow or underflow of a product. E.g. pilots 1 and 4 give 2,
		// scaling the bandwidths by sqrt(2) and sqrt(0.5). Each call compounds on the previous
		// bandwidths.
		double geometricMean = Math.exp(logSum / data.length);
		for (int i = 0; i < data.length; i++)
			bandwidths[i] *= Math.sqrt(geometricMean / pilot[i]);
	}
}
