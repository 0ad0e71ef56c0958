package jbcl.calc.numeric;

import java.util.Arrays;

import jbcl.calc.statistics.SimpleStatistics;

import org.apache.commons.math3.linear.Array2DRowRealMatrix;
import org.apache.commons.math3.linear.EigenDecomposition;

/**
 * Principal component analysis of a data table whose rows are experiments and whose columns are
 * variables. Each eigenvector is signed so that its last component is not negative.
 */
public class PCA {

	private final double[][] subtracted;
	private final double[][] covariance;
	private final double[] eigenvalues;
	private final double[][] components;

	public PCA(double[][] data) {
		// Needs at least one row, and every row must have as many columns as the first.
		int experiments = data.length, variables = data[0].length;
		covariance = SimpleStatistics.covariance(data);
		subtracted = new double[experiments][variables];
		for (int j = 0; j < variables; j++) {
			double average = 0.0;
			for (double[] row : data)
				average += row[j];
			average /= experiments;
			for (int i = 0; i < experiments; i++)
				subtracted[i][j] = data[i][j] - average;
		}
		// The covariance matrix is symmetric, so its eigenvalues are real.
		EigenDecomposition decomposition = new EigenDecomposition(new Array2DRowRealMatrix(covariance));
		double[] values = decomposition.getRealEigenvalues();
		// Indices are boxed because Arrays.sort takes a comparator only for objects. Sorting
		// indices keeps each eigenvector with its eigenvalue.
		Integer[] order = new Integer[variables];
		for (int k = 0; k < variables; k++)
			order[k] = k;
		// Ascending eigenvalue order, so the last column is the largest component.
		Arrays.sort(order, (a, b) -> Double.compare(values[a], values[b]));
		eigenvalues = new double[variables];
		components = new double[variables][variables];
		for (int k = 0; k < variables; k++) {
			eigenvalues[k] = values[order[k]];
			double[] vector = decomposition.getEigenvector(order[k]).toArray();
			// An eigenvector is fixed only up to sign, and fixing the sign of its last component
			// makes results reproducible. Example: (0.6, -0.8) becomes (-0.6, 0.8).
			double sign = vector[variables - 1] < 0 ? -1.0 : 1.0;
			for (int i = 0; i < variables; i++)
				components[i][k] = sign * vector[i];
		}
	}

	public int getVariablesNumber() {
		return covariance.length;
	}

	public int getExperimentsNumber() {
		return subtracted.length;
	}

	/** The data with the average of each variable subtracted */
	public double[][] getSubtractedMatrix() {
		// Returns the internal array, so changes made by the caller show in later calls.
		return subtracted;
	}

	/** The covariance matrix of the variables, with N-1 in the denominator */
	public double[][] getCovarianceMatirx() {
		return covariance;
	}

	/** Eigenvalues of the covariance matrix in ascending order */
	public double[] getEigenvalues() {
		return eigenvalues;
	}

	/** Eigenvectors of the covariance matrix as columns, in the order of getEigenvalues() */
	public double[][] getAllPCs() {
		return components;
	}

	/** The centred data projected on the principal components: row i holds experiment i */
	public double[][] getRotatedSystem() {
		int variables = getVariablesNumber();
		double[][] rotated = new double[subtracted.length][variables];
		for (int i = 0; i < subtracted.length; i++)
			for (int k = 0; k < variables; k++)
				for (int j = 0; j < variables; j++)
					rotated[i][k] += subtracted[i][j] * components[j][k];
		return rotated;
	}
}
