package jbcl.calc.statistics;

import java.util.Arrays;

import jbcl.data.basic.SixTuple;

/**
 * Descriptive statistics: static methods over whole arrays, and an instance that accumulates
 * values one by one. Unweighted variances and covariances divide by N-1; weighted ones divide by
 * V1 - V2/V1 (V1, V2: sums of the weights and of their squares), which is N-1 for equal weights.
 */
public class SimpleStatistics {

	private int count;
	private double sum, sumOfSquares;
	/**
	 * Start at the infinities so the first value sets both; with no values they stay infinite.
	 */
	private double min = Double.POSITIVE_INFINITY, max = Double.NEGATIVE_INFINITY;

	/** Adds a value to the accumulated statistics */
	public void add(double value) {
		count++;
		sum += value;
		sumOfSquares += value * value;
		min = Math.min(min, value);
		max = Math.max(max, value);
	}

	public double getAvg() {
		// With no values this is 0/0, which is NaN.
		return sum / count;
	}

	public double getVar() {
		// The same N-1 formula as for arrays, with x and y being the same data.
		return covariance(sumOfSquares, sum, sum, count);
	}

	public double getMin() {
		return min;
	}

	public double getMax() {
		return max;
	}

	public static double average(double[] data) {
		double sum = 0.0;
		for (double x : data)
			sum += x;
		// An empty array gives NaN.
		return sum / data.length;
	}

	/** The average of integer data, with its fraction kept */
	public static double average(int[] data) {
		return average(toDouble(data));
	}

	public static double average(double[] data, double[] weights) {
		double sum = 0.0, weightSum = 0.0;
		for (int i = 0; i < data.length; i++) {
			sum += weights[i] * data[i];
			weightSum += weights[i];
		}
		// Weights summing to zero give NaN or an infinite result.
		return sum / weightSum;
	}

	public static double average(int[] data, int[] weights) {
		return average(toDouble(data), toDouble(weights));
	}

	public static double variance(double[] data) {
		return covariance(data, data);
	}

	public static double variance(int[] data) {
		return variance(toDouble(data));
	}

	public static double variance(double[] data, double[] weights) {
		double average = average(data, weights);
		double sum = 0.0;
		for (int i = 0; i < data.length; i++)
			sum += weights[i] * (data[i] - average) * (data[i] - average);
		// E.g. four weights of 1 give 4 - 4/4 = 3, which is N-1.
		return sum / effectiveDenominator(weights);
	}

	/** The covariance of two samples of the same size */
	public static double covariance(double[] x, double[] y) {
		double sumX = 0.0, sumY = 0.0, sumXY = 0.0;
		for (int i = 0; i < x.length; i++) {
			sumX += x[i];
			sumY += y[i];
			sumXY += x[i] * y[i];
		}
		// A single pair of values gives a division by zero and NaN.
		return covariance(sumXY, sumX, sumY, x.length);
	}

	public static double covariance(int[] x, int[] y) {
		return covariance(toDouble(x), toDouble(y));
	}

	/** The covariance matrix of the columns (variables) of data, whose rows are observations */
	public static double[][] covariance(double[][] data) {
		// The first row fixes the number of columns; empty data throws.
		int n = data[0].length;
		double[] sums = new double[n];
		double[][] result = new double[n][n];
		for (double[] row : data)
			for (int i = 0; i < n; i++) {
				sums[i] += row[i];
				// Only the lower triangle is accumulated; it is mirrored below.
				for (int j = 0; j <= i; j++)
					result[i][j] += row[i] * row[j];
			}
		for (int i = 0; i < n; i++)
			for (int j = 0; j <= i; j++)
				result[j][i] = result[i][j] = covariance(result[i][j], sums[i], sums[j], data.length);
		return result;
	}

	/** The weighted covariance matrix of the columns of data; one weight per row */
	public static double[][] covariance(double[][] data, double[] weights) {
		int n = data[0].length;
		double weightSum = 0.0;
		double[] averages = new double[n];
		for (int k = 0; k < data.length; k++) {
			weightSum += weights[k];
			for (int i = 0; i < n; i++)
				averages[i] += weights[k] * data[k][i];
		}
		for (int i = 0; i < n; i++)
			averages[i] /= weightSum;
		double[][] result = new double[n][n];
		for (int k = 0; k < data.length; k++)
			for (int i = 0; i < n; i++)
				for (int j = 0; j <= i; j++)
					result[i][j] += weights[k] * (data[k][i] - averages[i]) * (data[k][j] - averages[j]);
		double denominator = effectiveDenominator(weights);
		for (int i = 0; i < n; i++)
			for (int j = 0; j <= i; j++)
				result[j][i] = result[i][j] /= denominator;
		return result;
	}

	public static double min(double[] data) {
		// Starts from data[0], so an empty array throws; Math.min carries any NaN through.
		double min = data[0];
		for (double x : data)
			min = Math.min(min, x);
		return min;
	}

	public static int min(int[] data) {
		// Converting int to double and back is exact.
		return (int) min(toDouble(data));
	}

	public static double max(double[] data) {
		double max = data[0];
		for (double x : data)
			max = Math.max(max, x);
		return max;
	}

	public static int max(int[] data) {
		return (int) max(toDouble(data));
	}

	/**
	 * Sample quantiles, interpolated linearly between the order statistics: the quantile for
	 * probability p lies at the position p(N-1) of the sorted data.
	 */
	public static double[] quantiles(double[] data, double[] probabilities) {
		double[] sorted = data.clone();
		Arrays.sort(sorted);
		double[] result = new double[probabilities.length];
		for (int i = 0; i < probabilities.length; i++) {
			// E.g. with 5 values, p = 0.3 gives position 1.2, so the result is sorted[1] +
			// 0.2*(sorted[2] - sorted[1]). upper is clamped for p = 1.
			double position = probabilities[i] * (sorted.length - 1);
			int lower = (int) position;
			int upper = Math.min(lower + 1, sorted.length - 1);
			result[i] = sorted[lower] + (position - lower) * (sorted[upper] - sorted[lower]);
		}
		return result;
	}

	/**
	 * Summary of a sample: minimum, maximum, mean, variance (N-1), skewness and excess kurtosis;
	 * the last two are computed from the central moments of the sample.
	 */
	public static SixTuple<Double, Double, Double, Double, Double, Double> statistics(double[] data) {
		double average = average(data);
		double m2 = 0.0, m3 = 0.0, m4 = 0.0;
		for (double x : data) {
			double d = x - average, d2 = d * d;
			m2 += d2;
			m3 += d2 * d;
			m4 += d2 * d2;
		}
		int n = data.length;
		// Central moments divide by n, while the reported variance divides by N-1.
		m2 /= n;
		m3 /= n;
		m4 /= n;
		// Subtracting 3 gives excess kurtosis, which is 0 for a normal distribution.
		return new SixTuple<Double, Double, Double, Double, Double, Double>(min(data), max(data), average,
				variance(data), m3 / Math.pow(m2, 1.5), m4 / (m2 * m2) - 3.0);
	}

	/** The unweighted covariance from the sums of x*y, x and y over n observations */
	private static double covariance(double sumXY, double sumX, double sumY, int n) {
		// Equals (sum xy - n mean_x mean_y)/(n-1). The double cast keeps n(n-1) from overflowing
		// int; e.g. n = 50000 gives 2.5e9.
		return sumXY / (n - 1) - sumX * sumY / ((double) n * (n - 1));
	}

	private static double effectiveDenominator(double[] weights) {
		double sum = 0.0, sumOfSquares = 0.0;
		for (double w : weights) {
			sum += w;
			sumOfSquares += w * w;
		}
		// E.g. weights 1, 1, 2 give V1 = 4 and V2 = 6, so 4 - 6/4 = 2.5.
		return sum - sumOfSquares / sum;
	}

	private static double[] toDouble(int[] data) {
		double[] result = new double[data.length];
		for (int i = 0; i < data.length; i++)
			result[i] = data[i];
		return result;
	}
}
