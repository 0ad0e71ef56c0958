package jbcl.calc.statistics;

import jbcl.calc.numeric.functions.FunctionWithGradient;

/**
 * Kernel density estimate in several dimensions, with a fixed bandwidth for each coordinate:
 * f(x) = 1/(n h_1...h_d) sum_i K((x - x_i)/h).
 */
public class MultidimensionalKDE {

	private final double[][] data;
	private final double[] bandwidth;
	private final FunctionWithGradient kernel;
	private final double normalization;

	/** data holds one point per row */
	public MultidimensionalKDE(double[][] data, double[] bandwidth, FunctionWithGradient kernel) {
		this.data = data;
		this.bandwidth = bandwidth;
		this.kernel = kernel;
		double volume = data.length;
		for (double h : bandwidth)
			volume *= h;
		// 1/(n h_1 ... h_d); e.g. 10 points with bandwidths 0.5 and 2 give 1/10.
		normalization = 1.0 / volume;
	}

	/** The estimated density at x */
	public double evaluate(double[] x) {
		// Only the first x.length coordinates are used; each data row and bandwidth needs at least
		// that many.
		double[] u = new double[x.length];
		double sum = 0.0;
		for (double[] point : data) {
			for (int j = 0; j < x.length; j++)
				u[j] = (x[j] - point[j]) / bandwidth[j];
			sum += kernel.evaluate(u);
		}
		return sum * normalization;
	}
}
